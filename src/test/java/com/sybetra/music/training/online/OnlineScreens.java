package com.sybetra.music.training.online;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.sybetra.music.training.AppTest;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.application.activity.CourseLobbyActivity;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.sybetra.music.training.yunXinSDK.util.VideoUtil;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The screens of the application tab, the lobby, the online room and practice sessions, as tests reach them. */
public abstract class OnlineScreens extends AppTest {

    /** The NetEase stand-in lives as long as the test process: empty its rooms and sign out after each test. */
    @After
    public void leaveRooms() throws Exception {
        java.lang.reflect.Field rooms = AVChatManager.class.getDeclaredField("rooms");
        rooms.setAccessible(true);
        ((java.util.Map<?, ?>) rooms.get(null)).clear();
        com.netease.nimlib.sdk.NIMClient.pushStatus(com.netease.nimlib.sdk.StatusCode.UNLOGIN, null);
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }


    /** The row of the innermost list that shows text. */
    static View row(View root, String text) {
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }


    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Answers the message dialog that is open with its positive button. */
    static void agree() {
        click(((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE));
    }

    /** Turns the wheels of the picker that is open to the given positions and confirms. */
    static void pick(int... positions) {
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0);
        LinearLayout wheels = (LinearLayout) root.getChildAt(1);
        for (int i = 0, w = 0; i < wheels.getChildCount(); i++) {
            if (wheels.getChildAt(i) instanceof NumberPicker) ((NumberPicker) wheels.getChildAt(i)).setValue(positions[w++]);
        }
        click(((ViewGroup) root.getChildAt(0)).getChildAt(2));
    }

    JsonObject practice(int id) {
        return backend.store.find("practices", "practiceId", id);
    }

    /** The lobby as a teacher or student reaches it: the application tab, then the hall. */
    static CourseLobbyActivity lobby() throws Exception {
        MainActivity main = tab(3);
        click(row(main.findViewById(R.id.rv_app), "预约大厅"));
        return next(main, CourseLobbyActivity.class);
    }

    /** Signs in as the login screen does, NetEase IM included. */
    void online(String phone, String identity) {
        signIn(phone, identity);
        VideoUtil.initNet(RuntimeEnvironment.getApplication());
        idle(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.READ_PHONE_STATE",
                "android.permission.RECORD_AUDIO");
    }

    /** Session 3 (online, today) runs from minutes after now for an hour (not tried where that hour leaves today). */
    void startsIn(int minutes) {
        org.junit.Assume.assumeTrue(LocalTime.now().isAfter(LocalTime.of(1, 15)) && LocalTime.now().isBefore(LocalTime.of(22, 45)));
        LocalTime start = LocalTime.now().plusMinutes(minutes).withSecond(0).withNano(0);
        practice(3).addProperty("startTime", start.toString());
        practice(3).addProperty("endTime", start.plusHours(1).toString());
    }

    /** Session 3's row in a student's course list (scrolled to). */
    View session(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.rvCourse);
        String time = practice(3).get("startTime").getAsString() + "-" + practice(3).get("endTime").getAsString();
        for (int i = 0; find(list, time) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(0);
        }
        return row(list, time);
    }

    /** What another account, on another device, is told. */
    static List<String> member(String account) {
        List<String> heard = new ArrayList<>();
        new MsgServiceObserve(account).observeCustomNotification(n -> heard.add(n.getFromAccount() + ":" + n.getContent()), true);
        return heard;
    }

    /** A member's join, reported to nobody. */
    static void join(String account, String room) {
        new AVChatManager(account).joinRoom2(room, AVChatType.VIDEO, new AVChatCallback<com.netease.nimlib.sdk.avchat.model.AVChatData>() {
            public void onSuccess(com.netease.nimlib.sdk.avchat.model.AVChatData data) {
            }

            public void onFailed(int code) {
            }

            public void onException(Throwable exception) {
            }
        });
        idle(0);
    }

    static void send(String from, String to, String content) {
        CustomNotification n = new CustomNotification();
        n.setSessionId(to);
        n.setContent(content);
        new MsgService(from).sendCustomNotification(n);
        idle(0);
    }

    static String text(ViewGroup list, int child, int id) {
        return ((TextView) list.getChildAt(child).findViewById(id)).getText().toString();
    }

    /** Taps a day on the month calendar of the practice tab (paging to its month first). */
    static void tapDay(Activity screen, LocalDate day) {
        android.support.v4.view.ViewPager month = screen.findViewById(R.id.mcvCalendar);
        LocalDate today = LocalDate.now();
        month.setCurrentItem(month.getCurrentItem() + (day.getYear() - today.getYear()) * 12 + day.getMonthValue() - today.getMonthValue(), false);
        idle(0);
        View grid = null;
        for (int i = 0; i < month.getChildCount(); i++) if (month.getChildAt(i).getLeft() == month.getScrollX()) grid = month.getChildAt(i);
        int cell = day.getDayOfMonth() - 1 + day.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        float x = (cell % 7 + .5f) * grid.getWidth() / 7, y = (cell / 7 + .5f) * grid.getHeight() / 6;
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 1, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }
}
