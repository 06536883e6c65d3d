/*
 * Robolectric tests that check the refusals and limits around the application tab, the course
 * lobby, the online room and practice sign-in, using the screen helpers inherited from
 * OnlineScreens. Each test signs in an account and reaches a screen by clicks. Some tests first
 * edit practice records in the backend store in place to set up a case. Each then checks the
 * latest toast, view visibility or the stored record. The room tests sign in through online() and
 * shift session 3 with startsIn before its row is opened; the inherited leaveRooms empties the
 * rooms after every test.
 */
package com.sybetra.music.training.online;

import android.content.pm.PackageManager;
import android.view.View;

import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.application.activity.CourseLobbyActivity;
import com.sybetra.music.training.application.activity.CreateCourseActivity;
import com.sybetra.music.training.course.activity.CourseAdjustmentActivity;
import com.sybetra.music.training.course.activity.StudentMessageActivity;
import com.sybetra.music.training.yunXinSDK.activity.AVChatMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules behind the application tab, the lobby, the online room and practice sign-in. */
public class OnlineRulesTest extends OnlineScreens {

    /** The next screen of the given name that from started, or null. */
    static android.content.Intent opened(android.app.Activity from, String name) {
        // Keeps reading started intents from the activity until one's class name ends with name,
        // and stops with null once started runs out; intents passed over on the way are not
        // returned.
        for (android.content.Intent i = started(from); i != null; i = started(from)) if (i.getComponent().getClassName().endsWith(name)) return i;
        return null;
    }

    /**
     * The text of the most recent toast shown in the test; each rule below is checked through it.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * A manager's application tab lists only three modules, so there is no lobby to enter, and the
     * banner's page is asked for with the manager identity.
     */
    @Test
    public void aManagersApplicationTabHasNoLobby() throws Exception {
        signIn("13800000001", "manager");
        MainActivity main = tab(3);
        assertEquals(Arrays.asList("内容", "发现", "热点"), texts(main.findViewById(R.id.rv_app)));
        click(main, R.id.line_banner);
        assertTrue(started(main).getStringExtra("webView_url").endsWith("IntroduceApplicationPage.html?identity=manager"));
    }

    /**
     * Removing index 0 empties practice 1's students (it holds only student 3 in the fixture), so
     * confirming that course must fail and leave it listed.
     */
    @Test
    public void theLobbyRefusesWhatItCannotDo() throws Exception {
        signIn("13800000002", "teacher");
        practice(1).getAsJsonArray("studentIds").remove(0);
        CourseLobbyActivity lobby = lobby();
        click(lobby, R.id.iv_guide_right);
        click(row(lobby.findViewById(R.id.viewPager), "19:00开钢琴A班课"));
        click(dialog().findViewById(R.id.ll_sure_course));
        agree();
        assertEquals("还没有学生加入本节课", toast());
        assertTrue(texts(lobby).contains("19:00开钢琴A班课"));
        // a new course may not overlap the teacher's others, and needs a time
        click(lobby, R.id.tv_right);
        CreateCourseActivity create = next(lobby, CreateCourseActivity.class);
        click(create, R.id.submit);
        assertEquals("请选择开课时间", toast());
        // Moving practice 1 to today puts the teacher's own course on the day a new course is made
        // for, so the time picked next clashes with it.
        practice(1).addProperty("date", java.time.LocalDate.now().toString());
        click(create, R.id.rl_course_time);
        pick(13, 6);
        click(create, R.id.submit);
        assertEquals("该时间段已有课程", toast());
        // Id 6 is the one a successful creation gets, as OnlineTest shows, so null proves the
        // clash stored nothing.
        assertNull(practice(6));
    }

    /**
     * Student 4 already holds a seat in the 09:00 course and none in the 19:00 one; each wrong
     * action gets a message dialog, and the dialog is closed with agree before the next tap.
     */
    @Test
    public void aStudentCannotTakeAFullCourseTwice() throws Exception {
        signIn("13800000004", "student");
        CourseLobbyActivity lobby = start(CourseLobbyActivity.class);
        click(lobby, R.id.iv_guide_right);
        click(row(lobby.findViewById(R.id.viewPager), "09:00开钢琴A班课"));
        click(dialog().findViewById(R.id.ll_sure_course));
        assertEquals("您已经加入本节课程", ((com.afollestad.materialdialogs.MaterialDialog) dialog()).getContentView().getText().toString());
        agree();
        click(row(lobby.findViewById(R.id.viewPager), "19:00开钢琴A班课"));
        click(dialog().findViewById(R.id.ll_del_course));
        assertEquals("您尚未加入本节课程", ((com.afollestad.materialdialogs.MaterialDialog) dialog()).getContentView().getText().toString());
        agree();
        // the seat went to another student meanwhile: the server says so
        practice(1).getAsJsonArray("studentIds").add(5);
        click(row(lobby.findViewById(R.id.viewPager), "19:00开钢琴A班课"));
        click(dialog().findViewById(R.id.ll_sure_course));
        agree();
        assertEquals("本节课人数已满", toast());
        // The list is exactly as set up, so student 4 was not added after the refusal.
        assertEquals("[3,5]", practice(1).getAsJsonArray("studentIds").toString());
    }

    /**
     * The camera is denied before the room opens, so the room must ask for it; the request it
     * makes is kept to compare with later.
     */
    @Test
    public void theRoomAsksNoMoreOnceAPermissionIsRefusedForGood() throws Exception {
        online("13800000003", "student");
        startsIn(3);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.CAMERA");
        MainActivity main = tab(1);
        click(session(main));
        AVChatMainActivity room = next(main, AVChatMainActivity.class);
        Object asked = shadowOf(room).getLastRequestedPermission();
        // refused with "don't ask again": the system would refuse every new request at once
        room.onRequestPermissionsResult(1000, new String[]{"android.permission.CAMERA"}, new int[]{PackageManager.PERMISSION_DENIED});
        idle(0);
        assertEquals("音视频通话所需权限未全部授权，部分功能可能无法正常运行！", toast());
        // The same object as before means no new permission request followed the denial.
        assertSame(asked, shadowOf(room).getLastRequestedPermission());
    }

    /**
     * No teacher is in room3 when the student enters, so the room shows its waiting tip and offers
     * to remind the teacher, which stores one reminder.
     */
    @Test
    public void aStudentWaitsForTheTeacherAndLeavesWithHim() throws Exception {
        online("13800000003", "student");
        startsIn(3);
        MainActivity main = tab(1);
        click(session(main));
        AVChatMainActivity room = next(main, AVChatMainActivity.class);
        assertEquals("老师尚未开课，请稍后再试", toast());
        assertEquals(View.VISIBLE, room.findViewById(R.id.ll_no_teacher_tip).getVisibility());
        click(room, R.id.remind_Icon2);
        assertEquals("已提醒老师上课", toast());
        assertEquals(1, backend.store.list("reminders").size());
        // The teacher's account creates and joins room3 itself, with callbacks that ignore every
        // outcome, and sends the student the same message the teacher's room sends on entry in
        // OnlineTest.
        new AVChatManager("nim2").createRoom("room3", "", new AVChatCallback<AVChatChannelInfo>() {
            public void onSuccess(AVChatChannelInfo info) {
            }

            public void onFailed(int code) {
            }

            public void onException(Throwable exception) {
            }
        });
        join("nim2", "room3");
        send("nim2", "13800000003", "{\"room_id\":\"room3\",\"command\":20}");
        assertEquals(View.GONE, room.findViewById(R.id.ll_no_teacher_tip).getVisibility());
        assertTrue(practice(3).has("chatId"));
        // The teacher leaving the room ends the lesson for the student: a toast, and the room
        // closes.
        new AVChatManager("nim2").leaveRoom2("room3", null);
        idle(0);
        assertEquals(" 老师结束了这节课。", toast());
        assertTrue(room.isFinishing());
    }

    @Test
    public void aStudentWhoStayedLoggedInEntersAfterARestart() throws Exception {
        online("13800000003", "student");
        startsIn(3);
        // a new process is not signed in to NetEase IM until the app's start signs the saved account in
        com.netease.nimlib.sdk.NIMClient.pushStatus(com.netease.nimlib.sdk.StatusCode.UNLOGIN, null);
        org.robolectric.RuntimeEnvironment.getApplication().onCreate();
        idle(0);
        MainActivity main = tab(1);
        // the lesson's times come in the form the entry reads (no parse error is printed)
        java.io.ByteArrayOutputStream errors = new java.io.ByteArrayOutputStream();
        // System.err is swapped for a buffer only around the click, and restored in finally so a
        // failing click does not leave later output captured.
        java.io.PrintStream err = System.err;
        System.setErr(new java.io.PrintStream(errors, true));
        try {
            click(session(main));
        } finally {
            System.setErr(err);
        }
        next(main, AVChatMainActivity.class);
        // The captured output is the assertion's message, so a failure shows the stack that was
        // printed.
        assertFalse(errors.toString(), errors.toString().contains("ParseException"));
    }

    @Test
    public void theRoomOpensOnlyAroundTheLessonTime() throws Exception {
        // a teacher gets in five minutes ahead at most, is sent to the comments of a lesson held, and told when it never was
        online("13800000002", "teacher");
        // Ten minutes ahead is more than the five allowed, so the teacher's tap is refused.
        startsIn(10);
        MainActivity main = tab(2);
        click(row(main.findViewById(R.id.rvScheduleList), "小提琴B班"));
        assertEquals("老师还没有进入教室", toast());
        // Without the held mark, yesterday's lesson counts as never held, so the tap must give the
        // timeout toast and open no comment screen.
        practice(4).remove("held");
        tapDay(main, java.time.LocalDate.now().minusDays(1));
        click(row(main.findViewById(R.id.rvScheduleList), "钢琴A班"));
        assertEquals("课程已超时", toast());
        assertNull(opened(main, "TeacherSubmitCommentActivity"));
        // a student is kept out of a session that is over, and of one on another day
        online("13800000003", "student");
        // A start 70 minutes ago with its one-hour length means the session ended 10 minutes ago.
        startsIn(-70);
        click(session(tab(1)));
        assertEquals("线上课程已结束", toast());
        // Moving the session to tomorrow checks the other-day refusal with the same row.
        practice(3).addProperty("date", java.time.LocalDate.now().plusDays(1).toString());
        click(session(tab(1)));
        assertEquals("还没到上课时间", toast());
    }

    /**
     * Student 3 of practice 5 is signed in once; a second submit of the same choice is refused and
     * adds no duplicate.
     */
    @Test
    public void signingInIsOncePerStudent() throws Exception {
        signIn("13800000002", "teacher");
        MainActivity main = tab(2);
        click(row(main.findViewById(R.id.offlineScheduleList), "钢琴A班"));
        CourseAdjustmentActivity course = next(main, CourseAdjustmentActivity.class);
        click(course, R.id.class_student);
        StudentMessageActivity students = next(course, StudentMessageActivity.class);
        // The first click changes the button's label, as OnlineTest checks, and the second, with
        // no row chosen, gives the choose-a-student toast.
        click(students, R.id.signinText);
        click(students, R.id.signinText);
        assertEquals("请选择签到学生", toast());
        click(((android.support.v7.widget.RecyclerView) students.findViewById(R.id.studentMesRecycle)).getChildAt(0));
        click(students, R.id.signinText);
        assertEquals("签到成功", toast());
        // the same choice sent again
        click(students, R.id.signinText);
        assertEquals("已经签到过了", toast());
        assertEquals("[3]", practice(5).getAsJsonArray("signedIds").toString());
    }
}
