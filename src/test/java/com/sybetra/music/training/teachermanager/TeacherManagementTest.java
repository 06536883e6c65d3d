/*
 * Drives the manager's teacher screens and checks the teachers table in the backend store after
 * each action. Tests reach the list through the function grid, or through the main screen's add
 * flag and its menu. Some start AddTeacherActivity or TeacherUpdateMessageActivity directly with
 * intent extras instead. The list lookup, pickers and the yes/no dialog come from ManagementTest.
 * Each pick must follow the tap that opened its picker.
 */
package com.sybetra.music.training.teachermanager;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.studentmanager.ManagementTest;
import com.sybetra.music.training.teachermanager.activity.AddTeacherActivity;
import com.sybetra.music.training.teachermanager.activity.TeacherManagermentActivity;
import com.sybetra.music.training.teachermanager.activity.TeacherUpdateMessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static backend.Json.i;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 69-72: the manager's teachers. */
public class TeacherManagementTest extends ManagementTest {

    /**
     * Teacher rows use the same teacherRecyclerView id as the student list.
     */
    private RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.teacherRecyclerView);
    }

    @Test
    public void listsTeachersWithTheirCourses() throws Exception {
        Activity screen = openFromGrid("教师管理");
        assertEquals(TeacherManagermentActivity.class, screen.getClass());
        // Both seeded teachers are listed, with several courses joined by 、; typing 李 then leaves
        // one row after idle(0).
        assertTrue(texts(list(screen)).containsAll(asList("王校长", "钢琴", "李老师", "13800000002", "钢琴、小提琴")));
        ((EditText) screen.findViewById(R.id.editText)).setText("李");
        idle(0);
        assertEquals(1, list(screen).getAdapter().getItemCount());
    }

    @Test
    public void addsATeacherFromTheAddButton() throws Exception {
        signIn("13800000001", "manager");
        MainActivity main = start(MainActivity.class);
        // This route goes through the main screen's addFlag to a menu, and from there to
        // add_teacher.
        click(main, R.id.addFlag);
        Activity menu = follow(started(main));
        click(menu, R.id.add_teacher);
        Activity add = follow(started(menu));
        assertEquals(AddTeacherActivity.class, add.getClass());
        ((EditText) add.findViewById(R.id.my_name)).setText("周老师");
        ((EditText) add.findViewById(R.id.my_phone)).setText("13800000008");
        click(add, R.id.studentSelsect);
        pick("是");
        // The course list starts with one row; its own studentSelsect picker sets the course, and
        // priceEdit becomes the stored teacherPrice, here 120.
        View course = ((RecyclerView) add.findViewById(R.id.courseRecycler)).getChildAt(0);
        click(course.findViewById(R.id.studentSelsect));
        pick("小提琴");
        ((EditText) course.findViewById(R.id.priceEdit)).setText("120");
        click(add, R.id.bt_cost_class);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        JsonObject teacher = row("teachers", "teacherPhone", "13800000008");
        assertEquals("周老师", teacher.get("teacherName").getAsString());
        assertEquals(0, i(teacher, "onlineFlag"));
        JsonObject taught = teacher.getAsJsonArray("courses").get(0).getAsJsonObject();
        assertEquals(2, i(taught, "courseId"));
        assertEquals(120, i(taught, "teacherPrice"));
        assertTrue(texts(list(openFromGrid("教师管理"))).containsAll(asList("周老师", "小提琴")));
    }

    @Test
    public void editsATeachersNamePhoneAndCourses() throws Exception {
        Activity screen = openFromGrid("教师管理");
        View row = row(list(screen), "李老师");
        click(row.findViewById(R.id.moreImag));
        click(row.findViewById(R.id.setimag));
        Activity edit = follow(started(screen));
        // The list's edit shows 更新资料 as its first text.
        assertEquals("更新资料", texts(edit).get(0));
        ((EditText) edit.findViewById(R.id.my_name)).setText("李明老师");
        ((EditText) edit.findViewById(R.id.my_phone)).setText("13800000012");
        // deleteCourse drops one of 李老师's two courses, leaving the one priced 80.
        click(edit, R.id.deleteCourse);
        click(edit, R.id.bt_cost_class);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        JsonObject teacher = row("teachers", "teacherId", 2);
        assertEquals("李明老师", teacher.get("teacherName").getAsString());
        assertEquals("13800000012", teacher.get("teacherPhone").getAsString());
        assertEquals(1, teacher.getAsJsonArray("courses").size());
        assertEquals(80, i(teacher.getAsJsonArray("courses").get(0).getAsJsonObject(), "teacherPrice"));
    }

    @Test
    public void removesATeacher() throws Exception {
        Activity screen = openFromGrid("教师管理");
        View row = row(list(screen), "李老师");
        click(row.findViewById(R.id.moreImag));
        click(row.findViewById(R.id.deleteImag));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("删除后，该教师将无法再访问本机构任何信息，是否确认"));
        confirm();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Removing keeps the teacher's row and sets teacherFlag to 1; the reloaded row shows the
        // lizhi view.
        assertEquals(1, i(row("teachers", "teacherId", 2), "teacherFlag"));
        // the list reloads and shows the teacher as gone, with no menu
        assertEquals(View.VISIBLE, row(list(screen), "李老师").findViewById(R.id.lizhi).getVisibility());
    }

    @Test
    public void aTeachersPhoneIsOneTeacherAndEachRowNeedsACourse() throws Exception {
        signIn("13800000001", "manager");
        Activity add = start(AddTeacherActivity.class);
        ((EditText) add.findViewById(R.id.my_name)).setText("李老师");
        ((EditText) add.findViewById(R.id.my_phone)).setText("13800000002");
        // An empty course row is refused before the phone is checked; once a course is picked, the
        // existing phone 13800000002 is refused and the table stays at 2 teachers.
        click(add, R.id.bt_cost_class);
        assertEquals("任课课程不能为空", ShadowToast.getTextOfLatestToast());
        View course = ((RecyclerView) add.findViewById(R.id.courseRecycler)).getChildAt(0);
        click(course.findViewById(R.id.studentSelsect));
        pick("钢琴");
        click(add, R.id.bt_cost_class);
        assertEquals("该手机号的老师已存在", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());
        assertEquals(2, backend.store.list("teachers").size());
    }

    /** Job 72: nothing starts the old edit screen (the list's edit opens AddTeacherActivity); started with the list's extras it still saves. */
    @Test
    public void oldEditScreenChangesOnlyNameAndPhone() throws Exception {
        signIn("13800000001", "manager");
        // The teacher id goes in as the string "2", and the saved change lands on teacher 2.
        Intent intent = new Intent().putExtra(TeacherUpdateMessageActivity.TEACHER_NAME, "李老师")
                .putExtra(TeacherUpdateMessageActivity.TEACHER_NUMBER, "13800000002").putExtra(TeacherUpdateMessageActivity.TEACHER_ID, "2");
        Activity edit = start(TeacherUpdateMessageActivity.class, intent);
        ((EditText) edit.findViewById(R.id.my_name)).setText("李明");
        click(edit, R.id.submit);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject teacher = row("teachers", "teacherId", 2);
        assertEquals("李明", teacher.get("teacherName").getAsString());
        // The name is saved while both courses stay as they were.
        assertEquals(2, teacher.getAsJsonArray("courses").size());
    }
}
