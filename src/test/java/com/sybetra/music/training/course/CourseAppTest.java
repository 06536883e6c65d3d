package com.sybetra.music.training.course;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.app.Dialog;
import android.widget.NumberPicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.sybetra.music.training.AppTest;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.PollingNotice;
import com.sybetra.music.training.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The course tab's screens as their users reach them, with the lessons of the seed. */
public abstract class CourseAppTest extends AppTest {

    static final String TEACHER = "13800000002", MANAGER = "13800000001";

    static String day(int fromToday) {
        return LocalDate.now().plusDays(fromToday).toString();
    }

    /** Signs in and opens the Course tab of the main screen. */
    protected MainActivity courseTab(String phone, String identity) throws Exception {
        signIn(phone, identity);
        MainActivity main = start(MainActivity.class);
        if ("teacher".equals(identity)) awaitReminder(0);
        click(((ViewGroup) main.findViewById(R.id.ll_activity_main_bottom)).getChildAt(1));
        return main;
    }

    /**
     * A teacher's main screen polls the reminder at once, on the polling timer's thread: waits
     * for the poll after the given count of backend calls and lets the main thread handle its reply.
     */
    protected void awaitReminder(int after) throws Exception {
        for (int i = 0; i < 500 && !backend.calls.subList(Math.min(after, backend.calls.size()), backend.calls.size()).contains("getTeacherPopupInfo"); i++) Thread.sleep(10);
        Thread.sleep(200);
        idle(0);
    }

    /** The reminder poller is a process-wide singleton: it starts, as in a new process, with this run's application. */
    @Before
    public void freshPoller() throws Exception {
        for (String name : new String[]{"mContext", "mCallBack"}) {
            Field f = PollingNotice.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(PollingNotice.getInstance(), "mContext".equals(name) ? RuntimeEnvironment.getApplication() : null);
        }
    }

    private static void poller(String method) throws Exception {
        Method m = PollingNotice.class.getDeclaredMethod(method);
        m.setAccessible(true);
        m.invoke(PollingNotice.getInstance());
    }

    /** The polling timer is never stopped by the app; a test's timer must not poll into later tests. */
    @After
    public void stopPolling() throws Exception {
        poller("unRegistered");
    }

    /**
     * Does now what the teacher's polling timer does every 5 minutes (its timer starts over and
     * polls at once) and returns the reminder it shows, or null.
     */
    protected Dialog remind() throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        int calls = backend.calls.size();
        poller("unRegistered");
        poller("registered");
        awaitReminder(calls);
        return ShadowDialog.getLatestDialog() == before ? null : ShadowDialog.getLatestDialog();
    }

    /** The screen a tap on a view of this one started. */
    protected static Activity opened(Activity from, View tapped) throws Exception {
        click(tapped);
        Intent next = started(from);
        assertNotNull("nothing started", next);
        return follow(next);
    }

    protected static Activity opened(Activity from, int id) throws Exception {
        return opened(from, from.findViewById(id));
    }

    /** The list row (or the view) showing exactly this text. */
    protected static View row(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("\"" + text + "\" not in " + texts(root));
        while (v.getParent() instanceof View && !(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            if (v.hasOnClickListeners()) return v;
            v = (View) v.getParent();
        }
        return v;
    }

    protected static View row(Activity a, String text) {
        return row(a.getWindow().getDecorView(), text);
    }

    static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static View dialogView(int id) {
        return dialog().getWindow().getDecorView().findViewById(id);
    }

    /** Confirms the deduction screen's "agree?" question. */
    protected static void agree() {
        click(((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE));
    }

    /** The wheels of the picker now shown. */
    protected static List<NumberPicker> wheels() {
        List<NumberPicker> out = new ArrayList<>();
        collectWheels(dialog().getWindow().getDecorView(), out);
        return out;
    }

    private static void collectWheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectWheels(((ViewGroup) v).getChildAt(i), out);
    }

    /** Turns a wheel to a value as a finger would (its listener hears of it). */
    protected static void turn(NumberPicker wheel, int value) throws Exception {
        int old = wheel.getValue();
        wheel.setValue(value);
        Field f = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        f.setAccessible(true);
        NumberPicker.OnValueChangeListener l = (NumberPicker.OnValueChangeListener) f.get(wheel);
        if (l != null) l.onValueChange(wheel, old, value);
    }

    protected static List<View> find(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id && root.getVisibility() == View.VISIBLE) out.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(find(((ViewGroup) root).getChildAt(i), id));
        return out;
    }

    /** The row of the lesson on that day at that time in the course home's list. */
    protected static View lessonRow(Activity main, int fromToday, String time) {
        android.support.v7.widget.RecyclerView list = main.findViewById(R.id.rvCourse);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(0);
            View row = row(main, fromToday, time);
            if (row != null) return row;
        }
        throw new AssertionError("no lesson " + day(fromToday) + " " + time);
    }

    private static View row(Activity main, int fromToday, String time) {
        for (View date : find(main.getWindow().getDecorView(), R.id.tv_date)) {
            if (!((TextView) date).getText().toString().startsWith(day(fromToday))) continue;
            for (View t : find((View) date.getParent(), R.id.tv_time))
                if (time.equals(((TextView) t).getText().toString())) {
                    View row = t;
                    while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
                    return row;
                }
        }
        return null;
    }

    /** Taps a lesson in the course home and opens the screen it starts. */
    protected Activity openLesson(MainActivity main, int fromToday, String time) throws Exception {
        return opened(main, lessonRow(main, fromToday, time));
    }

    protected JsonObject schedule(int id) {
        return backend.store.find("schedules", "scheduleId", id);
    }

    /** Moves a seeded lesson to another day (so it is over, or still to come, whatever the hour). */
    protected void moveLesson(int id, int fromToday) {
        schedule(id).addProperty("date", day(fromToday));
    }

    protected int lessonsLeft(int studentId) {
        return backend.store.find("studentCourses", "studentId", studentId).get("leaveCourseNum").getAsInt();
    }

    protected static void assertShown(Activity a, String text) {
        if (!texts(a).contains(text)) throw new AssertionError("\"" + text + "\" not in " + texts(a));
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void assertText(String expected, Activity a, int id) {
        assertEquals(expected, text(a, id));
    }
}
