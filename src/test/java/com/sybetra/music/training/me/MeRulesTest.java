/*
 * Checks rules behind Me-tab screens: whose orders and card a student sees, that a teaching plan
 * row needs both class and time before submit, that no update offer appears without a newer
 * version, and that a cancelled photo pick is refused. Each test signs in a role and starts the
 * screen directly, then reads the screen's texts and the backend stub's store and call list.
 */
package com.sybetra.music.training.me;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.me.activity.ManagerTeacherShowActivity;
import com.sybetra.music.training.me.activity.MyOrderActivity;
import com.sybetra.music.training.me.activity.OrderDetailActivity;
import com.sybetra.music.training.me.activity.TeachingArrangementActivity;
import com.sybetra.music.training.me.activity.VipActivity;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules the Me tab's jobs rest on: whose data a screen sees, what a plan needs, what is refused. */
public class MeRulesTest extends MeScreens {

    @Test
    public void ordersAndCardsAreTheSignedInStudents() {
        signIn("13800000004", "student");
        MyOrderActivity orders = start(MyOrderActivity.class);
        RecyclerView all = orders.findViewById(R.id.recycler);
        // Student 4 sees exactly one order, shown as paid.
        assertEquals(1, all.getAdapter().getItemCount());
        assertTrue(texts(all).contains("已付款"));
        // someone else's order is not there to open
        OrderDetailActivity other = start(OrderDetailActivity.class, new Intent().putExtra("PROMOTIONID", "5").putExtra("ORDER_TYPE", 1));
        // Opening the detail with another order's PROMOTIONID shows none of that order's text.
        assertFalse(texts(other).contains("T20002"));
        // no card and no balance: the screen keeps its empty look
        VipActivity vip = start(VipActivity.class);
        // The scroll view stays visible and the balance is not clickable when the student has
        // neither card nor balance.
        assertEquals(View.VISIBLE, vip.findViewById(R.id.scrollView).getVisibility());
        assertFalse(vip.findViewById(R.id.tv_balance).isClickable());
    }

    @Test
    public void aPlanRowNeedsBothClassAndTime() throws Exception {
        signIn("13800000002", "teacher");
        TeachingArrangementActivity screen = start(TeachingArrangementActivity.class, new Intent().putExtra("ACTIVITY_STATUS", 0));
        // Half a second of idle time lets the arrangement screen load the teacher's existing plan
        // before rows are added.
        idle(500);
        LinearLayout days = screen.findViewById(R.id.ll_weekend);
        RecyclerView rows = screen.findViewById(R.id.rv_custom_course);
        // A day is chosen and a row added, but only its time is set before submit, leaving the
        // class empty.
        click(days.getChildAt(1));
        click(screen, R.id.iv_add_more);
        click(rows.getChildAt(0).findViewById(R.id.ll_class_time));
        click(dialogText("确定"));
        click(screen, R.id.submit);
        // Submit shows the missing-data dialog, never calls postArrangeClassList, and the stub
        // still holds the teacher's single plan.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(screen.getString(R.string.data_missing)));
        assertFalse(backend.calls.contains("postArrangeClassList"));
        assertEquals(1, backend.store.where("arrangePlans", "teacherId", "2").size());
    }

    @Test
    public void noNewerVersionNoOffer() {
        signIn("13800000002", "teacher");
        start(MainActivity.class);
        // The main screen asks for the server version, yet no dialog appears because no newer
        // version exists.
        assertTrue(backend.calls.contains("getServerVersionName"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aPhotoUploadWithoutAPictureIsRefused() {
        signIn("13800000002", "teacher");
        ManagerTeacherShowActivity show = start(ManagerTeacherShowActivity.class);
        click(((RecyclerView) show.findViewById(R.id.photoRecycler)).getChildAt(0));
        Intent picker = shadowOf(show).getNextStartedActivityForResult().intent;
        // A cancelled picker returns a null intent; the screen shows the pick-a-picture toast and
        // the teacher's headUrl keeps its stub value.
        shadowOf(show).receiveResult(picker, Activity.RESULT_CANCELED, null);
        idle(0);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertEquals(backend.base() + "img/user2.png", backend.store.find("teachers", "teacherId", 2).get("headUrl").getAsString());
    }
}
