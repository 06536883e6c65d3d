/*
 * Checks, signed in as the manager, the rules behind course and class management. Each test
 * reaches a form through the "课程班级" menu screen, fills it in, and submits it. It then checks the
 * toast, whether a next screen started, and the backend's store, so a refused save must leave the
 * stored counts unchanged. The tests rest on the seed: two courses, four schedules, class 1 with
 * one held lesson, and teachers 1 and 2.
 */
package com.sybetra.music.training.course;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sybetra.music.training.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.sybetra.music.training.course.CourseClassTest.fillNewClass;
import static com.sybetra.music.training.course.CourseClassTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the course and class jobs rest on: unique names, what can be deleted, how lessons are laid out and moved. */
public class CourseClassRulesTest extends ManagerScreens {

    @Test
    public void courseNamesStayUniqueInTheInstitution() throws Exception {
        Activity screen = menu("课程班级");
        // Adding a course under an existing name is refused: the form stays open and the store
        // still holds two courses.
        click(screen, R.id.add_course);
        Activity form = follow(started(screen));
        ((EditText) form.findViewById(R.id.add_course_name_txt)).setText("小提琴");
        ((EditText) form.findViewById(R.id.add_course_price_txt)).setText("100");
        click(form, R.id.bt_confirm_class);
        assertEquals("课程名称已存在", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(2, backend.store.list("courses").size());

        // The same rule holds when an existing course is renamed, here course 1 on the first page,
        // which keeps its stored name.
        View piano = page(screen, 0);
        click(piano.findViewById(R.id.iv_relative_more));
        click(piano.findViewById(R.id.ic_modify));
        form = follow(started(screen));
        ((EditText) form.findViewById(R.id.modify_course_name_txt)).setText("小提琴");
        click(form, R.id.bt_confirm_class);
        assertEquals("课程名称已存在", ShadowToast.getTextOfLatestToast());
        assertEquals("钢琴", row("courses", "courseId", 1).get("courseName").getAsString());
    }

    @Test
    public void aClassWhoseStudentsAllLeftStillOpensForEditing() throws Exception {
        // Class 1's students are removed in the store before the screen loads. The edit form must
        // still open, with an empty student field and its other values filled in.
        row("classes", "classId", 1).add("studentIds", new com.google.gson.JsonArray());
        Activity screen = menu("课程班级");
        tap(page(screen, 0), "钢琴A班");
        Activity form = follow(started(screen));
        assertEquals("", text(form.findViewById(R.id.attend_class_stu_txt)));
        assertEquals("按总课时排课", text(form.findViewById(R.id.class_schedule_txt)));
        assertEquals("60", text(form.findViewById(R.id.class_time_txt)));
    }

    @Test
    public void aCourseWithClassesIsNotDeleted() throws Exception {
        View piano = page(menu("课程班级"), 0);
        click(piano.findViewById(R.id.iv_relative_more));
        // Deleting a course that has classes only shows a message. The confirm and cancel pair is
        // hidden, the single prop_text button dismisses it, and both courses remain.
        click(piano.findViewById(R.id.ic_delete));
        assertEquals("当前课程下存在班级，请先删除班级后，在删除课程", text(ShadowDialog.getLatestDialog().findViewById(R.id.msg)));
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.confirm_cancel_linear).getVisibility());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.prop_text));
        assertEquals(2, backend.store.list("courses").size());
    }

    /**
     * Opens the create-class form from the first course's page and fills it with
     * CourseClassTest.fillNewClass. Each test then changes one field and submits.
     */
    Activity newClassForm() throws Exception {
        Activity screen = menu("课程班级");
        click(page(screen, 0).findViewById(R.id.create_class));
        Activity form = follow(started(screen));
        fillNewClass(form);
        return form;
    }

    @Test
    public void lessonsCoverTheTotalHoursOrTheDatesChosen() throws Exception {
        Activity form = newClassForm();
        // 5 hours, 2 a lesson: 3 lessons
        ((EditText) form.findViewById(R.id.input_class_time)).setText("5");
        click(form, R.id.everyTime);
        pick(1);
        click(form, R.id.bt_confirm_class);
        assertEquals("共3次课", ShadowToast.getTextOfLatestToast());
        // The preview is opened only so its intent is consumed; the same form is reused below.
        follow(started(form));

        // up to today only, on tomorrow's weekday: no lesson
        click(form, R.id.courseTimeSet);
        pick(0);
        click(form, R.id.timeType);
        pick(-1);
        // The two weekday rows get the index today's ISO value mod 7. On a Monday-first wheel that
        // is tomorrow: Wednesday (3) picks index 3, Thursday, and Sunday (7) picks 0, Monday.
        for (int row = 0; row < 2; row++) {
            click(((ViewGroup) form.findViewById(R.id.recyclSet)).getChildAt(row).findViewById(R.id.cycleRel));
            pick(LocalDate.now().getDayOfWeek().getValue() % 7);
        }
        click(form, R.id.bt_confirm_class);
        assertEquals("所选时间内没有可排的课", ShadowToast.getTextOfLatestToast());
        // With no lesson in the range, no preview starts.
        assertNull(started(form));
    }

    @Test
    public void classNamesStayUniqueInTheCourse() throws Exception {
        // A class name already used in the same course is refused before any preview opens.
        Activity form = newClassForm();
        ((EditText) form.findViewById(R.id.input_class_name)).setText("钢琴A班");
        click(form, R.id.bt_confirm_class);
        assertEquals("班级名称已存在", ShadowToast.getTextOfLatestToast());
        assertNull(started(form));
    }

    @Test
    public void editingAClassKeepsItsHeldLessonsAndReplacesTheRest() throws Exception {
        Activity screen = menu("课程班级");
        tapInRow(page(screen, 0), "钢琴A班", R.id.class_ic_modify);
        Activity form = follow(started(screen));
        // The edit form comes back filled with the class's teacher, student count, total hours and
        // lesson length.
        assertEquals("设置班级", text(form.findViewById(R.id.tv_title_course_class_manager)));
        assertEquals("李老师", text(form.findViewById(R.id.choose_teacher_txt)));
        assertEquals("2名学生", text(form.findViewById(R.id.attend_class_stu_txt)));
        assertEquals("3", text(form.findViewById(R.id.input_class_time)));
        assertEquals("60分钟", text(form.findViewById(R.id.class_time_txt)));
        ((EditText) form.findViewById(R.id.input_class_name)).setText("钢琴A班(周末)");
        click(form, R.id.bt_confirm_class);
        // 3 lessons, 1 held: 2 to come, on the days the class has had its lessons
        assertEquals("共2次课", ShadowToast.getTextOfLatestToast());
        Activity preview = follow(started(form));
        click(preview, R.id.bt_confirm_class);
        assertEquals("修改班级成功", ShadowToast.getTextOfLatestToast());
        assertEquals("钢琴A班(周末)", row("classes", "classId", 1).get("className").getAsString());
        List<JsonObject> lessons = backend.store.where("schedules", "classId", 1);
        // Three lessons in all: the held one keeps scheduleId 1, and the two replacements fall on
        // today or later.
        assertEquals(3, lessons.size());
        assertEquals(1, lessons.get(0).get("scheduleId").getAsInt());
        for (JsonObject l : lessons.subList(1, 3)) assertFalse(LocalDate.parse(l.get("date").getAsString()).isBefore(LocalDate.now()));
    }

    @Test
    public void aTeacherIsNotBookedTwiceAtOnce() throws Exception {
        Activity screen = menu("课程班级");
        tapInRow(page(screen, 0), "钢琴A班", R.id.class_ic_schedule);
        Intent open = started(screen);
        Activity timetable = follow(open);
        click(timetable, R.id.tv_new_class_schedule);
        Activity add = follow(started(timetable));
        click(add, R.id.choose_class_time_relative);
        pick(-1);
        click(add, R.id.selectCourseLong);
        // The 15:30 lesson overlaps the teacher's 15:00 to 16:00 lesson, so saving is refused and
        // the store still holds four schedules.
        pick(114); // 15:30, while 李老师 teaches 小提琴B班 15:00-16:00
        click(add, R.id.choose_class_teacher_txt);
        pick(1);
        click(add, R.id.bt_confirm_class);
        assertEquals("该时间段老师已有课程", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(4, backend.store.list("schedules").size());
        // 王校长 is free then
        click(add, R.id.choose_class_teacher_txt);
        pick(0);
        click(add, R.id.bt_confirm_class);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The added schedule is the fifth stored and carries teacherId 1, the teacher picked at
        // index 0.
        assertEquals(1, backend.store.list("schedules").get(4).get("teacherId").getAsInt());
    }

    @Test
    public void thePreviewTakesAnExtraLessonAndDropsOne() throws Exception {
        Activity form = newClassForm();
        click(form, R.id.bt_confirm_class);
        Activity preview = follow(started(form));
        click(preview, R.id.tv_new_class_schedule);
        Activity extra = follow(started(preview));
        assertEquals("新增日程", text(extra.findViewById(R.id.title)));
        click(extra, R.id.choose_class_time_txt);
        pick(-1);
        click(extra, R.id.selectCourseLong);
        pick(168); // 20:00-21:00
        click(extra, R.id.choose_class_teacher_relative);
        pick(1);
        click(extra, R.id.choose_class_stu_txt);
        choose(follow(started(extra)), "刘小红");
        click(extra, R.id.bt_confirm_class);
        // The extra lesson raises the preview's count from 4 to 5, and deleting the first row
        // lowers it back to 4.
        assertEquals("5", text(preview.findViewById(R.id.class_schedule_time)));
        ViewGroup lessons = preview.findViewById(R.id.recycler_view);
        click(lessons.getChildAt(0).findViewById(R.id.ic_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
        assertEquals("4", text(preview.findViewById(R.id.class_schedule_time)));
        click(preview, R.id.bt_confirm_class);
        int classId = row("classes", "className", "钢琴C班").get("classId").getAsInt();
        List<String> made = new ArrayList<>();
        // The values are added through JsonElement.toString, so startTime keeps its quotes, as in
        // "\"20:00\"".
        for (JsonObject l : backend.store.where("schedules", "classId", classId)) made.add(l.get("startTime") + " " + l.get("teacherId") + " " + l.get("studentIds"));
        assertEquals(4, made.size());
        // The stored class has exactly four lessons, among them the extra one with teacher 2 and
        // student 2.
        assertTrue(made.contains("\"20:00\" 2 [2]"));
    }

    @Test
    public void changingACoursesTeachersKeepsThePricesOfThoseWhoStay() throws Exception {
        Activity screen = menu("课程班级");
        View piano = page(screen, 0);
        click(piano.findViewById(R.id.iv_relative_more));
        click(piano.findViewById(R.id.ic_modify));
        Activity form = follow(started(screen));
        click(form, R.id.modify_course_teacher);
        Activity picker = follow(started(form));
        assertEquals("选择老师", text(picker.findViewById(R.id.select_title)));
        // The picker shows both teachers. Choosing 王校长, who already teaches the course, takes him
        // off and leaves only 李老师.
        assertEquals("(2)", text(picker.findViewById(R.id.tv_num)));
        choose(picker, "王校长");
        assertEquals(Arrays.asList("李老师", "课时费(元)", "80"), texts(form.findViewById(R.id.add_linear)));
        click(form, R.id.bt_confirm_class);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", row("teachers", "teacherId", 1).get("courses").toString());
        // The teacher taken off has no courses left, while the one who stays keeps courseId 1 at
        // teacherPrice 80.
        assertTrue(row("teachers", "teacherId", 2).get("courses").toString().contains("{\"courseId\":1,\"teacherPrice\":80}"));
    }
}
