/*
 * Drives the manager's student screens end to end and checks each outcome both on screen and in
 * the backend store's students, studentCourses and classes tables. Tests either sign in and enter
 * through the function grid or start a screen directly with extras taken from the student list.
 * They tap rows, pickers, drop-downs and dialogs through the shared ManagementTest helpers.
 * Because pick and confirm act on the latest dialog, each one must come right after the tap that
 * opened it. The private helpers rowAction, records, enrolAgainInPiano and firstStudent bundle the
 * repeated routes to a screen.
 */
package com.sybetra.music.training.studentmanager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sybetra.music.training.R;
import com.sybetra.music.training.studentmanager.activity.AddCourseActivity;
import com.sybetra.music.training.studentmanager.activity.AddStudentActivity;
import com.sybetra.music.training.studentmanager.activity.ClassAdjustmentActivity;
import com.sybetra.music.training.studentmanager.activity.ClassRecordActivity;
import com.sybetra.music.training.studentmanager.activity.ManagerStudentManagermentActivity;
import com.sybetra.music.training.studentmanager.activity.UpdateStudentMessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static backend.Json.i;
import static backend.Json.obj;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 61-68: the manager's students, their courses, classes and lessons. */
public class StudentManagementTest extends ManagementTest {

    /**
     * Student rows sit in a view with the id teacherRecyclerView; every row lookup in this class
     * goes through this method.
     */
    private RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.teacherRecyclerView);
    }

    /** Taps a button of the student's row in the list (the row opened first by its "more" button). */
    private Activity rowAction(String student, int button) throws Exception {
        // The button id must belong to the row's expanded menu; follow(started(screen)) then
        // returns the activity that this tap launched.
        Activity screen = openFromGrid("学生管理");
        View row = row(list(screen), student);
        click(row.findViewById(R.id.moreImag));
        click(row.findViewById(button));
        return follow(started(screen));
    }

    /** 张小明's class records, opened from his row. */
    private Activity records() throws Exception {
        // Tapping the row body (clickLinear) rather than its menu opens the records screen; the
        // lesson-move test calls this again after a change to see it reflected.
        Activity screen = openFromGrid("学生管理");
        click(row(list(screen), "张小明").findViewById(R.id.clickLinear));
        return follow(started(screen));
    }

    @Test
    public void listsAndSearchesStudents() throws Exception {
        Activity screen = openFromGrid("学生管理");
        assertEquals(ManagerStudentManagermentActivity.class, screen.getClass());
        List<String> shown = texts(list(screen));
        // Each row shows name, phone and course with its class in parentheses, as the 小提琴(小提琴B班)
        // entry checks.
        assertTrue(shown.containsAll(asList("张小明", "13800000004", "陈小刚", "小提琴(小提琴B班)")));
        ((EditText) screen.findViewById(R.id.editText)).setText("小红");
        // Typing 小红 narrows the adapter to one item; idle(0) runs before the count is read.
        idle(0);
        assertEquals(1, list(screen).getAdapter().getItemCount());
        assertTrue(texts(list(screen)).contains("刘小红"));
        ((EditText) screen.findViewById(R.id.editText)).setText("");
        idle(0);
        // Clearing the box brings back all three seeded students, the same count that the
        // duplicate-phone test asserts for the students table.
        assertEquals(3, list(screen).getAdapter().getItemCount());
    }

    @Test
    public void addsAStudentWithCourseClassAndLessons() throws Exception {
        Activity screen = openFromGrid("学生管理");
        click(screen, R.id.addTeacher);
        Activity add = follow(started(screen));
        assertEquals(AddStudentActivity.class, add.getClass());
        ((EditText) add.findViewById(R.id.my_name)).setText("赵小雨");
        ((EditText) add.findViewById(R.id.my_phone)).setText("13800000009");
        click(add, R.id.selectCourseLinear);
        // pick reads the latest dialog, so each pick must come right after the click that opens
        // its picker.
        pick("钢琴");
        click(add, R.id.selectClassLinear);
        pick("钢琴A班");
        // Saving writes three things checked below: the student row, a studentCourses row with
        // classId 1, and the new student id added to class 1's studentIds.
        click(add, R.id.bt_cost_class);

        JsonObject student = row("students", "studentPhone", "13800000009");
        assertEquals("赵小雨", student.get("studentName").getAsString());
        JsonObject course = row("studentCourses", "studentId", i(student, "studentId"));
        assertEquals(1, i(course, "classId"));
        assertTrue(row("classes", "classId", 1).getAsJsonArray("studentIds").contains(student.get("studentId")));

        // the lessons dialog follows, for this student and course; 10 lessons paid in cash
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the unit price 200 for 钢琴; choosing the textTeacher option and entering
        // 10 gives 10 × 200 = 2000 in totalPrice.
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(asList("赵小雨", "钢琴", "200")));
        click(dialog.findViewById(R.id.selectImag));
        click(popup().findViewById(R.id.textTeacher));
        ((EditText) dialog.findViewById(R.id.courseNum)).setText("10");
        assertEquals("2000", ((TextView) dialog.findViewById(R.id.totalPrice)).getText().toString());
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals("添加课时成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // course was fetched before payment, so this check relies on the store handing back its
        // own object, which the payment updated to 10.
        assertEquals(10, i(course, "leaveCourseNum"));
    }

    @Test
    public void showsAStudentsClassRecords() throws Exception {
        Activity records = records();
        assertEquals(ClassRecordActivity.class, records.getClass());
        List<String> shown = texts(records);
        // The seeded record is checked by its texts: teacher, one lesson deducted and the two
        // status labels; surplusText holds the 10 lessons left and totalNum reads 1.
        assertTrue(shown.toString(), shown.containsAll(asList("钢琴", "(钢琴A班)", "李老师", "已扣1课时", "正常上课", "未开课")));
        assertEquals("10", ((TextView) records.findViewById(R.id.surplusText)).getText().toString());
        assertEquals("1", ((TextView) records.findViewById(R.id.totalNum)).getText().toString());
    }

    @Test
    public void editsAStudentsInfoAndClass() throws Exception {
        Activity edit = rowAction("刘小红", R.id.setimag);
        assertEquals(UpdateStudentMessageActivity.class, edit.getClass());
        // The edit screen opens with 刘小红's current course, class and 8 lessons left; the first row
        // of updateRecer holds the course to change.
        assertTrue(texts(edit).containsAll(asList("钢琴", "钢琴A班", "剩余课时:8")));
        ((EditText) edit.findViewById(R.id.my_name)).setText("刘小虹");
        RecyclerView courses = edit.findViewById(R.id.updateRecer);
        click(courses.getChildAt(0).findViewById(R.id.courseSelect));
        pick("小提琴");
        click(courses.getChildAt(0).findViewById(R.id.classSelsect));
        pick("小提琴B班");
        // Saving renames student 2 and moves the same studentCourses row to course 2 and class 2;
        // the list, reopened from the grid, must show both changes.
        click(edit, R.id.bt_cost_class);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        assertEquals("刘小虹", row("students", "studentId", 2).get("studentName").getAsString());
        JsonObject course = row("studentCourses", "studentId", 2);
        assertEquals(2, i(course, "courseId"));
        assertEquals(2, i(course, "classId"));
        assertTrue(texts(list(openFromGrid("学生管理"))).containsAll(asList("刘小虹", "小提琴(小提琴B班)")));
    }

    @Test
    public void enrolsAStudentInAnotherCourse() throws Exception {
        Activity add = rowAction("张小明", R.id.addCourse);
        assertEquals(AddCourseActivity.class, add.getClass());
        assertTrue(texts(add).containsAll(asList("张小明", "钢琴", "钢琴A班")));
        click(add, R.id.selectCourse);
        pick("小提琴");
        click(add, R.id.selectClass);
        pick("小提琴B班");
        click(add, R.id.bt_confirm);
        // where returns rows in store order: the original piano row first, still at 10 lessons,
        // then the new row with class 2.
        List<JsonObject> courses = backend.store.where("studentCourses", "studentId", 1);
        assertEquals(2, courses.size());
        assertEquals(10, i(courses.get(0), "leaveCourseNum"));
        assertEquals(2, i(courses.get(1), "classId"));
        // studentIds holds JSON elements, so the id 1 is wrapped in a JsonPrimitive before
        // contains compares it.
        assertTrue(row("classes", "classId", 2).getAsJsonArray("studentIds").contains(new com.google.gson.JsonPrimitive(1)));
        // then the lessons dialog for the new course
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(asList("张小明", "小提琴", "180")));
    }

    @Test
    public void buysLessonsInCashFromTheStudentsPage() throws Exception {
        Activity edit = rowAction("张小明", R.id.setimag);
        click(edit, R.id.addCourseTime);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.selectCourseImag));
        // A RecyclerView has no child views until it is measured and laid out, so without these
        // two calls row() could not find 钢琴.
        RecyclerView offered = popup().findViewById(R.id.courseRec);
        offered.measure(0, 0);
        offered.layout(0, 0, 400, 400);
        click(row(offered, "钢琴"));
        click(dialog.findViewById(R.id.selectImag));
        click(popup().findViewById(R.id.textTeacher));
        ((EditText) dialog.findViewById(R.id.courseNum)).setText("5");
        // 5 lessons at 200 each give 1000; after saving, the row's 10 lessons become 10 + 5 = 15.
        assertEquals("1000", ((TextView) dialog.findViewById(R.id.totalPrice)).getText().toString());
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals("添加课时成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        assertEquals(15, i(row("studentCourses", "studentId", 1), "leaveCourseNum"));
    }

    @Test
    public void movesLessonsBetweenCourses() throws Exception {
        Activity adjust = rowAction("张小明", R.id.courseChange);
        assertEquals(ClassAdjustmentActivity.class, adjust.getClass());
        click(adjust, R.id.readyChange);
        pick("钢琴");
        // Picking the source course shows what it has left, here 10 lessons.
        assertEquals("剩余10课时", ((TextView) adjust.findViewById(R.id.readyTime)).getText().toString());
        click(adjust, R.id.tagetChange);
        pick("小提琴");
        ((EditText) adjust.findViewById(R.id.et_temp_course_num)).setText("4");
        ((EditText) adjust.findViewById(R.id.et_target_course_num)).setText("3");
        // Taking 4 from piano and giving 3 to violin leaves 10 − 4 = 6 and creates a second course
        // row holding 3, so the two amounts need not match; the move runs only after the yes/no
        // dialog is confirmed.
        click(adjust, R.id.btn_confirm);
        confirm();
        assertTrue(adjust.isFinishing());
        List<JsonObject> courses = backend.store.where("studentCourses", "studentId", 1);
        assertEquals(6, i(courses.get(0), "leaveCourseNum"));
        assertEquals(2, i(courses.get(1), "courseId"));
        assertEquals(3, i(courses.get(1), "leaveCourseNum"));
        // the move shows in the student's records
        assertTrue(texts(records()).containsAll(asList("6", "已扣4课时", "课时迁移")));
    }

    @Test
    public void deletesAStudent() throws Exception {
        Activity screen = openFromGrid("学生管理");
        View row = row(list(screen), "陈小刚");
        click(row.findViewById(R.id.moreImag));
        click(row.findViewById(R.id.deleteImag));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否确认删除该学生"));
        confirm();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(list(screen)).contains("陈小刚"));
        assertEquals(2, list(screen).getAdapter().getItemCount());
        // Deleting student 3 removes the student row and every studentCourses row for that id, and
        // takes the id out of class 2, whose studentIds ends empty.
        assertEquals(null, row("students", "studentId", 3));
        assertTrue(backend.store.where("studentCourses", "studentId", 3).isEmpty());
        assertEquals(0, row("classes", "classId", 2).getAsJsonArray("studentIds").size());
    }

    @Test
    public void aPhoneIsOneStudentAndARetryEnrolsOnce() throws Exception {
        signIn("13800000001", "manager");
        Activity add = start(AddStudentActivity.class);
        ((EditText) add.findViewById(R.id.my_name)).setText("张明");
        ((EditText) add.findViewById(R.id.my_phone)).setText("13800000003");
        click(add, R.id.selectCourseLinear);
        pick("钢琴");
        click(add, R.id.bt_cost_class);
        // 13800000003 already belongs to a student, so saving is refused with a toast and the
        // table keeps its 3 rows.
        assertEquals("该手机号的学生已存在", ShadowToast.getTextOfLatestToast());
        assertEquals(3, backend.store.list("students").size());
        ((EditText) add.findViewById(R.id.my_phone)).setText("13800000010");
        // A retry on the same screen with a new phone enrols once: exactly one studentCourses row,
        // whose classId is JSON null because no class was picked.
        click(add, R.id.bt_cost_class);
        JsonObject student = row("students", "studentPhone", "13800000010");
        List<JsonObject> courses = backend.store.where("studentCourses", "studentId", i(student, "studentId"));
        assertEquals(1, courses.size());
        assertTrue(courses.get(0).get("classId").isJsonNull());
    }

    @Test
    public void lessonsDialogNeedsItsFieldsAndClosesToTheList() throws Exception {
        Activity add = enrolAgainInPiano();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With nothing chosen, ok first asks for a payment method; once textStudent is chosen it
        // asks for a lesson count instead.
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals("请选择添加方式", ShadowToast.getTextOfLatestToast());
        click(dialog.findViewById(R.id.selectImag));
        click(popup().findViewById(R.id.textStudent));
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals("请输入课时数量", ShadowToast.getTextOfLatestToast());
        // Closing through the dismiss image starts the student list with FLAG_ACTIVITY_CLEAR_TOP
        // set.
        click(dialog.findViewById(R.id.dismissImag));
        Intent back = started(add);
        assertEquals(ManagerStudentManagermentActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /** Online payment goes through the student's balance: with none it is not paid and nothing changes. */
    @Test
    public void onlinePaymentWithoutBalanceIsNotPaid() throws Exception {
        Activity add = enrolAgainInPiano();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.selectImag));
        click(popup().findViewById(R.id.textStudent));
        ((EditText) dialog.findViewById(R.id.courseNum)).setText("2");
        click(dialog.findViewById(R.id.tv_ok));
        // 2 lessons cost 2 × 200 = 400; with no balance the toast says not paid, the dialog stays
        // open and the row keeps 10 lessons.
        assertEquals("余额不足，未支付", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(add.isFinishing());
        assertEquals(10, i(row("studentCourses", "studentId", 1), "leaveCourseNum"));
        // with enough balance the same payment goes through
        row("students", "studentId", 1).addProperty("balance", 1000);
        click(dialog.findViewById(R.id.tv_ok));
        assertTrue(add.isFinishing());
        assertEquals(12, i(row("studentCourses", "studentId", 1), "leaveCourseNum"));
        assertEquals(600, i(row("students", "studentId", 1), "balance"));
    }

    @Test
    public void adjustmentIsRefusedForTheSameCourseOrTooManyLessons() throws Exception {
        signIn("13800000001", "manager");
        // The student extra is the object the list itself hands on, passed under studentBean.
        Activity adjust = start(ClassAdjustmentActivity.class, new Intent().putExtra("studentBean", firstStudent()));
        click(adjust, R.id.readyChange);
        pick("钢琴");
        click(adjust, R.id.tagetChange);
        pick("钢琴");
        ((EditText) adjust.findViewById(R.id.et_temp_course_num)).setText("11");
        ((EditText) adjust.findViewById(R.id.et_target_course_num)).setText("11");
        click(adjust, R.id.btn_confirm);
        // The same source and target course is refused before any count is checked.
        assertEquals("不能调整相同的课程", ShadowToast.getTextOfLatestToast());
        click(adjust, R.id.tagetChange);
        pick("小提琴");
        click(adjust, R.id.btn_confirm);
        confirm();
        // With violin as the target, 11 exceeds the 10 left; this refusal only appears after the
        // confirm dialog.
        assertEquals("调整课时不能大于剩余课时数", ShadowToast.getTextOfLatestToast());
        // lessons used up meanwhile: the backend refuses what the screen allowed
        ((EditText) adjust.findViewById(R.id.et_temp_course_num)).setText("5");
        click(adjust, R.id.btn_confirm);
        // The store drops to 3 lessons after the screen accepted 5 but before confirm, so the
        // refusal comes from the backend; one course row and 3 lessons show that nothing moved.
        row("studentCourses", "studentId", 1).addProperty("leaveCourseNum", 3);
        confirm();
        assertEquals("调整课时不能大于剩余课时数", ShadowToast.getTextOfLatestToast());
        assertFalse(adjust.isFinishing());
        assertEquals(1, backend.store.where("studentCourses", "studentId", 1).size());
        assertEquals(3, i(row("studentCourses", "studentId", 1), "leaveCourseNum"));
    }

    @Test
    public void recordsPageThroughTheStudentsCourses() throws Exception {
        // A second course row (violin, class 2, 4 lessons) gives the records screen a second page,
        // so it can be paged forward.
        backend.store.add("studentCourses", "id", obj("studentId", 1, "courseId", 2, "classId", 2, "leaveCourseNum", 4));
        Activity records = records();
        click(records, R.id.leftImag);
        // Paging back from the first page only shows a toast.
        assertEquals("当前为首页", ShadowToast.getTextOfLatestToast());
        click(records, R.id.changeImag);
        assertTrue(texts(records).containsAll(asList("小提琴", "(小提琴B班)", "4", "未开课")));
        assertFalse(texts(records).contains("正常上课"));
        click(records, R.id.changeImag);
        // Paging forward from the second page, the last one, only shows a toast.
        assertEquals("当前为最后一页", ShadowToast.getTextOfLatestToast());
    }

    /** 张小明 enrolled in 钢琴 again, with no class: the lessons dialog is open. */
    private Activity enrolAgainInPiano() throws Exception {
        signIn("13800000001", "manager");
        // Confirming a second piano course with no class leaves the lessons dialog open, and that
        // is where the calling tests carry on.
        Activity add = start(AddCourseActivity.class, new Intent().putExtra("studentBean", firstStudent()));
        click(add, R.id.selectCourse);
        pick("钢琴");
        click(add, R.id.bt_confirm);
        return add;
    }

    /** The first student as the list hands it on. */
    private java.io.Serializable firstStudent() throws Exception {
        // The list is started directly, so callers must have signed in first.
        Activity screen = start(ManagerStudentManagermentActivity.class);
        click(row(list(screen), "张小明").findViewById(R.id.clickLinear));
        // The row tap puts the student into the records intent under courseAllMessage; that extra
        // is returned here for use as studentBean.
        return started(screen).getSerializableExtra("courseAllMessage");
    }
}
