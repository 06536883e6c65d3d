package com.sybetra.music.training.me;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybetra.music.training.AppTest;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the Me tab's tests: reaching the tab, tapping its menu rows, waiting for a worker thread. */
public abstract class MeScreens extends AppTest {

    /** Signs in (or stays a visitor, phone null), opens the main screen and taps its last tab, Me. */
    MeFragment meTab(String phone, String identity) {
        if (phone != null) signIn(phone, identity);
        MainActivity main = start(MainActivity.class);
        ViewGroup bar = main.findViewById(R.id.ll_activity_main_bottom);
        click(bar.getChildAt(bar.getChildCount() - 1));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MeFragment) return (MeFragment) f;
        return null;
    }

    /** Taps the menu row showing the title, as a finger would (down and up on the row). */
    static void tapMenu(MeFragment me, String title) {
        RecyclerView rv = me.getView().findViewById(R.id.recycler_view_me_fragment);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (texts(row).contains(title)) {
                tap(rv, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
                return;
            }
        }
        throw new AssertionError("no menu row " + title + " in " + texts(rv));
    }

    static void tap(View v, float x, float y) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }

    /** Lets a worker thread of the app finish and the main looper handle what it posted, until the toast shows. */
    static void waitForToast(String text) throws InterruptedException {
        for (int i = 0; i < 300 && !ShadowToast.showedToast(text); i++) {
            Thread.sleep(10);
            idle(0);
        }
    }

    /** The view of the showing dialog whose text is the given one. */
    static View dialogText(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return find(d.getWindow().getDecorView(), text);
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
