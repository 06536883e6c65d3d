/*
 * Drives the Me tab for each signed-in role and for a visitor, then checks the texts and views it
 * shows and the rows the backend store holds. Each test opens the tab afresh with meTab, so the
 * role comes only from the phone and identity passed in. The per-role card and menu are compared
 * by visible text, the QR dialog is opened and closed, the device self-test is stepped through
 * with one dialog button, and the payment test row is tapped and its toast awaited before the
 * store is read.
 */
package com.sybetra.music.training.me;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.sybetra.music.training.R;
import com.sybetra.music.training.homepage.activity.ManagerSelectOrganizaActivity;
import com.sybetra.music.training.me.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 96, 103, 114, 120: the Me tab's card and menu per role, the public account, the device self-test, the test order. */
public class MeTabTest extends MeScreens {

    @Test
    public void eachRoleSeesItsCardAndMenu() {
        List<String> student = texts(meTab("13800000003", "student").getView());
        assertTrue(student.toString(), student.containsAll(java.util.Arrays.asList("张小明", "课程评价", "陪练记录", "我的订单", "我的优惠券",
                "我的收藏", "我的会员", "支付宝支付测试", "设备检测", "帮助与反馈", "设置")));

        // meTab is called again in the same test, signing in as the teacher and starting a new
        // main screen, so the student's fragment above is no longer used.
        MeFragment teacher = meTab("13800000002", "teacher");
        List<String> shown = texts(teacher.getView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("李老师", "星光音乐培训中心", "讲课记录", "课程计划", "选择学生", "个人风采", "教师数据")));
        assertFalse(shown.contains("我的订单"));
        assertEquals(View.GONE, teacher.getView().findViewById(R.id.saoma).getVisibility());
        assertEquals(View.GONE, teacher.getView().findViewById(R.id.relative_message).getVisibility());

        // The third sign-in, as manager, starts yet another main screen; the assertions from here
        // on read only this fragment.
        MeFragment manager = meTab("13800000001", "manager");
        shown = texts(manager.getView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("王校长", "机构风采", "机构数据", "切换机构")));
        assertFalse(shown.contains("讲课记录"));
        // The view with id manager_me_coupon is the one whose click must start
        // ManagerSelectOrganizaActivity for a manager.
        click(manager.getView().findViewById(R.id.manager_me_coupon));
        assertEquals(ManagerSelectOrganizaActivity.class.getName(), started(manager.getActivity()).getComponent().getClassName());
        // Settings sits in the menu list rather than at a fixed id, so its row is found by title
        // and tapped with a real down and up touch.
        tapMenu(manager, "设置");
        assertEquals(SettingActivity.class.getName(), started(manager.getActivity()).getComponent().getClassName());
    }

    @Test
    public void visitorHasNoMenu() {
        MeFragment me = meTab(null, null);
        assertEquals(View.GONE, me.getView().findViewById(R.id.relative_message).getVisibility());
        // A visitor's menu list exists but its adapter holds zero rows, so the count is read from
        // the adapter, not from the laid-out children.
        assertEquals(0, ((android.support.v7.widget.RecyclerView) me.getView().findViewById(R.id.recycler_view_me_fragment)).getAdapter().getItemCount());
    }

    @Test
    public void studentOpensThePublicAccountQrCode() {
        MeFragment me = meTab("13800000003", "student");
        click(me.getView().findViewById(R.id.qr_view));
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr.isShowing());
        click(qr.findViewById(R.id.iv_cancel));
        assertFalse(qr.isShowing());
    }

    @Test
    public void deviceSelfTestRunsMicrophoneSpeakerAndNetwork() {
        // The storage and recording permissions are granted before the tab opens, so the recording
        // step of the self-test is reached without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        MeFragment me = meTab("13800000002", "teacher");
        tapMenu(me, "设备检测");
        Dialog d = ShadowDialog.getLatestDialog();
        // One button drives every step of the self-test; its label changes per step, so this
        // single reference is clicked again and again.
        View next = d.findViewById(R.id.btn_text);
        click(next);
        assertTrue(texts(d.getWindow().getDecorView()).contains("麦克风检测"));
        click(next);                       // 开始录音
        assertEquals("结束录音", ((android.widget.TextView) next).getText().toString());
        click(next);                       // 结束录音: the recording is played back
        assertTrue(texts(d.getWindow().getDecorView()).contains("扬声器检测"));
        click(d.findViewById(R.id.confirm)); // 有声音: on to the network
        assertTrue(texts(d.getWindow().getDecorView()).contains("正在检测网络"));
        // The network result is posted with a delay, so the looper is run one second ahead before
        // the good-network text is expected.
        idle(1000);
        assertTrue(texts(d.getWindow().getDecorView()).contains("网络状况良好"));
    }

    @Test
    public void testOrderIsNotPaid() throws Exception {
        MeFragment me = meTab("13800000003", "student");
        tapMenu(me, "支付宝支付测试");
        // waitForToast polls at most 300 times with 10 ms sleeps, about three seconds, and returns
        // quietly on timeout, which is why the next line asserts the toast again.
        waitForToast("支付失败");
        assertTrue(ShadowToast.showedToast("支付失败"));
        // The first payments row is the one this tap created: 0.01 in total and not paid, and
        // since payment failed sendOrder never appears among the backend calls.
        JsonObject payment = backend.store.list("payments").get(0);
        assertEquals(0.01, payment.get("total_amount").getAsDouble(), 0);
        assertFalse(payment.get("paid").getAsBoolean());
        assertFalse(backend.calls.contains("sendOrder"));
    }
}
