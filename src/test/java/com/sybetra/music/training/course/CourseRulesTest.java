/*
 * Drives the course screens under Robolectric against the test backend's store, then checks
 * toasts, the views shown and the store's rows. Each test first edits rows (moving scheduled
 * lessons by a day offset, setting remaining lessons or permission flags), then signs in as
 * teacher, manager or student and walks the screens. A lesson's key is day(n) plus a space and an
 * HH:mm-HH:mm range, and the same string counts sign rows, so the range typed on screen and the
 * one in the store must match. Two tests read the wall clock and are skipped near midnight.
 */
package com.sybetra.music.training.course;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.course.activity.CourseScheduleActivity;
import com.sybetra.music.training.course.activity.ManagerCourseCheckInActivity;
import com.sybetra.music.training.course.activity.NewAddSparringActivity;
import com.sybetra.music.training.course.activity.TeacherCommentActivity;
import com.sybetra.music.training.course.activity.TeacherCourseCheckInActivity;
import com.sybetra.music.training.course.bean.CourseListData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.Assume;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The rules the course tab's jobs rest on: whose lessons, deduction limits, late sign-in, permissions, plans, sparring, comments, reminders. */
public class CourseRulesTest extends CourseAppTest {

    /**
     * Counts the sign rows whose courseDateTime equals the key, e.g. day(-2) + " 10:00-11:00"; the
     * deduction tests below expect one row for each student deducted in that lesson.
     */
    private int signsOf(String courseDateTime) {
        return backend.store.where("signs", "courseDateTime", courseDateTime).size();
    }

    @Test
    public void homeAndNextLessonCardFollowTheRole() throws Exception {
        // a teacher sees his own lessons only: 王校长 teaches none
        MainActivity main = courseTab(MANAGER, "teacher");
        // Under the manager's account in the teacher role the card shows the no-lessons text and
        // no date view, since a teacher sees only the lessons he teaches.
        assertShown(main, "暂无课程安排");
        assertTrue(find(main.getWindow().getDecorView(), R.id.tv_date).isEmpty());

        // With lessons 2 and 3 moved to tomorrow, the teacher's next-lesson card opens the
        // roll-call screen, which refuses roll call before check-in time.
        moveLesson(2, 1);
        moveLesson(3, 1);
        main = courseTab(TEACHER, "teacher");
        Activity rollCall = opened(main, R.id.ll_course_info);
        assertTrue(rollCall instanceof TeacherCourseCheckInActivity);
        assertShown(rollCall, "未到打卡时间，暂不可以点名");
        // an online lesson goes to the video room, once signed in to it
        StatusCode status = NIMClient.getStatus();
        String account = NIMClient.getCurrentAccount();
        // While the IM client is not logged in, tapping the online lesson only toasts that
        // authentication has not succeeded; once logged in, the tap gets as far as the room and
        // toasts that the teacher has not entered.
        NIMClient.pushStatus(StatusCode.UNLOGIN, null);
        click(lessonRow(main, 1, "15:00-16:00"));
        assertEquals("网易云信认证未成功，请稍等", ShadowToast.getTextOfLatestToast());
        NIMClient.pushStatus(StatusCode.LOGINED, "nim2");
        click(lessonRow(main, 1, "15:00-16:00"));
        assertEquals("老师还没有进入教室", ShadowToast.getTextOfLatestToast());
        NIMClient.pushStatus(status, account);

        main = courseTab(MANAGER, "manager");
        Activity checkIn = opened(main, R.id.ll_course_info);
        assertTrue(checkIn instanceof ManagerCourseCheckInActivity);
        // The expected date is tomorrow followed by its weekday character:
        // getDayOfWeek().getValue() runs from 1 for Monday to 7 for Sunday, so a Wednesday gives
        // 3, index 2 and the character 三.
        assertText(day(1) + " 星期" + "一二三四五六日".charAt(java.time.LocalDate.now().plusDays(1).getDayOfWeek().getValue() - 1), checkIn, R.id.tv_date);
        assertText("10:00-11:00", checkIn, R.id.tv_time_range);
        assertShown(checkIn, "刘小红");
    }

    @Test
    public void deductionNeedsLessonsLeftAndHappensOnce() throws Exception {
        // Lesson 4 is placed two days back, so its whole time has passed and it can be deducted;
        // day(-2) builds the matching key.
        moveLesson(4, -2);
        String lesson = day(-2) + " 10:00-11:00";
        // With student 2 at zero lessons the deduction of the whole lesson is refused: student 1
        // keeps 10, no sign row is written and the cost screen stays open.
        backend.store.find("studentCourses", "studentId", 2).addProperty("leaveCourseNum", 0);
        Activity rollCall = openLesson(courseTab(TEACHER, "teacher"), -2, "10:00-11:00");
        Activity cost = opened(rollCall, R.id.bt_cost_class);
        click(cost, R.id.bt_confirm);
        agree();
        assertEquals("刘小红的剩余课时不足", ShadowToast.getTextOfLatestToast());
        assertEquals(10, lessonsLeft(1));
        assertEquals(0, signsOf(lesson));
        assertFalse(cost.isFinishing());

        // Once student 2 has 8, a fresh cost screen deducts once (10 to 9, 8 to 7, two sign rows);
        // confirming again on the first, older screen gets the already-deducted toast and changes
        // nothing.
        backend.store.find("studentCourses", "studentId", 2).addProperty("leaveCourseNum", 8);
        Activity again = opened(rollCall, R.id.bt_cost_class);
        click(again, R.id.bt_confirm);
        agree();
        click(cost, R.id.bt_confirm);
        agree();
        assertEquals("该课次已扣课", ShadowToast.getTextOfLatestToast());
        assertEquals(9, lessonsLeft(1));
        assertEquals(7, lessonsLeft(2));
        assertEquals(2, signsOf(lesson));
    }

    @Test
    public void aRedoneDeductionThatCannotBeDoneLeavesTheFirst() throws Exception {
        moveLesson(4, -2);
        // Student 3 is enrolled in class 1 with no lessons left; the first deduction succeeds (10
        // to 9, 8 to 7), and redoing it with student 3 added fails on his balance, leaving both
        // balances, the two sign rows and the single deduction record for that date as they were.
        backend.store.add("studentCourses", "id", CourseJobsTest.enrolment(3, 1, 0));
        Activity checkIn = openLesson(courseTab(MANAGER, "manager"), -2, "10:00-11:00");
        Activity cost = opened(checkIn, R.id.bt_cost_class);
        click(cost, R.id.bt_confirm);
        agree();
        cost = opened(checkIn, R.id.bt_cost_class);
        Activity add = opened(cost, R.id.tv_add);
        click(row(add, "陈小刚").findViewById(R.id.check_box));
        click(add, R.id.bt_confirm);
        click(cost, R.id.bt_confirm);
        agree();
        assertEquals("陈小刚的剩余课时不足", ShadowToast.getTextOfLatestToast());
        assertEquals(9, lessonsLeft(1));
        assertEquals(7, lessonsLeft(2));
        assertEquals(2, signsOf(day(-2) + " 10:00-11:00"));
        assertEquals(1, backend.store.where("deductions", "date", day(-2)).size());
    }

    @Test
    public void lateStudentsSignInOnceDuringTheLesson() throws Exception {
        LocalTime now = LocalTime.now();
        // The lesson runs from ten minutes ago to fifty minutes ahead; these bounds keep both ends
        // on today's clock so the HH:mm strings do not wrap past midnight.
        Assume.assumeTrue(now.isAfter(LocalTime.of(0, 15)) && now.isBefore(LocalTime.of(23, 0)));
        JsonObject lesson = schedule(2);
        // LocalTime.toString gives HH:mm or longer, so substring(0, 5) keeps HH:mm; at 14:37:12
        // the lesson becomes 14:27-15:27 and shows as in progress.
        lesson.addProperty("startTime", now.minusMinutes(10).toString().substring(0, 5));
        lesson.addProperty("endTime", now.plusMinutes(50).toString().substring(0, 5));
        moveLesson(3, 1);
        Activity rollCall = openLesson(courseTab(TEACHER, "teacher"), 0, lesson.get("startTime").getAsString() + "-" + lesson.get("endTime").getAsString());
        assertShown(rollCall, "上课中");
        // Removing student 2 from the selected list deducts only the others; student 2 keeps 8,
        // and the button becomes the late-student sign-in entry.
        Activity cost = opened(rollCall, R.id.bt_cost_class);
        click(row(cost.findViewById(R.id.rv_selected_student), "刘小红"));
        click(cost, R.id.bt_confirm);
        agree();
        assertEquals(8, lessonsLeft(2));
        assertText("迟到学生补签", rollCall, R.id.bt_cost_class);

        // The late pass charges student 2 (8 to 7) while student 1 stays at 9, so each student is
        // charged once, and every sign row of the lesson ends with status 1.
        cost = opened(rollCall, R.id.bt_cost_class);
        click(cost, R.id.bt_confirm);
        agree();
        assertEquals(9, lessonsLeft(1));
        assertEquals(7, lessonsLeft(2));
        for (JsonObject sign : backend.store.where("signs", "courseDateTime", day(0) + " " + lesson.get("startTime").getAsString() + "-" + lesson.get("endTime").getAsString()))
            assertEquals(1, sign.get("studentCourseStatus").getAsInt());
        // A further tap is refused with the already-signed-in toast and starts no screen.
        click(rollCall, R.id.bt_cost_class);
        assertEquals("已补签过，无法再次补签", ShadowToast.getTextOfLatestToast());
        assertNull(started(rollCall));
    }

    @Test
    public void withoutDeductionPermissionNoOneDeducts() throws Exception {
        // Clearing both deduct flags of institution 1, for teachers and for operators, hides the
        // deduction frame on the teacher's roll call and on the manager's check-in alike.
        moveLesson(4, -2);
        JsonObject institution = backend.store.find("mechanisms", "mechanismId", 1);
        institution.addProperty("teacherDeductAuthorization", 0);
        institution.addProperty("operateDeductAuthorization", 0);
        Activity rollCall = openLesson(courseTab(TEACHER, "teacher"), -2, "10:00-11:00");
        assertEquals(View.GONE, rollCall.findViewById(R.id.fl_cost_class).getVisibility());
        Activity checkIn = openLesson(courseTab(MANAGER, "manager"), -2, "10:00-11:00");
        assertEquals(View.GONE, checkIn.findViewById(R.id.fl_cost_class).getVisibility());
    }

    /**
     * The hour wheel is set to the hour minus 9 and the minute wheel to the minutes divided by
     * ten, so 10:30 sets values 1 and 3 and 20:20 sets 11 and 2; integer division drops any
     * minutes below a multiple of ten.
     */
    private void plan(Activity week, int startHour, int startMinute, int endHour, int endMinute) throws Exception {
        Activity plan = opened(week, R.id.floar_bt);
        ((EditText) plan.findViewById(R.id.text_edit)).setText("练琴");
        click(plan, R.id.plan_start_time);
        wheels().get(1).setValue(startHour - 9);
        wheels().get(2).setValue(startMinute / 10);
        click(dialogView(R.id.tv_finish));
        click(plan, R.id.plan_end_time);
        wheels().get(1).setValue(endHour - 9);
        wheels().get(2).setValue(endMinute / 10);
        click(dialogView(R.id.tv_finish));
        click(plan, R.id.schedule_publish);
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void practicePlansMayNotOverlapTheWeekOrBeShort() throws Exception {
        // 10:30-11:30 collides with something already in the student's week, 20:00-20:20 is 20
        // minutes against a 30-minute minimum, and 20:00-19:00 ends before it starts; each is
        // refused by its own toast and the plans table stays empty.
        signIn("13800000003", "student");
        Activity week = start(CourseScheduleActivity.class);
        plan(week, 10, 30, 11, 30);
        assertEquals("添加计划时间有冲突", ShadowToast.getTextOfLatestToast());
        plan(week, 20, 0, 20, 20);
        assertEquals("时间间隔不能小于30分钟", ShadowToast.getTextOfLatestToast());
        plan(week, 20, 0, 19, 0);
        assertEquals("结束时间要大于开始时间", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.store.list("plans").isEmpty());
    }

    @Test
    public void sparringInALessonNeedsConfirmingAndTakesFourStudentsAtMost() throws Exception {
        // Three more students of institution 1, each enrolled with 10 lessons, make five
        // candidates for the picker.
        for (int i = 0; i < 3; i++) {
            JsonObject st = backend.store.add("students", "studentId", new JsonObject());
            st.addProperty("mechanismId", 1);
            st.addProperty("studentName", "新同学" + i);
            backend.store.add("studentCourses", "id", CourseJobsTest.enrolment(st.get("studentId").getAsInt(), 1, 10));
        }
        // Lesson 2 is moved to today, and the sparring time chosen below then meets the
        // offline-lesson conflict question.
        moveLesson(2, 0);
        signIn(TEACHER, "teacher");
        NewAddSparringActivity add = start(NewAddSparringActivity.class);
        click(add, R.id.rl_sparring_class);
        click(dialogView(R.id.tv_finish));
        click(add, R.id.rl_start_time);
        turn(wheels().get(3), 10);
        turn(wheels().get(4), 30);
        click(row(dialog().getWindow().getDecorView(), "完成"));
        click(add, R.id.rl_end_time);
        click(row(dialog().getWindow().getDecorView(), "完成"));

        // Checking five students is refused with the at-most-four toast and the picker stays open;
        // unchecking one leaves four, which the picker accepts.
        Activity picker = opened(add, R.id.rl_select_student);
        for (String name : new String[]{"张小明", "刘小红", "新同学0", "新同学1", "新同学2"}) click(row(picker, name).findViewById(R.id.check_box));
        click(picker, R.id.bt_confirm);
        assertEquals("最多选择四个学生", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        click(row(picker, "新同学2").findViewById(R.id.check_box));
        click(picker, R.id.bt_confirm);

        // The first confirm asks about the conflict; cancelling leaves the store with its one
        // existing sparring, while confirming adds a second at index 1 holding the four picked
        // students and finishes the screen.
        click(add, R.id.bt_confirm_class);
        assertEquals("与您的线下课程存在时间冲突,是否确认调整", ((android.widget.TextView) dialogView(R.id.msg)).getText().toString());
        click(dialogView(R.id.cancel_btn));
        assertEquals(1, backend.store.list("sparrings").size());
        click(add, R.id.bt_confirm_class);
        click(dialogView(R.id.confirm_btn));
        assertEquals(4, backend.store.list("sparrings").get(1).getAsJsonArray("onlineCourseStudentList").size());
        assertTrue(add.isFinishing());
    }

    @Test
    public void sharedPickerOffersTheInstitutionsTeachers() throws Exception {
        signIn(MANAGER, "manager");
        // The teacher field of the new-course screen opens the shared picker titled for teachers;
        // checking one teacher shows the count (1), and confirming closes the picker and fills the
        // name in.
        Activity course = start(com.sybetra.music.training.course.activity.AddNewCourseActivity.class);
        Activity picker = opened(course, R.id.add_course_teacher);
        assertText("选择老师", picker, R.id.select_title);
        assertShown(picker, "王校长");
        click(row(picker, "李老师").findViewById(R.id.check_box));
        assertText("(1)", picker, R.id.tv_num);
        click(picker, R.id.bt_confirm);
        assertTrue(picker.isFinishing());
        assertShown(course, "李老师");
    }

    /**
     * The course bean is built with Gson from a JSON object with class 1, teacher 2, the given
     * student and yesterday's 10:00-11:00 lesson; SHOW_COMMENT carries the mode, and null opens
     * the screen for writing.
     */
    private TeacherCommentActivity rating(String phone, int studentId, String show) {
        signIn(phone, "student");
        JsonObject lesson = new JsonObject();
        lesson.addProperty("classId", 1);
        lesson.addProperty("teacherId", 2);
        lesson.addProperty("studentId", studentId);
        lesson.addProperty("schooltime", day(-1) + " 10:00-11:00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherCommentActivity.class)
                .putExtra("COURSE_BEAN", new Gson().fromJson(lesson, CourseListData.EveryDayCourseListBean.CourseListBean.class))
                .putExtra("SHOW_COMMENT", show);
        return start(TeacherCommentActivity.class, intent);
    }

    @Test
    public void commentsAreWrittenOnceAndOnlyAboutLessonsAttended() throws Exception {
        // the teacher's comment on 张小明 opens to be read, not written
        Activity list = openLesson(courseTab(TEACHER, "teacher"), -1, "10:00-11:00");
        // A student the teacher has commented on is marked for viewing; opening that row shows the
        // saved comment in a disabled field with the submit line hidden.
        assertShown(list, "[查看]");
        Activity read = opened(list, row(list, "张小明"));
        assertFalse(read.findViewById(R.id.editTexts).isEnabled());
        assertShown(read, "手型稳定了，继续练习音阶");
        assertEquals(View.GONE, read.findViewById(R.id.submitLine).getVisibility());

        // 张小明 reads back what he wrote and what the teacher wrote
        TeacherCommentActivity mine = rating("13800000003", 1, "showComment");
        // In read mode the student's own text, the teacher's comment and the chosen rating label
        // are all filled in.
        assertText("老师讲得很耐心", mine, R.id.editText);
        assertText("手型稳定了，继续练习音阶", mine, R.id.teacherComment);
        assertShown(mine, "超赞");

        // 刘小红 was absent: her rating is refused
        backend.store.find("signs", "signId", 2).addProperty("studentCourseStatus", 3);
        // With sign 2 set to status 3, choosing the third star, typing and confirming is refused
        // with the not-attended toast, and the sign row gets no studentJudgementFlag.
        TeacherCommentActivity absent = rating("13800000004", 2, null);
        click(((com.sybetra.music.training.course.view.RatingBarView) absent.findViewById(R.id.ratingBarView)).getChildAt(2));
        ((EditText) absent.findViewById(R.id.editText)).setText("好");
        click(absent, R.id.bt_summit);
        click(dialogView(R.id.confirm));
        assertEquals("未上课，无法评价", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.store.find("signs", "signId", 2).has("studentJudgementFlag"));
    }

    @Test
    public void reminderCountsTheMinutesToTheNextLessonAndIsSilentWhenAllIsDone() throws Exception {
        LocalTime now = LocalTime.now();
        // Skipped after 23:00 so that now plus 51 minutes stays on today's clock.
        Assume.assumeTrue(now.isBefore(LocalTime.of(23, 0)));
        // With lessons 2 and 3 moved to tomorrow nothing remains today, so no reminder is shown.
        moveLesson(2, 1);
        moveLesson(3, 1);
        MainActivity main = courseTab(TEACHER, "teacher");
        Activity week = opened(main, R.id.rl_course_table);
        assertNull(remind());
        // the notice's action sent by anything outside the app opens nothing
        Dialog before = dialog();
        // After the broadcast the latest dialog is still the same object, so sending this action
        // does not open the notice dialog.
        week.sendBroadcast(new Intent("ACTION_DEDUCTION_NOTICE_DIALOG"));
        idle(0);
        assertSame(before, dialog());

        // The lesson is fetched before it is moved to today, and its times are rewritten after the
        // move, from a freshly read clock.
        JsonObject lesson = schedule(3);
        moveLesson(3, 0);
        // read again: opening the first screens of a run can take over a minute
        now = LocalTime.now();
        lesson.addProperty("startTime", now.plusMinutes(21).toString().substring(0, 5));
        lesson.addProperty("endTime", now.plusMinutes(51).toString().substring(0, 5));
        assertTrue(remind().isShowing());
        // The text must read 20 or 21 minutes: the start is now plus 21 minutes cut to HH:mm, so
        // the dropped seconds and the time spent before the dialog counts can take one minute off.
        assertTrue(((android.widget.TextView) dialogView(R.id.lesson_remaining_time)).getText().toString().matches("2[01]分钟"));
        click(dialogView(R.id.ic_close));
        assertFalse(dialog().isShowing());
    }
}
