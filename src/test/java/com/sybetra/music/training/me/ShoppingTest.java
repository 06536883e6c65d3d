/*
 * Exercises a student's shopping screens from the Me tab: coupons, collections, orders with their
 * detail, payment and group members, and the VIP card. Every test signs in as phone 13800000003,
 * whose rows the store queries pick by userId 3. fromMenu opens a screen by its menu title, page
 * finds a tab's fragment by class and list reaches a fragment's RecyclerView by id. Removals and
 * payments are checked both on screen and in the backend store's rows.
 */
package com.sybetra.music.training.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.me.activity.MyCollectionActivity;
import com.sybetra.music.training.me.activity.MyOrderActivity;
import com.sybetra.music.training.me.activity.OrderDetailActivity;
import com.sybetra.music.training.me.activity.PinTuanPeopleActivity;
import com.sybetra.music.training.me.activity.VipActivity;
import com.sybetra.music.training.me.activity.VipCostDetailActivity;
import com.sybetra.music.training.me.fragment.ContentCollectonFragment;
import com.sybetra.music.training.me.fragment.OrderAllFragment;
import com.sybetra.music.training.me.fragment.OrderAlreadyFragment;
import com.sybetra.music.training.me.fragment.OrderNoPayFragment;
import com.sybetra.music.training.me.fragment.OrganizaCollectionFragment;
import com.sybetra.music.training.near.activity.OrganizeDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 104–108: a student's coupons, collections, orders (detail, payment, group members) and VIP card. */
public class ShoppingTest extends MeScreens {

    /**
     * Signs in as the student, taps the row with the given title and follows the intent it starts.
     */
    private Activity fromMenu(String title) throws Exception {
        MeFragment me = meTab("13800000003", "student");
        tapMenu(me, title);
        return follow(started(me.getActivity()));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(android.support.v4.app.FragmentActivity a, Class<T> type) {
        // Returns the first attached fragment of that class, or null; the unchecked cast is
        // guarded by isInstance, and a fragment counts only once it is added.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        return null;
    }

    private static RecyclerView list(Fragment f, int id) {
        // Throws NullPointerException if the fragment has no view yet.
        return f.getView().findViewById(id);
    }

    @Test
    public void myCouponsOpenTheirInstitution() throws Exception {
        Activity tickets = fromMenu("我的优惠券");
        RecyclerView rv = tickets.findViewById(R.id.rv);
        // The student has one coupon, and tapping it opens the institution detail with the id
        // passed as the string 1 under ORGANIZE_ID_KEY.
        assertEquals(1, rv.getAdapter().getItemCount());
        click(rv.getChildAt(0));
        Intent next = started(tickets);
        assertEquals(OrganizeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("ORGANIZE_ID_KEY"));
    }

    @Test
    public void myCollectionsAndRemovingSome() throws Exception {
        MyCollectionActivity screen = (MyCollectionActivity) fromMenu("我的收藏");
        OrganizaCollectionFragment places = page(screen, OrganizaCollectionFragment.class);
        List<String> shown = texts(places.getView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("星光音乐培训中心", "星光音乐(望京校区)")));
        TextView manage = screen.findViewById(R.id.tv_manage);
        // tv_manage switches the list into select mode, shown by its label turning to 取消.
        click(manage);
        assertEquals("取消", manage.getText().toString());
        RecyclerView rv = list(places, R.id.collection_recy);
        // Ticking the first row and deleting leaves one stored collection, with mechanismId 2, so
        // the removed first row was mechanism 1, whose name then vanishes.
        click(rv.getChildAt(0).findViewById(R.id.select_type));
        click(places.getView().findViewById(R.id.move_collect));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.store.where("collections", "userId", 3).size());
        assertEquals(2, backend.store.where("collections", "userId", 3).get(0).get("mechanismId").getAsInt());
        assertFalse(texts(places.getView()).contains("星光音乐培训中心"));

        ((ViewPager) screen.findViewById(R.id.vp_collection)).setCurrentItem(1);
        idle(0);
        ContentCollectonFragment contents = page(screen, ContentCollectonFragment.class);
        assertTrue(texts(contents.getView()).contains("零基础学钢琴：手型与坐姿"));
        click(manage);
        // select_all ticks every content row, so the delete empties the stored contentCollections
        // for userId 3 and the list, and the toast says nothing is left.
        click(contents.getView().findViewById(R.id.select_all));
        click(contents.getView().findViewById(R.id.move_collect));
        assertTrue(backend.store.where("contentCollections", "userId", 3).isEmpty());
        assertEquals("暂无收藏内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(contents, R.id.collection_recy).getAdapter().getItemCount());
    }

    @Test
    public void untickingOneRowAfterSelectAllKeepsIt() throws Exception {
        MyCollectionActivity screen = (MyCollectionActivity) fromMenu("我的收藏");
        OrganizaCollectionFragment places = page(screen, OrganizaCollectionFragment.class);
        click(screen.findViewById(R.id.tv_manage));
        // select_all then unticking row 0 leaves every row but the first ticked, so after deletion
        // only row 0, mechanismId 1, stays stored.
        click(places.getView().findViewById(R.id.select_all));
        click(list(places, R.id.collection_recy).getChildAt(0).findViewById(R.id.select_type));
        click(places.getView().findViewById(R.id.move_collect));
        assertEquals(1, backend.store.where("collections", "userId", 3).size());
        assertEquals(1, backend.store.where("collections", "userId", 3).get(0).get("mechanismId").getAsInt());
    }

    @Test
    public void myOrdersByStateAndDeletingOne() throws Exception {
        MyOrderActivity orders = (MyOrderActivity) fromMenu("我的订单");
        // All three order tabs are read without paging: the all tab holds two orders, the unpaid
        // tab only the group order and the paid tab only the course package.
        assertEquals(2, list(page(orders, OrderAllFragment.class), R.id.recycler).getAdapter().getItemCount());
        List<String> unpaid = texts(page(orders, OrderNoPayFragment.class).getView());
        assertTrue(unpaid.toString(), unpaid.contains("钢琴体验课三人团") && unpaid.contains("未付款") && !unpaid.contains("小提琴课程包"));
        List<String> paid = texts(page(orders, OrderAlreadyFragment.class).getView());
        assertTrue(paid.toString(), paid.contains("小提琴课程包") && !paid.contains("钢琴体验课三人团"));

        RecyclerView all = list(page(orders, OrderAllFragment.class), R.id.recycler);
        // Row 0 of the all tab is orderId 1, the unpaid group order, so after deleting it the
        // unpaid tab shows its empty view.
        click(all.getChildAt(0).findViewById(R.id.delete));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(backend.store.find("orders", "orderId", 1));
        assertEquals(1, all.getAdapter().getItemCount());
        View empty = page(orders, OrderNoPayFragment.class).getView().findViewById(R.id.emptyRel);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void orderDetailPayAndGroupMembers() throws Exception {
        MyOrderActivity orders = (MyOrderActivity) fromMenu("我的订单");
        RecyclerView unpaid = list(page(orders, OrderNoPayFragment.class), R.id.recycler);
        // Pay on the unpaid row opens that order's detail screen.
        click(unpaid.getChildAt(0).findViewById(R.id.payMoney));
        OrderDetailActivity detail = (OrderDetailActivity) follow(started(orders));
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("T20001", "13800000003", "未付款", "钢琴体验课三人团", "星光音乐培训中心")));
        click(detail, R.id.toPinTuanDetail);
        PinTuanPeopleActivity people = (PinTuanPeopleActivity) follow(started(detail));
        assertTrue(texts(people).containsAll(java.util.Arrays.asList("张小明", "刘小红")));

        // Pay fails in the test, so the awaited toast is 支付失败, the status-6001 toast is also
        // shown, the detail stays open and the stored pay flag stays 0.
        click(detail, R.id.bt_summit);
        waitForToast("支付失败");
        assertTrue(ShadowToast.showedToast("支付宝状态值回调6001"));
        assertFalse(detail.isFinishing());
        assertEquals(0, backend.store.find("orders", "orderId", 1).get("promotionMainPayFlag").getAsInt());

        // a course order lists its courses by institution
        OrderDetailActivity course = start(OrderDetailActivity.class, new Intent().putExtra("PROMOTIONID", "5").putExtra("ORDER_TYPE", 1));
        // A course order opened by PROMOTIONID 5 and ORDER_TYPE 1 shows its course name as the
        // exact text with line breaks around it.
        assertTrue(texts(course).containsAll(java.util.Arrays.asList("已付款", "\n小提琴\n\n")));
    }

    @Test
    public void myVipCardAndItsSpending() throws Exception {
        MeFragment me = meTab("13800000003", "student");
        tapMenu(me, "我的会员");
        // The first tap shows the public account dialog; it is closed before the started VIP
        // screen is followed.
        Dialog qr = ShadowDialog.getLatestDialog();
        click(qr.findViewById(R.id.iv_cancel));
        VipActivity vip = (VipActivity) follow(started(me.getActivity()));
        // The card loads after a delay, so the looper runs one second ahead before balance and
        // card name are read.
        idle(1000);
        List<String> shown = texts(vip);
        assertTrue(shown.toString(), shown.contains("1800.00") && shown.contains("星光钢琴会员卡"));
        click(vip, R.id.tv_balance);
        VipCostDetailActivity detail = (VipCostDetailActivity) follow(started(vip));
        shown = texts(detail);
        // The spending list shows the recharge label in brackets and a 200.0 deduction.
        assertTrue(shown.toString(), shown.contains("(会员卡充值)") && shown.contains("-200.0"));
        // the public account is shown only the first time
        tapMenu(me, "我的会员");
        // The second tap starts VipActivity straight away, with no dialog to close first.
        assertEquals(VipActivity.class.getName(), started(me.getActivity()).getComponent().getClassName());
    }
}
