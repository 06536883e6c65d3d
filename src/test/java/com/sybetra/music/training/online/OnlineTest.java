/*
 * Robolectric tests of the normal paths through the application modules, the course lobby, online
 * lessons and practice sessions, driven through the screen helpers of OnlineScreens. Each test
 * signs in a teacher or student, moves through the screens by clicks and dialog answers, then
 * checks what the screens show and what the backend store holds afterwards. Some tests first
 * change records in that store, such as a class length or a practice's date, to build the case
 * they need. The online-lesson test follows the room's custom notifications as another account
 * receives them, in the order they arrive.
 */
package com.sybetra.music.training.online;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.application.activity.CourseLobbyActivity;
import com.sybetra.music.training.application.activity.CreateCourseActivity;
import com.sybetra.music.training.found.WebViewActivity;
import com.sybetra.music.training.course.activity.CourseAdjustmentActivity;
import com.sybetra.music.training.course.activity.SelectStudentActivity;
import com.sybetra.music.training.course.activity.StudentMessageActivity;
import com.sybetra.music.training.me.activity.TeacherSubmitCommentActivity;
import com.sybetra.music.training.yunXinSDK.activity.AVChatMainActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 87-95 and O6: application modules, the course lobby, online lessons, practice sessions. */
public class OnlineTest extends OnlineScreens {

    /**
     * A teacher's application tab holds six modules, more than a manager's three.
     */
    @Test
    public void applicationModulesAndTheirIntroduction() throws Exception {
        signIn("13800000002", "teacher");
        MainActivity main = tab(3);
        View modules = main.findViewById(R.id.rv_app);
        assertEquals(Arrays.asList("内容", "发现", "热点", "陪练", "预约大厅", "陪练须知"), texts(modules));
        click(row(modules, "陪练须知"));
        Intent page = started(main);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(backend.base() + "webPage/practice/guide.html", page.getStringExtra("webView_url"));
        // The default is 0, so reading 1 proves the share-state extra was set on the intent.
        assertEquals(1, page.getIntExtra("webView_share_state", 0));
        click(main, R.id.line_banner);
        WebViewActivity intro = next(main, WebViewActivity.class);
        assertEquals(backend.base() + "webPage/introduce/IntroduceApplicationPage.html?identity=teacher",
                intro.getIntent().getStringExtra("webView_url"));
    }

    /**
     * The lobby opens on today under the organization's hall title, and the right arrow moves it
     * one day ahead to where the fixture's courses are.
     */
    @Test
    public void aTeacherBrowsesTheLobbyAndSharesACourse() throws Exception {
        signIn("13800000002", "teacher");
        CourseLobbyActivity lobby = lobby();
        assertEquals("星光音乐培训中心预约大厅", ((TextView) lobby.findViewById(R.id.tvAddress)).getText().toString());
        assertEquals(LocalDate.now().toString(), ((TextView) lobby.findViewById(R.id.tv_date)).getText().toString());
        click(lobby, R.id.iv_guide_right);
        assertEquals(LocalDate.now().plusDays(1).toString(), ((TextView) lobby.findViewById(R.id.tv_date)).getText().toString());
        assertTrue(texts(lobby).containsAll(Arrays.asList("09:00开钢琴A班课", "刘小红", "19:00开钢琴A班课", "张小明", "空座")));
        click(lobby, R.id.ll_organize);
        // The organization picker has one wheel; choosing its first entry leaves the header on the
        // same organization.
        pick(0);
        assertEquals("星光音乐培训中心", ((TextView) lobby.findViewById(R.id.tvAddress)).getText().toString());
        click(row(lobby.findViewById(R.id.viewPager), "09:00开钢琴A班课"));
        // another teacher's course: only sharing is offered
        assertEquals(View.GONE, dialog().findViewById(R.id.ll_teacher_only).getVisibility());
        click(dialog().findViewById(R.id.ll_share_wx));
        // Choosing sharing closes the course dialog.
        assertFalse(dialog().isShowing());
    }

    /**
     * Practice 9 is a deep copy of practice 1 moved to 21:00, so the teacher has two own courses
     * on the same day and editing the copy leaves the original unchanged.
     */
    @Test
    public void aTeacherConfirmsOneCourseAndClosesAnother() throws Exception {
        signIn("13800000002", "teacher");
        JsonObject second = backend.store.add("practices", "practiceId", practice(1).deepCopy());
        second.addProperty("startTime", "21:00");
        second.addProperty("practiceId", 9);
        CourseLobbyActivity lobby = lobby();
        click(lobby, R.id.iv_guide_right);
        click(row(lobby.findViewById(R.id.viewPager), "19:00开钢琴A班课"));
        click(dialog().findViewById(R.id.ll_sure_course));
        agree();
        // Confirming sets status 1 and closing sets status 2, and either way the course leaves the
        // lobby list.
        assertEquals(1, practice(1).get("status").getAsInt());
        assertFalse(texts(lobby).contains("19:00开钢琴A班课"));
        click(row(lobby.findViewById(R.id.viewPager), "21:00开钢琴A班课"));
        click(dialog().findViewById(R.id.ll_del_course));
        agree();
        assertEquals(2, practice(9).get("status").getAsInt());
        assertFalse(texts(lobby).contains("21:00开钢琴A班课"));
    }

    /** Students have no way into the lobby (their application tab holds the selected content): it is started as the hall would be. */
    @Test
    public void aStudentTakesAndLeavesASeat() throws Exception {
        // Joining adds student 4 after student 3; the second agree closes the message dialog that
        // follows the join.
        signIn("13800000004", "student");
        CourseLobbyActivity lobby = start(CourseLobbyActivity.class);
        click(lobby, R.id.iv_guide_right);
        click(row(lobby.findViewById(R.id.viewPager), "19:00开钢琴A班课"));
        click(dialog().findViewById(R.id.ll_sure_course));
        agree();
        assertEquals("[3,4]", practice(1).getAsJsonArray("studentIds").toString());
        agree();
        // With both seats now taken, no empty-seat label is left in the lobby.
        assertFalse(texts(lobby).contains("空座"));
        click(row(lobby.findViewById(R.id.viewPager), "19:00开钢琴A班课"));
        click(dialog().findViewById(R.id.ll_del_course));
        agree();
        assertEquals("[3]", practice(1).getAsJsonArray("studentIds").toString());
    }

    /**
     * Class 2 is set to 45 minutes so that switching course shows its own length, unlike the first
     * class's hour.
     */
    @Test
    public void aTeacherOpensANewCourseInTheLobby() throws Exception {
        signIn("13800000002", "teacher");
        backend.store.find("classes", "classId", 2).addProperty("classTime", 45);
        CourseLobbyActivity lobby = lobby();
        click(lobby, R.id.tv_right);
        CreateCourseActivity create = next(lobby, CreateCourseActivity.class);
        assertEquals("钢琴A班", ((TextView) create.findViewById(R.id.tv_course_name)).getText().toString());
        click(create, R.id.rl_course_time);
        pick(14, 6);
        // The two wheels set the start, and the end follows the chosen class's length.
        assertEquals("20:30-21:30", ((TextView) create.findViewById(R.id.tv_time)).getText().toString());
        // another course keeps the start and ends by its own length
        click(create, R.id.rl_course_name);
        pick(1);
        // Worked case: the start of 20:30 is kept and 45 minutes are added, giving 21:15.
        assertEquals("20:30-21:15", ((TextView) create.findViewById(R.id.tv_time)).getText().toString());
        click(create, R.id.rl_student_num);
        // Wheel position 2 is stored as a student number of 3.
        pick(2);
        click(create, R.id.submit);
        agree();
        assertTrue(create.isFinishing());
        // The new course is stored as practice 6 for today, and the lobby lists it under its
        // start.
        JsonObject made = practice(6);
        assertEquals("小提琴B班", made.get("className").getAsString());
        assertEquals(LocalDate.now().toString(), made.get("date").getAsString());
        assertEquals(3, made.get("studentNum").getAsInt());
        assertTrue(texts(lobby).contains("20:30开小提琴B班课"));
    }

    /**
     * The lesson began two minutes ago, so the teacher may enter; member is registered first so
     * the student's account records every message from the start.
     */
    @Test
    public void aTeacherTeachesAnOnlineLesson() throws Exception {
        online("13800000002", "teacher");
        startsIn(-2);
        List<String> student = member("13800000003");
        MainActivity main = tab(2);
        click(row(main.findViewById(R.id.rvScheduleList), "小提琴B班"));
        AVChatMainActivity room = next(main, AVChatMainActivity.class);
        assertEquals(View.VISIBLE, room.findViewById(R.id.teacher_linear).getVisibility());
        assertTrue(practice(3).has("chatId"));
        // the students of the lesson are told the teacher is in
        assertEquals("nim2:{\"room_id\":\"room3\",\"command\":20}", student.get(0));
        // Once the student joins, the teacher's room names the student in a side view and sends
        // three more messages, in the order checked below.
        join("13800000003", "room3");
        assertEquals("张小明", ((TextView) room.findViewById(R.id.avChat_sub_student_view_surface1_name)).getText().toString());
        assertEquals("nim2:{\"room_id\":\"room3\",\"command\":13}", student.get(1));
        // with nobody on the main view, the student who joins may speak and hear the teacher
        assertEquals("nim2:{\"room_id\":\"room3\",\"command\":12}", student.get(2));
        assertEquals("nim2:{\"room_id\":\"room3\",\"command\":14}", student.get(3));
        // A message from the student to the teacher's account makes the room show hangup1.
        send("13800000003", "nim2", "{\"room_id\":\"room3\",\"command\":10}");
        assertEquals(View.VISIBLE, room.findViewById(R.id.hangup1).getVisibility());
        click(room, R.id.hangUp_Icon);
        assertTrue(room.isFinishing());
        assertTrue(practice(3).get("held").getAsBoolean());
        // Hanging up ends the lesson: practice 3 is marked held and two room records are stored
        // for it.
        assertEquals(2, backend.store.where("roomRecords", "practiceId", 3).size());
    }

    /**
     * Yesterday's lesson, already held, opens the comment screen rather than the room.
     */
    @Test
    public void aTeacherCommentsOnTheStudentsOfAPastLesson() throws Exception {
        online("13800000002", "teacher");
        MainActivity main = tab(2);
        tapDay(main, LocalDate.now().minusDays(1));
        click(row(main.findViewById(R.id.rvScheduleList), "钢琴A班"));
        TeacherSubmitCommentActivity comments = next(main, TeacherSubmitCommentActivity.class);
        android.widget.ListView list = comments.findViewById(R.id.rlw_header);
        // Children 1 and 2 of the list are the two students in order; child 0 is not a student
        // row.
        assertEquals(Arrays.asList("张小明", "刘小红"), Arrays.asList(text(list, 1, R.id.tv_student_name), text(list, 2, R.id.tv_student_name)));
        ((android.widget.RatingBar) list.getChildAt(1).findViewById(R.id.rating_bar)).setRating(4);
        ((TextView) list.getChildAt(1).findViewById(R.id.et_comment)).setText("节奏很稳");
        click(find(comments.getWindow().getDecorView(), "提交"));
        assertTrue(comments.isFinishing());
        JsonObject c = backend.store.find("practiceComments", "studentId", 3);
        assertEquals(4, c.get("star").getAsInt());
        assertEquals("节奏很稳", c.get("comment").getAsString());
        // The second student, left without a comment, is still stored, with the default comment
        // text.
        assertEquals("空", backend.store.find("practiceComments", "studentId", 4).get("comment").getAsString());
    }

    @Test
    public void theCalendarShowsATeachersPracticeOfTheDay() throws Exception {
        signIn("13800000002", "teacher");
        // Worked case: on the 15th, other is the 1st; on the 1st, it is the 2nd, so other is
        // always a different day of the same month.
        LocalDate other = LocalDate.now().getDayOfMonth() == 1 ? LocalDate.now().plusDays(1) : LocalDate.now().withDayOfMonth(1);
        practice(2).addProperty("date", other.toString());
        practice(2).addProperty("status", 1);
        practice(2).addProperty("teacherId", 2);
        MainActivity main = tab(2);
        // Today's online list shows session 3's class, its students joined by the list separator
        // and its times, while the offline list shows practice 5.
        assertTrue(texts(main.findViewById(R.id.rvScheduleList)).containsAll(Arrays.asList("小提琴B班", "张小明、刘小红", "10:00", "11:00")));
        assertTrue(texts(main.findViewById(R.id.offlineScheduleList)).containsAll(Arrays.asList("钢琴A班", "星光音乐培训中心", "16:00")));
        // the days of the month with a session are marked
        Object calendar = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.sybetra.music.training.course.CourseFragment).findFirst().get();
        java.lang.reflect.Field hints = calendar.getClass().getDeclaredField("daysList");
        hints.setAccessible(true);
        assertTrue(((List<?>) hints.get(calendar)).containsAll(Arrays.asList(LocalDate.now().getDayOfMonth(), other.getDayOfMonth())));
        tapDay(main, other);
        // On other the online list shows only practice 2, moved there above, and the offline block
        // is hidden.
        assertEquals(Arrays.asList("钢琴A班", "刘小红", "星光音乐培训中心", "09:00", " - ", "10:00"), texts(main.findViewById(R.id.rvScheduleList)));
        assertEquals(View.GONE, main.findViewById(R.id.rel_offline).getVisibility());
        // a day with no session shows neither list: nothing of the day shown before stays
        tapDay(main, LocalDate.now());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rel_offline).getVisibility());
        // From the 1st, steps forward past yesterday, today, tomorrow and other; for example,
        // today the 2nd with other the 1st gives the 4th.
        LocalDate empty = LocalDate.now().withDayOfMonth(1);
        while (Arrays.asList(LocalDate.now().minusDays(1), LocalDate.now(), LocalDate.now().plusDays(1), other).contains(empty)) empty = empty.plusDays(1);
        tapDay(main, empty);
        assertEquals(View.GONE, main.findViewById(R.id.rel_offline).getVisibility());
        // On a day with no session the offline block is hidden and the no-task view is shown.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlNoTask).getVisibility());
    }

    /**
     * The student screen is built from the intent the course screen started, through a controller,
     * so it can be paused and resumed later to reload.
     */
    @Test
    public void aTeacherAddsAStudentAndSignsThemIn() throws Exception {
        signIn("13800000002", "teacher");
        MainActivity main = tab(2);
        click(row(main.findViewById(R.id.offlineScheduleList), "钢琴A班"));
        CourseAdjustmentActivity course = next(main, CourseAdjustmentActivity.class);
        click(course, R.id.class_student);
        org.robolectric.android.controller.ActivityController<StudentMessageActivity> back =
                org.robolectric.Robolectric.buildActivity(StudentMessageActivity.class, started(course)).setup();
        idle(0);
        StudentMessageActivity students = back.get();
        RecyclerView grid = students.findViewById(R.id.studentMesRecycle);
        // Child 2 comes after the two students' tiles, and tapping it opens the screen for
        // choosing another student.
        click(grid.getChildAt(2));
        SelectStudentActivity select = next(students, SelectStudentActivity.class);
        RecyclerView all = select.findViewById(R.id.selectStuRecycle);
        assertEquals(Arrays.asList("张小明", "刘小红", "陈小刚"), texts(all));
        click(row(all, "陈小刚"));
        click(select, R.id.signinText);
        assertTrue(select.isFinishing());
        assertEquals(3, practice(5).getAsJsonArray("studentIds").size());
        // Pausing and resuming reloads the grid, which then lists the third student added to
        // practice 5.
        back.pause().resume();
        idle(0);
        assertEquals(Arrays.asList("张小明", "刘小红", "陈小刚"), texts(grid));
        click(students, R.id.signinText);
        // The first click switches the button's label; the student at child 1 is then chosen, and
        // the next click stores only that student's id, 4.
        assertEquals("完成", ((TextView) students.findViewById(R.id.signinText)).getText().toString());
        click(grid.getChildAt(1));
        click(students, R.id.signinText);
        assertEquals("[4]", practice(5).getAsJsonArray("signedIds").toString());
    }

    /**
     * The course screen shows practice 5's class, place, teacher, count and students; the first
     * group is expanded so its comment box exists to fill in.
     */
    @Test
    public void aTeacherCommentsOnAnOfflinePracticeCourse() throws Exception {
        signIn("13800000002", "teacher");
        MainActivity main = tab(2);
        click(row(main.findViewById(R.id.offlineScheduleList), "钢琴A班"));
        CourseAdjustmentActivity course = next(main, CourseAdjustmentActivity.class);
        assertTrue(texts(course).containsAll(Arrays.asList("钢琴A班", "星光音乐培训中心", "李老师", "2人", "张小明", "刘小红")));
        android.widget.ExpandableListView list = course.findViewById(R.id.recycleViews);
        list.expandGroup(0);
        idle(0);
        ((TextView) list.findViewById(R.id.editetxts)).setText("手型有进步");
        click(course, R.id.commit_comment);
        assertTrue(course.isFinishing());
        JsonObject c = backend.store.find("practiceComments", "studentId", 3);
        assertEquals("手型有进步", c.get("comment").getAsString());
        // The comment is stored for student 3 under practice 5, and submitting closes the course
        // screen.
        assertEquals(5, c.get("practiceId").getAsInt());
    }
}
