/*
 * Walks the manager's deduction records and the form for deducting outside the schedule, both
 * reached from the home tab's function grid, and checks enrolment balances and deduction rows in
 * the store. menu signs the manager in and follows the screen the grid starts; wheel dialogs are
 * driven by pick, and the shared student picker by choose, whose checkbox taps toggle a student in
 * or out. The store starts with one deduction from yesterday and student 3's enrolment at 12
 * lessons.
 */
package com.sybetra.music.training.course;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sybetra.music.training.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 59-60: deduction records and deducting outside the schedule, from the function grid's 扣课管理. */
public class DeductionTest extends ManagerScreens {

    @Test
    public void listsAndSearchesDeductionRecords() throws Exception {
        // The record shows yesterday's date, the course and class, its teacher, a count of 2
        // students and yesterday at 11:00; a search matching no record shows the empty image,
        // while a student's name keeps the record listed.
        Activity screen = menu("扣课管理");
        String yesterday = LocalDate.now().minusDays(1).toString();
        assertEquals(Arrays.asList(yesterday, "钢琴-钢琴A班", "李老师", "2人", yesterday + " 11:00"), texts(screen.findViewById(R.id.recyclerView)));
        ((EditText) screen.findViewById(R.id.editText)).setText("小提琴");
        idle(0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyImag).getVisibility());
        ((EditText) screen.findViewById(R.id.editText)).setText("张小明");
        idle(0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.dataRel).getVisibility());
        assertTrue(texts(screen.findViewById(R.id.recyclerView)).contains("钢琴-钢琴A班"));
        // a record opens its lesson with the lesson's time range
        tap(screen.findViewById(R.id.recyclerView), "钢琴-钢琴A班");
        Activity lesson = follow(started(screen));
        assertEquals("10:00-11:00", ((android.widget.TextView) lesson.findViewById(R.id.tv_time_range)).getText().toString());
    }

    @Test
    public void deductsLessonsOutsideTheSchedule() throws Exception {
        // Class wheel index 1, teacher index 0 and one student; deducting 2 lessons with a note
        // takes student 3 from 12 to 10 and stores deduction 2 with studentIds [3], countLesson 2
        // and the note.
        Activity records = menu("扣课管理");
        click(records, R.id.toDeductionCourse);
        Activity form = follow(started(records));
        click(form, R.id.selsetClass);
        pick(1);
        click(form, R.id.teacherLinear);
        pick(0);
        click(form, R.id.studentSelsect);
        choose(follow(started(form)), "陈小刚");
        assertTrue(texts(form.findViewById(R.id.studentRecy)).contains("陈小刚"));
        ((EditText) form.findViewById(R.id.classHourEdit)).setText("2");
        ((EditText) form.findViewById(R.id.classWarnEdit)).setText("补课");
        click(form, R.id.bt_confirm_class);
        assertEquals("扣课成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertEquals(10, row("studentCourses", "studentId", 3).get("leaveCourseNum").getAsInt());
        JsonObject record = row("deductions", "deductId", 2);
        assertEquals("[3] 2 补课", record.get("studentIds") + " " + record.get("countLesson") + " " + record.get("deductCourseComment").getAsString());
        Activity again = menu("扣课管理");
        assertTrue(texts(again.findViewById(R.id.recyclerView)).containsAll(Arrays.asList("小提琴-", "1人")));
        // redone for another student: the lessons go back to 陈小刚 and are taken from 张小明
        JsonObject violin = backend.store.add("studentCourses", "id", json("{studentId:1,courseId:2,classId:2,leaveCourseNum:5}"));
        tap(again.findViewById(R.id.recyclerView), "小提琴-");
        Activity redo = follow(started(again));
        click(redo, R.id.studentSelsect);
        choose(follow(started(redo)), "陈小刚", "张小明");
        click(redo, R.id.bt_confirm_class);
        assertEquals("重新扣课成功", ShadowToast.getTextOfLatestToast());
        assertEquals("12 3 [1]", row("studentCourses", "studentId", 3).get("leaveCourseNum") + " " + violin.get("leaveCourseNum") + " " + record.get("studentIds"));
    }

    /**
     * Opens the off-schedule form through the records screen; each call signs the manager in again
     * and starts a new main screen.
     */
    Activity deductionForm() throws Exception {
        Activity records = menu("扣课管理");
        click(records, R.id.toDeductionCourse);
        return follow(started(records));
    }

    @Test
    public void aStudentWithTooFewLessonsLeftIsNotDeducted() throws Exception {
        Activity form = deductionForm();
        click(form, R.id.selsetClass);
        pick(1);
        click(form, R.id.teacherLinear);
        pick(0);
        click(form, R.id.studentSelsect);
        choose(follow(started(form)), "陈小刚");
        ((EditText) form.findViewById(R.id.classHourEdit)).setText("13");
        click(form, R.id.bt_confirm_class);
        assertEquals("陈小刚的剩余课时不足", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
        assertEquals(12, row("studentCourses", "studentId", 3).get("leaveCourseNum").getAsInt());
        assertEquals(1, backend.store.list("deductions").size());
    }

    @Test
    public void theFormAsksForCourseTeacherAndStudentsInTurn() throws Exception {
        // Teacher and student fields are refused until a course is chosen; confirming then asks
        // for the teacher, and once teacher index 1 is picked, for the students.
        Activity form = deductionForm();
        click(form, R.id.teacherLinear);
        assertEquals("请选择课程", ShadowToast.getTextOfLatestToast());
        click(form, R.id.studentSelsect);
        assertEquals("请选择课程", ShadowToast.getTextOfLatestToast());
        click(form, R.id.selsetClass);
        pick(0);
        click(form, R.id.bt_confirm_class);
        assertEquals("请选择老师", ShadowToast.getTextOfLatestToast());
        click(form, R.id.teacherLinear);
        pick(1);
        assertEquals("李老师", CourseClassTest.text(form.findViewById(R.id.teacherNameText)));
        click(form, R.id.bt_confirm_class);
        assertEquals("请选择学生", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHomeShortcutFollowsTheDeductionPermission() throws Exception {
        // With the operator deduct flag on, the home shortcut opens the form with the deduction
        // frame shown; once operateDeductAuthorization is 0 the shortcut toasts no permission and
        // starts nothing, and the form reached through the grid hides the frame.
        signIn("13800000001", "manager");
        com.sybetra.music.training.MainActivity main = start(com.sybetra.music.training.MainActivity.class);
        click(main, R.id.temporaryFlag);
        Activity form = follow(started(main));
        assertEquals(View.VISIBLE, form.findViewById(R.id.fl_cost_class).getVisibility());

        row("mechanisms", "mechanismId", 1).addProperty("operateDeductAuthorization", 0);
        click(main, R.id.temporaryFlag);
        assertEquals("暂无扣课权限", ShadowToast.getTextOfLatestToast());
        assertEquals(null, started(main));
        assertEquals(View.GONE, deductionForm().findViewById(R.id.fl_cost_class).getVisibility());
    }
}
