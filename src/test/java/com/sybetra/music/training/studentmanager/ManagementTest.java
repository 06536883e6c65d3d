package com.sybetra.music.training.studentmanager;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.sybetra.music.training.AppTest;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;

import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertTrue;

/** What the management tests share: the manager's way in through the function grid, rows, pickers. */
public abstract class ManagementTest extends AppTest {

    /** Signs the manager in, opens the main screen and taps the grid's function of that name. */
    protected Activity openFromGrid(String name) throws Exception {
        signIn("13800000001", "manager");
        MainActivity main = start(MainActivity.class);
        click(row(main.findViewById(R.id.rv_menu), name).findViewById(R.id.ll_item));
        return follow(started(main));
    }

    /** The list row that shows the text. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** Turns the open picker's wheel to the option and confirms. */
    protected static void pick(String option) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker wheel = wheel(picker);
        int index = Arrays.asList(wheel.getDisplayedValues()).indexOf(option);
        assertTrue(option + " not offered", index >= 0);
        wheel.setValue(index);
        click(picker.findViewById(R.id.tv_finish));
    }

    private static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker p = wheel(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    /** Confirms the latest yes/no dialog (DeleteTeacherDialog). */
    protected static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.confirm_btn));
    }

    /** The popup window shown last (a drop-down). */
    protected static View popup() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    protected JsonObject row(String table, String field, Object value) {
        return backend.store.find(table, field, value);
    }
}
