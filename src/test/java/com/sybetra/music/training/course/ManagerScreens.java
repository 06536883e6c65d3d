package com.sybetra.music.training.course;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sybetra.music.training.AppTest;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;

import org.robolectric.shadows.ShadowDialog;

/** The manager's screens reached from the home tab's function grid, and the taps on them. */
public abstract class ManagerScreens extends AppTest {

    /** The first shown view under root with this text, or null. */
    static View find(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    static View find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    /** Taps the text where the user would: the nearest ancestor that handles clicks. */
    static void tap(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    /** In the row (list item) that shows text, taps the view with id. */
    static void tapInRow(View root, String text, int id) {
        View row = find(root, text);
        while (row.findViewById(id) == null) row = (View) row.getParent();
        click(row.findViewById(id));
    }

    /** Signs the manager in and opens an entry of the home tab's function grid. */
    Activity menu(String entry) throws Exception {
        signIn("13800000001", "manager");
        MainActivity main = start(MainActivity.class);
        tap(main.getWindow().getDecorView(), entry);
        return follow(started(main));
    }

    /** Turns the first wheel of the shown picker to index (-1: leave it) and confirms. */
    static void pick(int index) {
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        if (index >= 0) wheel(root).setValue(index);
        View done = d.findViewById(R.id.tv_finish);
        click(done != null ? done : find(root, "完成"));
    }

    static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker p = wheel(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    /** The shared picker of students or teachers: checks the named ones and confirms. */
    static void choose(Activity picker, String... names) {
        for (String name : names) tapInRow(picker.getWindow().getDecorView(), name, R.id.check_box);
        click(picker, R.id.bt_confirm);
    }

    /** The view of the course page at index of the course-class screen. */
    static View page(Activity courses, int index) {
        ViewPager pager = courses.findViewById(R.id.viewpager);
        pager.setCurrentItem(index);
        idle(0);
        return ((Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, index)).getView();
    }

    /** A JSON object written loosely, e.g. {a:1,b:'x'}. */
    static JsonObject json(String text) {
        return new com.google.gson.JsonParser().parse(text).getAsJsonObject();
    }

    JsonObject row(String table, String field, Object value) {
        return backend.store.find(table, field, value);
    }
}
