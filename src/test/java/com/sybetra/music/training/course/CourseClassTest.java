/*
 * Drives the manager's course-and-class screens under Robolectric and checks both what the screens
 * show and the rows left in backend.store afterwards. Each test opens the screen through menu,
 * then moves from screen to screen by taking the intent the current activity just started
 * (started) and launching it (follow), so the clicks follow the path a user would take. Some tests
 * change backend.store before the screen opens when they need data the existing rows lack.
 * fillNewClass fills in the new-class form for more than one test, and text and statuses read
 * TextView contents back out of views.
 */
package com.sybetra.music.training.course;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sybetra.music.training.R;
import com.sybetra.music.training.course.activity.ManagerCourseClassActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 48-55: the manager's courses and classes, from the function grid of the home tab. */
public class CourseClassTest extends ManagerScreens {

    /**
     * Uses containsAll, so each course page must show its price, its teacher and student counts
     * and its classes, but in any order and among other text.
     */
    @Test
    public void coursesAndTheirClasses() throws Exception {
        Activity screen = menu("课程班级");
        assertNotNull(find(screen.findViewById(R.id.tablayout), "小提琴"));
        assertTrue(texts(page(screen, 0)).containsAll(asList("钢琴", "200元/课时", "2名教师", "2名学生", "钢琴A班", "李老师")));
        assertTrue(texts(page(screen, 1)).containsAll(asList("小提琴", "180元/课时", "小提琴B班", "1名学生")));
    }

    @Test
    public void createsACourseWithItsTeachers() throws Exception {
        Activity screen = menu("课程班级");
        click(screen, R.id.add_course);
        // The form exists only after follow launches the intent the course screen started, so its
        // fields cannot be reached any earlier.
        Activity form = follow(started(screen));
        ((EditText) form.findViewById(R.id.add_course_name_txt)).setText("古筝");
        ((EditText) form.findViewById(R.id.add_course_price_txt)).setText("150");
        click(form, R.id.add_course_teacher);
        // The teacher picker is a separate activity that the form starts; choosing 李老师 there goes
        // back to the same form, where class_price is then that teacher's fee.
        choose(follow(started(form)), "李老师");
        ((EditText) form.findViewById(R.id.class_price)).setText("120");
        click(form, R.id.bt_confirm_class);
        assertEquals("创建课程成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        JsonObject course = row("courses", "courseName", "古筝");
        assertEquals(150, course.get("coursePrice").getAsInt());
        // The new course is expected to get courseId 3, the id after the two courses the screen
        // already shows, with the teacher fee of 120 saved on teacher 2's course list.
        assertTrue(row("teachers", "teacherId", 2).get("courses").toString().contains("{\"courseId\":3,\"teacherPrice\":120}"));
        // Opening the menu again checks that the tab list is rebuilt from the store and now
        // includes the new course.
        assertNotNull(find(menu("课程班级").findViewById(R.id.tablayout), "古筝"));
    }

    @Test
    public void editsACourseAndDeletesOneWithoutClasses() throws Exception {
        backend.store.add("courses", "courseId", json("{mechanismId:1,courseName:'琵琶',coursePrice:90}"));
        Activity screen = menu("课程班级");
        View piano = page(screen, 0);
        click(piano.findViewById(R.id.iv_relative_more));
        click(piano.findViewById(R.id.ic_modify));
        Activity form = follow(started(screen));
        // The edit form lists each teacher as name, fee label and fee: 王校长 at 100 and 李老师 at 80.
        assertEquals(asList("王校长", "课时费(元)", "100", "李老师", "课时费(元)", "80"), texts(form.findViewById(R.id.add_linear)));
        ((EditText) form.findViewById(R.id.modify_course_price_txt)).setText("220");
        click(form, R.id.bt_confirm_class);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(220, row("courses", "courseId", 1).get("coursePrice").getAsInt());
        // Changing the course price to 220 leaves teacher 1's own fee for course 1 at 100.
        assertTrue(row("teachers", "teacherId", 1).get("courses").toString().contains("{\"courseId\":1,\"teacherPrice\":100}"));

        View pipa = page(screen, 2);
        click(pipa.findViewById(R.id.iv_relative_more));
        click(pipa.findViewById(R.id.ic_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
        assertEquals("课程删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(null, row("courses", "courseId", 3));
        // After the delete, the pager drops from three pages to two without the menu being
        // reopened.
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    /** Fills the new-class form of 钢琴: 王校长, 张小明, from today, 4 lessons of 60 minutes, Mondays 9:00 and Thursdays 16:00. */
    static void fillNewClass(Activity form) throws Exception {
        ((EditText) form.findViewById(R.id.input_class_name)).setText("钢琴C班");
        // Each relative or text field opens a wheel dialog, and pick selects an entry by index;
        // the picks are meant to produce the values given in the javadoc above.
        click(form, R.id.choose_teacher_relative);
        pick(0);
        click(form, R.id.attend_class_stu_relative);
        choose(follow(started(form)), "张小明");
        click(form, R.id.start_class_time_relative);
        pick(-1);
        click(form, R.id.courseTimeSet);
        pick(1);
        ((EditText) form.findViewById(R.id.input_class_time)).setText("4");
        click(form, R.id.everyWeekTime);
        pick(1);
        click(form, R.id.everyTime);
        pick(0);
        click(form, R.id.everyTimeLong);
        pick(2);
        ViewGroup cycle = form.findViewById(R.id.recyclSet);
        // Each pair holds a weekday index and a time index for one cycle row, in the order of the
        // javadoc's two weekly slots. getChildAt(i) returns null unless the earlier picks have
        // laid out at least two rows.
        int[][] rows = {{0, 36}, {3, 120}};
        for (int i = 0; i < rows.length; i++) {
            click(cycle.getChildAt(i).findViewById(R.id.cycleRel));
            pick(rows[i][0]);
            click(cycle.getChildAt(i).findViewById(R.id.timeSelect));
            pick(rows[i][1]);
        }
    }

    @Test
    public void createsAClassFromItsPreview() throws Exception {
        Activity screen = menu("课程班级");
        // The new class is started from the create_class button on the piano page, so it belongs
        // to course 钢琴.
        click(page(screen, 0).findViewById(R.id.create_class));
        Activity form = follow(started(screen));
        fillNewClass(form);
        assertEquals("1名学生", text(form.findViewById(R.id.attend_class_stu_txt)));
        click(form, R.id.bt_confirm_class);
        // Confirming the form does not save the class yet; it shows the lesson count in a toast
        // and opens a preview.
        assertEquals("共4次课", ShadowToast.getTextOfLatestToast());
        Activity preview = follow(started(form));
        assertEquals("钢琴C班", text(preview.findViewById(R.id.tv_title_course_class_manager)));
        assertEquals("4", text(preview.findViewById(R.id.class_schedule_time)));
        assertEquals("王校长", text(preview.findViewById(R.id.class_schedule_instructor_txt)));

        // the first lesson an hour later
        ViewGroup lessons = preview.findViewById(R.id.recycler_view);
        // Edits only the first previewed lesson; the expected 10:00-11:00 shows that it moves one
        // hour later than the 09:00 Monday slot.
        click(lessons.getChildAt(0).findViewById(R.id.ic_modify));
        Activity lesson = follow(started(preview));
        click(lesson, R.id.selectCourseLong);
        pick(48);
        click(lesson, R.id.bt_confirm_class);
        // The edit replaces the lesson in place, so the preview still holds 4 lessons.
        assertEquals(4, ((RecyclerView) lessons).getAdapter().getItemCount());
        assertEquals("10:00-11:00", text(lessons.getChildAt(0).findViewById(R.id.time)));

        click(preview, R.id.bt_confirm_class);
        assertEquals("创建班级成功", ShadowToast.getTextOfLatestToast());
        assertEquals(ManagerCourseClassActivity.class.getName(), started(preview).getComponent().getClassName());
        JsonObject made = row("classes", "className", "钢琴C班");
        // 张小明 (student 1) moves out of 钢琴A班 into the new class: the new class holds [1], class 1
        // keeps only [2], and student 1's studentCourses row points to the new classId.
        assertEquals("[1]", made.get("studentIds").toString());
        assertEquals("[2]", row("classes", "classId", 1).get("studentIds").toString());
        assertEquals(made.get("classId"), row("studentCourses", "studentId", 1).get("classId"));
        List<String> expected = new ArrayList<>();
        // Builds the expected timetable by walking forward from today, which counts if it is a
        // Monday or Thursday, until four lessons are found. Mondays get 09:00 and Thursdays 16:00,
        // except the first lesson, which is 10:00 because of the edit. For example, starting on a
        // Tuesday gives Thu 10:00, Mon 09:00, Thu 16:00, Mon 09:00.
        for (LocalDate d = LocalDate.now(); expected.size() < 4; d = d.plusDays(1)) {
            if (d.getDayOfWeek() == DayOfWeek.MONDAY) expected.add(d + " " + (expected.isEmpty() ? "10:00" : "09:00"));
            if (d.getDayOfWeek() == DayOfWeek.THURSDAY) expected.add(d + " " + (expected.isEmpty() ? "10:00" : "16:00"));
        }
        List<String> lessonTimes = new ArrayList<>();
        // The comparison is in order, so the store must return the class's schedules in date
        // order.
        for (JsonObject l : backend.store.where("schedules", "classId", made.get("classId").getAsInt())) lessonTimes.add(l.get("date").getAsString() + " " + l.get("startTime").getAsString());
        assertEquals(expected, lessonTimes);
    }

    @Test
    public void deletesAClass() throws Exception {
        View piano = page(menu("课程班级"), 0);
        tapInRow(piano, "钢琴A班", R.id.class_iv_relative_more);
        tapInRow(piano, "钢琴A班", R.id.class_ic_delete);
        // The warning appears because 钢琴A班 still has students; the text is compared exactly.
        assertEquals("当前班级存在学生，删除后该班级学生不能继续上课，是否确认？", text(ShadowDialog.getLatestDialog().findViewById(R.id.msg)));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
        assertEquals("班级删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting the class also removes its schedules and sets the classId on student 1's
        // enrolment to JSON null, rather than removing the enrolment.
        assertEquals(null, row("classes", "classId", 1));
        assertTrue(backend.store.where("schedules", "classId", 1).isEmpty());
        assertTrue(row("studentCourses", "studentId", 1).get("classId").isJsonNull());
        assertFalse(texts(piano).contains("钢琴A班"));
    }

    @Test
    public void classTimetableAddsMovesAndDeletesLessons() throws Exception {
        Activity screen = menu("课程班级");
        tapInRow(page(screen, 0), "钢琴A班", R.id.class_ic_schedule);
        Intent open = started(screen);
        Activity timetable = follow(open);
        assertEquals("钢琴A班", text(timetable.findViewById(R.id.tv_title_course_class_manager)));
        assertEquals("2", text(timetable.findViewById(R.id.class_schedule_time)));
        assertEquals("2名", text(timetable.findViewById(R.id.class_stu_num_txt)));
        // The seeded class has one lesson that has ended and two that have not started.
        assertEquals(asList("已结束", "未开始", "未开始"), statuses(timetable));

        click(timetable, R.id.tv_new_class_schedule);
        Activity add = follow(started(timetable));
        click(add, R.id.choose_class_time_relative);
        pick(-1);
        click(add, R.id.selectCourseLong);
        pick(150);
        click(add, R.id.choose_class_teacher_txt);
        pick(1);
        click(add, R.id.choose_class_stu_txt);
        choose(follow(started(add)), "张小明");
        click(add, R.id.bt_confirm_class);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        String today = LocalDate.now().toString();
        // Index 4 is the newly added schedule; the store held four schedules before it.
        JsonObject added = backend.store.list("schedules").get(4);
        assertEquals(today + " 18:30-19:30 2 [1]", added.get("date").getAsString() + " " + added.get("startTime").getAsString() + "-"
                + added.get("endTime").getAsString() + " " + added.get("teacherId") + " " + added.get("studentIds"));

        timetable = follow(open);
        assertEquals(4, statuses(timetable).size());
        // substring(5) removes "yyyy-" from the ISO date and leaves month-day, which is the label
        // used to find the row seven days ahead.
        tapInRow(timetable.getWindow().getDecorView(), LocalDate.now().plusDays(7).toString().substring(5), R.id.ic_modify);
        Activity move = follow(started(timetable));
        click(move, R.id.choose_class_time_txt);
        pick(-1);
        click(move, R.id.selectCourseLong);
        pick(170);
        click(move, R.id.bt_confirm_class);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The lesson seven days ahead is scheduleId 4; after the edit it falls today at
        // 20:10-21:10.
        JsonObject moved = row("schedules", "scheduleId", 4);
        assertEquals(today + " 20:10-21:10", moved.get("date").getAsString() + " " + moved.get("startTime").getAsString() + "-" + moved.get("endTime").getAsString());

        // The delete is made on the old timetable instance, which refreshes its list after the
        // dialog is confirmed, and the count drops back to 3.
        click(((ViewGroup) timetable.findViewById(R.id.recycler_view)).getChildAt(1).findViewById(R.id.ic_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
        assertEquals(null, row("schedules", "scheduleId", 2));
        assertEquals(3, statuses(timetable).size());
    }

    static String text(View v) {
        // Throws ClassCastException unless the view is a TextView or a subclass of it, such as
        // EditText.
        return ((TextView) v).getText().toString();
    }

    static List<String> statuses(Activity timetable) {
        RecyclerView list = timetable.findViewById(R.id.recycler_view);
        List<String> out = new ArrayList<>();
        // Reads only the rows the RecyclerView has laid out, so the result counts attached
        // children, not every item in the adapter.
        for (int i = 0; i < list.getChildCount(); i++) out.add(text(list.getChildAt(i).findViewById(R.id.class_status)));
        return out;
    }

    @Test
    public void editClassScreenShowsTheClassAndPreviewsItsTimetable() throws Exception {
        // Setting subTeacherId1 to teacher 1 is what fills the first counseling field with 王校长;
        // the second counseling field stays empty.
        row("classes", "classId", 1).addProperty("subTeacherId1", 1);
        Activity screen = menu("课程班级");
        tap(page(screen, 0), "钢琴A班");
        Activity form = follow(started(screen));
        assertEquals("钢琴", text(form.findViewById(R.id.course_name_txt)));
        assertEquals("钢琴A班", text(form.findViewById(R.id.input_class_name)));
        assertEquals("李老师", text(form.findViewById(R.id.choose_teacher_txt)));
        assertEquals("王校长", text(form.findViewById(R.id.counseling_teacher_txt)));
        assertEquals("", text(form.findViewById(R.id.counseling1_teacher_txt)));
        assertEquals("张小明", text(form.findViewById(R.id.attend_class_stu_txt)));
        assertEquals("按总课时排课", text(form.findViewById(R.id.class_schedule_txt)));
        assertEquals("60", text(form.findViewById(R.id.class_time_txt)));
        // Re-picking the main teacher with index 0 switches it to 王校长, and the form still opens
        // the preview.
        click(form, R.id.choose_teacher_txt);
        pick(0);
        assertEquals("王校长", text(form.findViewById(R.id.choose_teacher_txt)));
        click(form, R.id.bt_confirm_class);
        Activity preview = follow(started(form));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.bt_frame_layout).getVisibility());
    }

    @Test
    public void pickerListsTheCourseStudentsAndKeepsTheChoice() throws Exception {
        Activity screen = menu("课程班级");
        click(page(screen, 0).findViewById(R.id.create_class));
        Activity form = follow(started(screen));
        click(form, R.id.attend_class_stu_relative);
        Activity picker = follow(started(form));
        // Students are grouped under their initial letters, each letter as a header row ahead of
        // its names.
        assertEquals(asList("L", "刘小红", "Z", "张小明"), texts(picker.findViewById(R.id.rvCourse)));
        tapInRow(picker.getWindow().getDecorView(), "刘小红", R.id.check_box);
        assertEquals("(1)", text(picker.findViewById(R.id.tv_num)));
        click(picker, R.id.bt_confirm);
        assertTrue(picker.isFinishing());
        assertEquals("1名学生", text(form.findViewById(R.id.attend_class_stu_txt)));
        click(form, R.id.attend_class_stu_relative);
        picker = follow(started(form));
        assertEquals("(1)", text(picker.findViewById(R.id.tv_num)));
        View box = find(picker, "刘小红");
        while (box.findViewById(R.id.check_box) == null) box = (View) box.getParent();
        assertTrue(((CheckBox) box.findViewById(R.id.check_box)).isChecked());
    }
}
