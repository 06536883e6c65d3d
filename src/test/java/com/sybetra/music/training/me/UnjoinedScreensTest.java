/*
 * Opens screens directly, without reaching them from another screen, and checks what each one
 * shows. The device test leads to the microphone test, where tapDown and tapUp send a raw press
 * and release to the record button so it is held for just over a second. Three static pages are
 * opened after a student signs in, and each is checked for one fixed text.
 */
package com.sybetra.music.training.me;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.me.activity.DeviceTestActivity;
import com.sybetra.music.training.me.activity.ManagerTeacherDataActivity;
import com.sybetra.music.training.me.activity.MeCourseAdjustActivity;
import com.sybetra.music.training.me.activity.MicrophoneTestActivity;
import com.sybetra.music.training.me.activity.TicketDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 115, 121–123: screens nothing in the app starts (see the closing note), opened on their own. */
public class UnjoinedScreensTest extends MeScreens {

    @Test
    public void deviceTestScreenRecordsTheMicrophone() throws Exception {
        // The permission is granted before any screen starts, so the microphone screen already
        // holds RECORD_AUDIO when it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        signIn("13800000003", "student");
        DeviceTestActivity screen = start(DeviceTestActivity.class);
        click(screen, R.id.yuyin_test);
        Activity mic = follow(started(screen));
        assertTrue(mic instanceof MicrophoneTestActivity);
        TextView hold = mic.findViewById(R.id.record_btn);
        // The button handles press and release separately, so a plain click cannot hold it.
        // Between the two events, idle(1500) and a real 1100 ms sleep both pass, and the timer is
        // then expected to read 1s.
        tapDown(hold);
        idle(1500);
        Thread.sleep(1100);
        tapUp(hold);
        assertEquals("1s", ((TextView) mic.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(android.view.View.VISIBLE, mic.findViewById(R.id.record_content_layout).getVisibility());
    }

    /**
     * Sends a single ACTION_DOWN at (1, 1), with down time and event time both set to now, so the
     * view sees a press that has not yet been released.
     */
    private static void tapDown(android.view.View v) {
        long now = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    /**
     * Sends the matching ACTION_UP, then runs idle(0) so that anything the release posts is done
     * before the assertions read the views.
     */
    private static void tapUp(android.view.View v) {
        long now = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        idle(0);
    }

    /**
     * Each page is checked only for one of its fixed texts, so the test passes whatever else the
     * page loads.
     */
    @Test
    public void staticPagesOpen() {
        signIn("13800000003", "student");
        assertTrue(texts(start(TicketDetailActivity.class)).contains("优惠券详情"));
        assertTrue(texts(start(MeCourseAdjustActivity.class)).contains("课时调整说明"));
        assertTrue(texts(start(ManagerTeacherDataActivity.class)).contains("暂无教师数据"));
    }
}
