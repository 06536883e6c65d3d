/*
 * Tests the lesson screens of the Me tab for a teacher and a student: this month's evaluations and
 * teaching records, the teacher's weekly plan, placing students into a lesson and a student's
 * training plan. lessonsThisMonth moves every stored lesson to today so month views find them, and
 * plan waits half a second for the institution to load. pick gathers the NumberPickers of the
 * latest dialog in view-tree order, sets the first ones to given rows and presses 确定. Results are
 * read from shown texts and from the rows the backend store holds after submit.
 */
package com.sybetra.music.training.me;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.sybetra.music.training.R;
import com.sybetra.music.training.me.activity.StudentSelectActivity;
import com.sybetra.music.training.me.activity.TeachingArrangementActivity;
import com.sybetra.music.training.me.widget.WeekDatePicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 109–113: lesson evaluations and teaching records by month, the teacher's plan, students in its lessons, a student's training plan. */
public class TeachingTest extends MeScreens {

    /**
     * Signs in with the given account, taps the titled menu row and follows the intent it starts.
     */
    private Activity fromMenu(String phone, String identity, String title) throws Exception {
        MeFragment me = meTab(phone, identity);
        tapMenu(me, title);
        return follow(started(me.getActivity()));
    }

    /** Opens the plan screen from the menu; its institution is loaded half a second after it opens. */
    private TeachingArrangementActivity plan(String phone, String identity, String title) throws Exception {
        TeachingArrangementActivity a = (TeachingArrangementActivity) fromMenu(phone, identity, title);
        idle(500);
        return a;
    }

    /** Spins the wheels of the showing picker to the given rows and confirms. */
    private static void pick(int... rows) {
        Dialog d = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(d.getWindow().getDecorView(), wheels);
        // rows[i] goes to the i-th wheel found depth-first, so pick(12, 0) sets the first two
        // wheels; passing more rows than there are wheels throws IndexOutOfBoundsException.
        for (int i = 0; i < rows.length; i++) wheels.get(i).setValue(rows[i]);
        click(dialogText("确定"));
    }

    private static void collect(View v, List<NumberPicker> out) {
        // A NumberPicker is itself a ViewGroup, so the else keeps the search from descending into
        // its inner views.
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private void lessonsThisMonth() {
        // Every schedules row gets today's date in ISO form, so screens filtered by the current
        // month always include them.
        for (JsonObject l : backend.store.list("schedules")) l.addProperty("date", LocalDate.now().toString());
    }

    @Test
    public void myLessonEvaluationsThisMonth() throws Exception {
        lessonsThisMonth();
        Activity screen = fromMenu("13800000003", "student", "课程评价");
        ExpandableListView list = screen.findViewById(R.id.rvCommentList);
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("钢琴A班", "10", "星光音乐培训中心")));
        list.expandGroup(0);
        idle(0);
        // The evaluation text is only laid out once group 0 is expanded and the looper has run.
        assertTrue(texts(list).toString(), texts(list).contains("评价：手型稳定了，继续练习音阶"));
    }

    @Test
    public void myTeachingRecordsThisMonth() throws Exception {
        lessonsThisMonth();
        Activity screen = fromMenu("13800000002", "teacher", "讲课记录");
        ExpandableListView list = screen.findViewById(R.id.rvCommentList);
        assertTrue(texts(list).toString(), texts(list).containsAll(java.util.Arrays.asList("星光音乐培训中心", "1")));
        list.expandGroup(0);
        idle(0);
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("钢琴A班", "张小明,刘小红")));
        // Group 0 of the teaching records holds exactly four child rows.
        assertEquals(4, list.getExpandableListAdapter().getChildrenCount(0));
    }

    @Test
    public void planMyTeachingWeek() throws Exception {
        TeachingArrangementActivity screen = plan("13800000002", "teacher", "课程计划");
        assertTrue(texts(screen).contains("星光音乐培训中心"));
        LinearLayout days = screen.findViewById(R.id.ll_weekend);
        RecyclerView rows = screen.findViewById(R.id.rv_custom_course);
        // Day 5 of the weekday strip, with day 0 Monday, is Saturday, which already holds 钢琴A班
        // from 10:00 to 11:00.
        click(days.getChildAt(5));
        assertTrue(texts(rows).containsAll(java.util.Arrays.asList("钢琴A班", "10:00-11:00")));
        // Monday: 小提琴B班 at 18:00
        click(days.getChildAt(0));
        click(screen, R.id.iv_add_more);
        click(rows.getChildAt(0).findViewById(R.id.ll_class_name));
        // Row 1 of the class wheel is 小提琴B班, and time wheels 12 and 0 give 18:00-19:00, as the
        // next assertion shows.
        pick(1);
        click(rows.getChildAt(0).findViewById(R.id.ll_class_time));
        pick(12, 0);
        assertTrue(texts(rows).containsAll(java.util.Arrays.asList("小提琴B班", "18:00-19:00", "1人")));
        click(screen, R.id.submit);
        // Submit shows the CourseReset dialog and stores two plans for teacher 2: Saturday's and
        // the new Monday one with class_id 2 at institution 1.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(screen.getString(R.string.CourseReset)));
        List<JsonObject> plans = backend.store.where("arrangePlans", "teacherId", "2");
        assertEquals(2, plans.size());
        JsonObject monday = backend.store.find("arrangePlans", "week", "周一");
        assertEquals("2", monday.get("class_id").getAsString());
        assertEquals("18:00", monday.get("curriculum_start_time").getAsString());
        assertEquals(1, monday.get("mechanism_id").getAsInt());
    }

    @Test
    public void putStudentsIntoMyLesson() throws Exception {
        // Saturday's plan is deep-copied so renaming the copy to 周日 leaves the stored Saturday row
        // as it was.
        JsonObject sundayPlan = backend.store.find("arrangePlans", "week", "周六").deepCopy();
        sundayPlan.addProperty("week", "周日");
        backend.store.add("arrangePlans", null, sundayPlan);
        TeachingArrangementActivity screen = plan("13800000002", "teacher", "选择学生");
        // next(MONDAY) is strictly after today, so on a Wednesday it is five days on and saturday
        // ten days on, while on a Monday it is seven days on and saturday twelve.
        LocalDate saturday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).plusDays(5);
        // The picker's first child holds one view per day, each tagged with its date string.
        ViewGroup days = (ViewGroup) ((WeekDatePicker) screen.findViewById(R.id.date_picker)).getChildAt(0);
        RecyclerView rows = screen.findViewById(R.id.rv_custom_course);
        // next Sunday, the picker's last day, holds its lessons too
        click(days.getChildAt(days.getChildCount() - 1));
        assertEquals(saturday.plusDays(1).toString(), days.getChildAt(days.getChildCount() - 1).getTag().toString());
        assertTrue(texts(rows).toString(), texts(rows).contains("钢琴A班"));
        // The day whose tag equals saturday is found by tag, not position, and clicked.
        for (int i = 0; i < days.getChildCount(); i++) if (saturday.toString().equals(days.getChildAt(i).getTag().toString())) click(days.getChildAt(i));
        assertTrue(texts(rows).toString(), texts(rows).contains("钢琴A班"));
        click(rows.getChildAt(0).findViewById(R.id.ll_students));
        StudentSelectActivity select = (StudentSelectActivity) follow(started(screen));
        // The student row's text is name and phone separated by two spaces, and find needs an
        // exact match.
        click(find(select.findViewById(R.id.lv_student), "张小明  13800000003"));
        click(select, R.id.submit);
        assertTrue(select.isFinishing());
        assertTrue(texts(rows).contains("张小明"));
        click(screen, R.id.submit);
        // Submitting stores a practiceArrangements row dated that Saturday, naming the student and
        // teacherId 2.
        JsonObject put = backend.store.find("practiceArrangements", "curriculumDate", saturday.toString());
        assertEquals("张小明", put.get("studentName").getAsString());
        assertEquals(2, put.get("teacherId").getAsInt());
        // at another institution with no lessons, none of the first one's stay
        JsonObject alsoAtWangjing = backend.store.find("teachers", "teacherId", 2).deepCopy();
        alsoAtWangjing.addProperty("mechanismId", 2);
        backend.store.add("teachers", null, alsoAtWangjing);
        click(screen, R.id.organize_pick);
        pick(1);
        assertEquals("星光音乐(望京校区)", ((android.widget.TextView) screen.findViewById(R.id.tv_organize_name)).getText().toString());
        assertTrue(texts(rows).toString(), !texts(rows).contains("钢琴A班"));
    }

    @Test
    public void planMyTraining() throws Exception {
        TeachingArrangementActivity screen = plan("13800000003", "student", "陪练记录");
        LinearLayout days = screen.findViewById(R.id.ll_weekend);
        RecyclerView rows = screen.findViewById(R.id.rv_custom_course);
        // The student's Saturday already holds 钢琴A班; day 2 is Wednesday, stored as 周三.
        click(days.getChildAt(5));
        assertTrue(texts(rows).contains("钢琴A班"));
        click(days.getChildAt(2));
        click(screen, R.id.iv_add_more);
        click(rows.getChildAt(0).findViewById(R.id.ll_class_name));
        pick(0);
        click(rows.getChildAt(0).findViewById(R.id.ll_class_time));
        // Class wheel row 0 is 钢琴A班 and time wheels 13 and 6 give a 19:30 start, as the stored
        // plan shows.
        pick(13, 6);
        click(screen, R.id.submit);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(screen.getString(R.string.TrainingReset)));
        JsonObject wednesday = backend.store.find("studentPlans", "week", "周三");
        assertEquals("19:30", wednesday.get("curriculum_start_time").getAsString());
        assertEquals("钢琴A班", wednesday.get("class_name").getAsString());
        // After submit the store holds two training plans for userId 3: the existing Saturday one
        // and the new Wednesday one.
        assertEquals(2, backend.store.where("studentPlans", "userId", "3").size());
    }
}
