/*
 * Tests the course tab for teachers, managers and students under Robolectric. Each test signs in
 * by phone number and role, opens screens starting from MainActivity, and checks the text shown,
 * the backend.store rows, and the endpoint names recorded in backend.calls. Several tests first
 * move seeded lessons with moveLesson so that dates relative to today (day(n)) fall where the
 * assertions expect them. opened(from, trigger) returns the activity a tap starts, and dialogs and
 * wheel pickers are driven through dialogView and wheels. pickPlanTime and enrolment are small
 * helpers that set up plan times and studentCourses rows.
 */
package com.sybetra.music.training.course;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.course.activity.CommentTeacherSuccessActivity;
import com.sybetra.music.training.course.activity.CourseManagerActivity;
import com.sybetra.music.training.course.activity.CourseRecordActivity;
import com.sybetra.music.training.course.activity.CourseScheduleActivity;
import com.sybetra.music.training.course.activity.DeleteCommentImagActivity;
import com.sybetra.music.training.course.activity.ManagerCommentListActivity;
import com.sybetra.music.training.course.activity.ManagerCourseCheckInActivity;
import com.sybetra.music.training.course.activity.ManagerCourseCostActivity;
import com.sybetra.music.training.course.activity.ManagerCourseRecordActivity;
import com.sybetra.music.training.course.activity.NewAddSparringActivity;
import com.sybetra.music.training.course.activity.SparringDetailActivity;
import com.sybetra.music.training.course.activity.TeacherCommentActivity;
import com.sybetra.music.training.course.activity.TeacherCourseCheckInActivity;
import com.sybetra.music.training.course.view.RatingBarView;
import com.sybetra.music.training.homepage.activity.ManagerTemporaryDeduction;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 35–47 and O1: the course tab of teachers and managers (and students' ratings), screen by screen. */
public class CourseJobsTest extends CourseAppTest {

    @Test
    public void courseHomeShowsTheNextLessonAndTheDays() throws Exception {
        // Lessons 2 and 3 are moved one day, so the next lesson shown is tomorrow at 10:00, with
        // rows for yesterday, tomorrow and a week ahead.
        moveLesson(2, 1);
        moveLesson(3, 1);
        MainActivity main = courseTab(TEACHER, "teacher");
        assertText(day(1) + " 10:00-11:00", main, R.id.tv_time);
        assertShown(main, "等待上课");
        assertShown(main, "2名学生");
        lessonRow(main, -1, "10:00-11:00");
        lessonRow(main, 1, "15:00-16:00");
        lessonRow(main, 7, "10:00-11:00");
        // backend.calls records endpoint names, which shows that the home data came from
        // managerTeacherCourseHomePage.
        assertTrue(backend.calls.contains("managerTeacherCourseHomePage"));
    }

    @Test
    public void aLessonOpensTheScreenOfTheUsersRole() throws Exception {
        MainActivity main = courseTab(TEACHER, "teacher");
        // The same lesson opens a different screen depending on role and on whether it has ended:
        // for a teacher, a future lesson opens roll call and yesterday's lesson opens the comment
        // list; for a manager, a future lesson opens check-in.
        Activity rollCall = openLesson(main, 7, "10:00-11:00");
        assertTrue(rollCall instanceof TeacherCourseCheckInActivity);
        assertShown(rollCall, "未开课");
        assertTrue(openLesson(main, -1, "10:00-11:00") instanceof ManagerCommentListActivity);

        main = courseTab(MANAGER, "manager");
        Activity checkIn = openLesson(main, 7, "10:00-11:00");
        assertTrue(checkIn instanceof ManagerCourseCheckInActivity);
        assertShown(checkIn, "未开课");
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void weeklyTimetableShowsTheLessonsOfTheWeek() throws Exception {
        moveLesson(1, -8);
        MainActivity main = courseTab(TEACHER, "teacher");
        Activity week = opened(main, R.id.rl_course_table);
        click(row(week, "钢琴A班\n李老师"));
        assertEquals("钢琴A班", ((android.widget.TextView) dialogView(R.id.title)).getText().toString());
        assertEquals(day(0) + " 10:00-11:00", ((android.widget.TextView) dialogView(R.id.courseTime)).getText().toString());
        assertShown(week, "小提琴B班\n李老师");

        // On the week that downWeek brings up, only the piano class has a lesson.
        click(week, R.id.downWeek);
        assertShown(week, "钢琴A班\n李老师");
        assertFalse(texts(week).contains("小提琴B班\n李老师"));

        week = opened(courseTab(MANAGER, "manager"), R.id.rl_course_table);
        assertShown(week, "小提琴B班\n李老师");
        assertTrue(backend.calls.contains("managerAllCourseList"));
    }

    /** Picks the plan's start (or end) today at the hour on the plan screen's picker. */
    private void pickPlanTime(Activity plan, int id, int hour) {
        click(plan, id);
        // The hour wheel's value is the hour minus 9, so 20:00 is value 11; the minute wheel is
        // set to index 0.
        wheels().get(1).setValue(hour - 9);
        wheels().get(2).setValue(0);
        click(dialogView(R.id.tv_finish));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void studentAddsChangesAndDeletesAPracticePlan() throws Exception {
        signIn("13800000003", "student");
        // students have no Course tab that reaches the timetable (see the report): it is opened directly
        Activity week = start(CourseScheduleActivity.class);
        Activity plan = opened(week, R.id.floar_bt);
        ((EditText) plan.findViewById(R.id.text_edit)).setText("练音阶");
        pickPlanTime(plan, R.id.plan_start_time, 20);
        pickPlanTime(plan, R.id.plan_end_time, 21);
        click(plan, R.id.schedule_publish);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = backend.store.find("plans", "planName", "练音阶");
        assertEquals(day(0), saved.get("date").getAsString());
        assertEquals("20:00", saved.get("start").getAsString());

        // The timetable is started again each time so that it reloads plans from the store.
        week = start(CourseScheduleActivity.class);
        plan = opened(week, row(week, "练音阶"));
        click(plan, R.id.schedule_publish);
        ((EditText) plan.findViewById(R.id.text_edit)).setText("练琶音");
        click(plan, R.id.schedule_publish);
        assertEquals("练琶音", saved.get("planName").getAsString());

        week = start(CourseScheduleActivity.class);
        plan = opened(week, row(week, "练琶音"));
        click(plan, R.id.deleteText);
        // Deleting removes the only plan and closes the plan screen.
        assertTrue(backend.store.list("plans").isEmpty());
        assertTrue(plan.isFinishing());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void teacherCreatesASparringSession() throws Exception {
        MainActivity main = courseTab(TEACHER, "teacher");
        Activity week = opened(main, R.id.rl_course_table);
        Activity add = opened(week, R.id.createPeiLian);
        assertTrue(add instanceof NewAddSparringActivity);
        click(add, R.id.rl_sparring_class);
        // Confirming the class dialog without turning it keeps the first entry, 钢琴.
        click(dialogView(R.id.tv_finish));
        assertText("钢琴", add, R.id.choose_sparring_class_txt);
        click(add, R.id.rl_start_time);
        // Wheels 3 and 4 set the start time's hour and minute, and wheels 0 and 1 set the end
        // time's; the test depends on those positions in the list wheels returns.
        turn(wheels().get(3), 20);
        turn(wheels().get(4), 0);
        click(row(dialog().getWindow().getDecorView(), "完成"));
        click(add, R.id.rl_end_time);
        turn(wheels().get(0), 21);
        turn(wheels().get(1), 0);
        click(row(dialog().getWindow().getDecorView(), "完成"));
        assertText(day(0) + " 21:00", add, R.id.tv_end_time);

        Activity picker = opened(add, R.id.rl_select_student);
        assertShown(picker, "刘小红");
        click(row(picker, "张小明").findViewById(R.id.check_box));
        click(picker, R.id.bt_confirm);
        assertShown(add, "张小明");
        click(add, R.id.bt_confirm_class);
        assertTrue(add.isFinishing());
        // Index 1 is the new session; one sparring session already existed (the one read in
        // teacherReadsSparringRecords).
        JsonObject created = backend.store.list("sparrings").get(1);
        // The stored onlineCourseTime combines the date with the start and end times, as in day(0)
        // 20:00-21:00.
        assertEquals(day(0) + " 20:00-21:00", created.get("onlineCourseTime").getAsString());
        assertEquals("张小明", created.getAsJsonArray("onlineCourseStudentList").get(0).getAsJsonObject().get("onlineStudentName").getAsString());
    }

    @Test
    public void teacherReadsSparringRecords() throws Exception {
        signIn(TEACHER, "teacher");
        // The records screen is reached from a directly started NewAddSparringActivity, not from
        // the course tab.
        Activity records = opened(start(NewAddSparringActivity.class), R.id.sparring_recording);
        assertShown(records, "1名学生");
        Activity one = opened(records, row(records, "钢琴"));
        assertTrue(one instanceof SparringDetailActivity);
        assertShown(one, "李老师");
        assertShown(one, "张小明");
        assertText("18:00-18:30", one, R.id.sparring_time);
    }

    @Test
    public void teacherSeesHisClassesAndAClassesLessons() throws Exception {
        moveLesson(2, 1);
        MainActivity main = courseTab(TEACHER, "teacher");
        Activity classes = opened(main, R.id.tv_course_manager);
        assertTrue(classes instanceof CourseManagerActivity);
        // After lesson 2 is moved, the piano class shows 3 lessons in total with 2 remaining.
        assertShown(classes, "共3课时");
        assertShown(classes, "(剩余2课时)");
        assertShown(classes, "小提琴");
        Activity records = opened(classes, row(classes, "钢琴"));
        assertTrue(records instanceof CourseRecordActivity);
        // Builds the row label as date, 星期 and a weekday character. getValue runs from 1 for
        // Monday to 7 for Sunday, so value minus 1 indexes 一…日; a Wednesday, for example, gives
        // 3-1=2, which is 三.
        click(row(records, day(-1) + " 星期" + "一二三四五六日".charAt(java.time.LocalDate.now().minusDays(1).getDayOfWeek().getValue() - 1) + " 10:00-11:00"));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("刘小红"));
    }

    @Test
    public void managerReadsATeachersLessonHistory() throws Exception {
        MainActivity main = courseTab(MANAGER, "manager");
        Activity teachers = opened(main, R.id.tv_course_manager);
        Activity classes = opened(teachers, row(teachers, "李老师 的课程"));
        assertText("李老师", classes, R.id.tv_title);
        Activity history = opened(classes, row(classes, "钢琴"));
        assertTrue(history instanceof ManagerCourseRecordActivity);
        assertShown(history, "钢琴-钢琴A班");
        assertShown(history, "老师:李老师");
        assertShown(history, "2人[查看详情]");
        assertTrue(backend.calls.contains("managerClassRecordList"));
    }

    @Test
    public void managerChecksInAnEndedLesson() throws Exception {
        // Moving lesson 4 two days back gives an ended lesson that no one has signed in to yet.
        moveLesson(4, -2);
        Activity checkIn = openLesson(courseTab(MANAGER, "manager"), -2, "10:00-11:00");
        assertShown(checkIn, "课程已结束");
        assertShown(checkIn, "未签到");
        assertText("一键扣课", checkIn, R.id.bt_cost_class);
        Activity cost = opened(checkIn, R.id.bt_cost_class);
        assertTrue(cost instanceof ManagerCourseCostActivity);
        // Both students of the class are selected by default, so the count reads 2人.
        assertText("2人", cost, R.id.tv_num);
    }

    @Test
    public void teacherCallsTheRollAndDeducts() throws Exception {
        moveLesson(4, -2);
        Activity rollCall = openLesson(courseTab(TEACHER, "teacher"), -2, "10:00-11:00");
        assertShown(rollCall, "课程已结束");
        Activity cost = opened(rollCall, R.id.bt_cost_class);
        assertText("一键点名", cost, R.id.schedule_title);
        click(cost, R.id.bt_confirm);
        agree();
        assertEquals("扣课成功", ShadowToast.getTextOfLatestToast());
        // Each student loses one lesson: student 1 goes from 10 to 9 and student 2 from 8 to 7.
        assertEquals(9, lessonsLeft(1));
        assertEquals(7, lessonsLeft(2));
        assertShown(rollCall, "正常上课");
        assertShown(rollCall, "点评");
    }

    @Test
    public void managerDeductsAddsAStudentAndDeductsAgain() throws Exception {
        moveLesson(4, -2);
        backend.store.add("studentCourses", "id", enrolment(3, 1, 5));
        Activity checkIn = openLesson(courseTab(MANAGER, "manager"), -2, "10:00-11:00");
        Activity cost = opened(checkIn, R.id.bt_cost_class);
        // Tapping 刘小红 removes her from the selection, so the count falls from 2人 to 1人.
        click(row(cost.findViewById(R.id.rv_selected_student), "刘小红"));
        assertText("1人", cost, R.id.tv_num);
        Activity add = opened(cost, R.id.tv_add);
        click(row(add, "陈小刚").findViewById(R.id.check_box));
        click(add, R.id.bt_confirm);
        assertText("2人", cost, R.id.tv_num);
        click(cost, R.id.bt_confirm);
        agree();
        assertEquals(9, lessonsLeft(1));
        // 刘小红 was not selected, so she keeps 8 lessons, while 陈小刚 drops from 5 to 4.
        assertEquals(8, lessonsLeft(2));
        assertEquals(4, backend.store.where("studentCourses", "studentId", 3).get(1).get("leaveCourseNum").getAsInt());
        assertShown(checkIn, "陈小刚");
        assertShown(checkIn, "缺勤");
        // Once a deduction exists, the button becomes a redo and 刘小红 is marked absent.
        assertText("扣课有误，重新扣课", checkIn, R.id.bt_cost_class);

        cost = opened(checkIn, R.id.bt_cost_class);
        click(cost, R.id.bt_confirm);
        agree();
        // The redo uses the default selection and replaces the first deduction instead of adding
        // to it: student 1 stays at 9, 刘小红 now drops to 7, 陈小刚 stays at 4, and no one is absent
        // any more.
        assertEquals(9, lessonsLeft(1));
        assertEquals(7, lessonsLeft(2));
        assertEquals(4, backend.store.where("studentCourses", "studentId", 3).get(1).get("leaveCourseNum").getAsInt());
        assertFalse(texts(checkIn).contains("缺勤"));
    }

    @Test
    public void managerRedoesADeductionOutsideTheSchedule() throws Exception {
        // a deduction of 2 lessons from 张小明 outside the schedule, as the deduction records keep it
        JsonObject record = new Gson().fromJson("{mechanismId:1,classId:0,courseId:1,teacherId:2,date:'" + day(0)
                + "',courseTime:'09:00-09:00',countLesson:2,studentIds:[1]}", JsonObject.class);
        backend.store.add("deductions", "deductId", record);
        // 8 stands for 10 lessons minus the 2 that the record deducts; redoing the deduction with
        // 1 lesson gives one back, leaving 9, and rewrites the record's countLesson to 1.
        backend.store.find("studentCourses", "studentId", 1).addProperty("leaveCourseNum", 8);
        signIn(MANAGER, "manager");
        // what the deduction records hand on for such a record
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ManagerTemporaryDeduction.class)
                .putExtra("managerTemporaryDecuAgain", true)
                .putExtra("DATA_KEY", new Gson().fromJson("{courseId:1,teacherId:'2',courseName:'钢琴',countLesson:2}",
                        com.sybetra.music.training.homepage.bean.ManagerToDoMessageBean.MessageDataBean.class))
                .putExtra("STUDENT_MESSAGE", new Gson().fromJson("{mechanismId:1,courseId:1,courseDateTime:'" + day(0)
                        + " 09:00',studentEntities:[{studentId:1,studentName:'张小明'}]}", com.sybetra.music.training.deductlessonsmanager.bean.DeductRecordBean.DeductBean.class));
        Activity redo = start(ManagerTemporaryDeduction.class, intent);
        ((EditText) redo.findViewById(R.id.classHourEdit)).setText("1");
        click(redo, R.id.bt_confirm_class);
        assertEquals("重新扣课成功", ShadowToast.getTextOfLatestToast());
        assertEquals(9, lessonsLeft(1));
        assertEquals(1, record.get("countLesson").getAsInt());
    }

    static JsonObject enrolment(int studentId, int courseId, int left) {
        // Builds a studentCourses row in which leaveCourseNum is the number of lessons the student
        // has left in the course.
        JsonObject e = new JsonObject();
        e.addProperty("studentId", studentId);
        e.addProperty("courseId", courseId);
        e.addProperty("leaveCourseNum", left);
        return e;
    }

    @Test
    public void teacherCommentsAStudentAndTheManagerReadsTheComments() throws Exception {
        Activity list = openLesson(courseTab(TEACHER, "teacher"), -1, "10:00-11:00");
        Activity write = opened(list, row(list, "刘小红"));
        ((EditText) write.findViewById(R.id.editTexts)).setText("节奏稳了");
        click(write, R.id.bt_summit);
        click(dialogView(R.id.confirm));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // signId 2 is 刘小红's sign for yesterday's lesson, and the comment is stored on it.
        assertEquals("节奏稳了", backend.store.find("signs", "signId", 2).get("teacherJudgementLesson").getAsString());

        Activity checkIn = openLesson(courseTab(MANAGER, "manager"), -1, "10:00-11:00");
        list = opened(checkIn, R.id.commentText);
        Activity both = opened(list, row(list, "张小明"));
        assertShown(both, "手型稳定了，继续练习音阶");
        assertShown(both, "老师讲得很耐心");
        assertShown(both, "超赞");
        // A picture opened by the manager from the teacher's comment shows no delete button.
        Activity picture = opened(both, ((android.view.ViewGroup) both.findViewById(R.id.teacherRecyclerView)).getChildAt(0));
        assertTrue(picture instanceof DeleteCommentImagActivity);
        assertEquals(View.GONE, picture.findViewById(R.id.delete).getVisibility());
        list = opened(checkIn, R.id.commentText);
        assertShown(opened(list, row(list, "刘小红")), "节奏稳了");
    }

    @Test
    public void studentRatesTheTeacherFromTheCourseTabAndReadsTheRatingBack() throws Exception {
        // The storage permission is granted so that the picture picker can be opened.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = courseTab("13800000004", "student");
        View lesson = lessonRow(main, -1, "10:00-11:00");
        assertTrue(texts(lesson).contains("评价老师"));
        TeacherCommentActivity rate = (TeacherCommentActivity) opened(main, lesson);
        // Child 3 of the rating bar is the fourth star, so the stored judgmentStar is 4 and the
        // label reads 超赞.
        click(((RatingBarView) rate.findViewById(R.id.ratingBarView)).getChildAt(3));
        assertShown(rate, "超赞");
        ((EditText) rate.findViewById(R.id.editText)).setText("讲得清楚");
        click(((android.view.ViewGroup) rate.findViewById(R.id.addPicRecyclerView)).getChildAt(0));
        // The picture picker is not run; the test returns a 3-byte temporary file as its result,
        // and only the picture count is checked.
        Intent pick = shadowOf(rate).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(rate).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        click(rate, R.id.bt_summit);
        click(dialogView(R.id.confirm));
        assertEquals(CommentTeacherSuccessActivity.class.getName(), started(rate).getComponent().getClassName());
        JsonObject sign = backend.store.find("signs", "signId", 2);
        assertEquals(4, sign.get("judgmentStar").getAsInt());
        assertEquals(1, sign.getAsJsonArray("studentPictures").size());
        // the Course tab now shows the lesson rated, and it opens read-only with the rating
        main = tab(1);
        lesson = lessonRow(main, -1, "10:00-11:00");
        assertTrue(texts(lesson).contains("已评价"));
        TeacherCommentActivity read = (TeacherCommentActivity) opened(main, lesson);
        assertEquals("讲得清楚", text(read, R.id.editText));
        assertFalse(read.findViewById(R.id.editText).isEnabled());
        assertEquals(View.GONE, read.findViewById(R.id.submitLine).getVisibility());
        assertShown(read, "超赞");
    }

    @Test
    public void aStudentsCourseHomeHoldsOnlyTheLessonsOfHisClasses() throws Exception {
        moveLesson(3, 1);
        MainActivity main = courseTab("13800000005", "student");
        // This student is only in the violin class, so the next lesson is the one moved to
        // tomorrow at 15:00 and no piano lesson is listed.
        assertText(day(1) + " 15:00-16:00", main, R.id.tv_time);
        List<String> shown = texts(main.findViewById(R.id.rvCourse));
        assertTrue(shown.contains("小提琴"));
        assertFalse(shown.contains("钢琴"));
        // 张小明's lesson of yesterday, rated by both, reads as such
        main = courseTab("13800000003", "student");
        assertTrue(texts(lessonRow(main, -1, "10:00-11:00")).contains("师生互评"));
    }

    @Test
    public void teacherIsRemindedOfAnEndedLessonAndDeductsFromTheReminder() throws Exception {
        JsonObject lesson = schedule(2);
        // Setting lesson 2 to 00:00-00:01 makes it end in the first minute of its day, and opening
        // the timetable then shows a reminder that the lesson has ended.
        lesson.addProperty("startTime", "00:00");
        lesson.addProperty("endTime", "00:01");
        moveLesson(3, 1);
        MainActivity main = courseTab(TEACHER, "teacher");
        Activity week = opened(main, R.id.rl_course_table);
        assertTrue(remind().isShowing());
        assertEquals("已经结束了，别忘了点名扣课", ((android.widget.TextView) dialogView(R.id.lesson_prop_txt)).getText().toString());
        assertEquals("钢琴-钢琴A班", ((android.widget.TextView) dialogView(R.id.lesson_name)).getText().toString());
        // Tapping the reminder's image goes straight to the deduction screen, with both students
        // selected.
        Activity cost = opened(week, dialogView(R.id.src_image));
        assertText("2人", cost, R.id.tv_num);
        click(cost, R.id.bt_confirm);
        agree();
        assertEquals(9, lessonsLeft(1));
        assertEquals(7, lessonsLeft(2));
    }
}
