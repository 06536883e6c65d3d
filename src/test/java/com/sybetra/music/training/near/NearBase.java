package com.sybetra.music.training.near;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sybetra.music.training.AppTest;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.near.activity.OrganizeDetailActivity;
import com.sybetra.music.training.near.adapter.OrganizeAdapter;
import com.sybetra.music.training.near.bean.OrganizeData;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The Home tab's screens as a student or visitor reaches them, for NearTest and NearRulesTest. */
abstract class NearBase extends AppTest {

    /** Permissions the user granted on an earlier start. */
    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The main screen on its Home tab, for a student (or a visitor when phone is null). */
    MainActivity home(String phone) {
        grant("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        if (phone != null) signIn(phone, "student");
        MainActivity main = start(MainActivity.class);
        idle(200);
        return main;
    }

    static RecyclerView feed(Activity main) {
        return main.findViewById(R.id.nestedScrollView);
    }

    /** The names of the home feed's rows (institutions by name, content by title). */
    static List<String> names(Activity main) {
        List<String> out = new ArrayList<>();
        for (OrganizeData.MechanismListBean b : ((OrganizeAdapter) feed(main).getAdapter()).getData()) {
            out.add(b.getMechanismName() != null ? b.getMechanismName() : b.getContentTitle());
        }
        return out;
    }

    /** The view of a list's row, scrolled into sight. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next intent the screen started, whatever it names (an app, a dialer, a page). */
    static Intent sent(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Taps the shown text, as a finger on it would reach the first clickable view holding it. */
    static void clickText(View root, String text) {
        for (View v : root.getTouchables()) {
            if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
                click(v);
                return;
            }
        }
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        while (!v.isClickable()) v = (View) v.getParent();
        click(v);
    }

    /** The detail of the nearest institution, opened from the home feed. */
    OrganizeDetailActivity detail(String phone) throws Exception {
        MainActivity main = home(phone);
        click(row(feed(main), 1));
        return (OrganizeDetailActivity) follow(started(main));
    }
}
