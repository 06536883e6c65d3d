/*
 * Checks the rules, branches and error paths of the Home tab against the test backend. These cover
 * feed paging and refresh, visitors sent to login, booking validation and duplicate refusal, role
 * gates on booking and coupons, collecting toggled back off, empty results, search predictions,
 * history and hot words, a promotion page's links, and a label filter kept across a location
 * change. Tests read both what the screen shows (toasts, started intents, views) and what the
 * backend stored in backend.store or recorded in backend.calls. A change that only alters the
 * screen, or a request that never arrives, therefore fails.
 */
package com.sybetra.music.training.near;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.login.activity.LoginActivity;
import com.sybetra.music.training.near.activity.CategoryMechanismResultActivity;
import com.sybetra.music.training.near.activity.LianHeActivity;
import com.sybetra.music.training.near.activity.OrganizeDetailActivity;
import com.sybetra.music.training.near.activity.SearchOrganizeActivity;
import com.sybetra.music.training.near.activity.TakeTicketActivity;
import com.sybetra.music.training.near.dialog.AppointmentDialogFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules, branches and error paths the Home tab's jobs rest on. */
public class NearRulesTest extends NearBase {

    /**
     * Returns the class name of the next intent the screen started, or null when nothing was
     * started. Tests can then compare it with a screen class without dereferencing a null intent.
     */
    private static String startedName(Activity from) {
        Intent next = started(from);
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * The feed fits on one page of four rows. Loading more therefore adds nothing and shows the
     * no-more-data toast.
     */
    @Test
    public void homeFeedPagesRefreshesAndShowsDistances() {
        MainActivity main = home(null);
        // metres up to 1000, then kilometres to one place
        assertTrue(texts(row(feed(main), 1)).contains("450m"));
        assertTrue(texts(row(feed(main), 2)).contains("10.1km"));
        SmartRefreshLayout refresh = main.findViewById(R.id.esayRefresh);
        refresh.autoLoadmore();
        idle(100);
        assertEquals("没有更多数据了！", ShadowToast.getTextOfLatestToast());
        assertEquals(4, names(main).size());
        // A refresh must replace the rows, not append to them; if it appended, the count would
        // become 8 instead of 4.
        refresh.autoRefresh();
        idle(1000);
        assertEquals(4, names(main).size());
    }

    @Test
    public void visitorsAreSentToLogin() throws Exception {
        // This count is taken before any tap, so the last assertion can prove the visitor's
        // collect tap stored no row.
        int collections = backend.store.list("collections").size();
        MainActivity main = home(null);
        // A visitor who taps the first promotion gets LoginActivity instead of the promotion page.
        click(row(main.findViewById(R.id.nearbyRecycler), 0));
        assertEquals(LoginActivity.class.getName(), startedName(main));
        OrganizeDetailActivity detail = detail(null);
        click(detail, R.id.imag_collect);
        assertEquals("很抱歉,请登录后收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), startedName(detail));
        // The booking button is gated the same way, and also starts LoginActivity.
        click(detail, R.id.bt_summit);
        assertEquals(LoginActivity.class.getName(), startedName(detail));
        assertEquals(collections, backend.store.list("collections").size());
    }

    @Test
    public void thePlaceholderBesideASinglePromotionOpensNothing() {
        MainActivity main = home(null);
        RecyclerView promotions = main.findViewById(R.id.nearbyRecycler);
        // With a single promotion, the list still holds two items, and the second is a
        // placeholder. Tapping it must start nothing, which started returns as null.
        assertEquals(2, promotions.getAdapter().getItemCount());
        click(row(promotions, 1));
        assertNull(started(main));
    }

    /**
     * Taps the booking button, finds the AppointmentDialogFragment among the screen's fragments
     * (the last one if several are attached), types the phone and confirms. It returns the dialog
     * so a caller can dismiss it. If no such fragment is attached, booking stays null and getView
     * throws a NullPointerException.
     */
    private AppointmentDialogFragment book(OrganizeDetailActivity detail, String phone) {
        click(detail, R.id.bt_summit);
        AppointmentDialogFragment booking = null;
        for (Object f : detail.getSupportFragmentManager().getFragments()) if (f instanceof AppointmentDialogFragment) booking = (AppointmentDialogFragment) f;
        ((EditText) booking.getView().findViewById(R.id.editText)).setText(phone);
        click(booking.getView().findViewById(R.id.bt_confirm));
        return booking;
    }

    @Test
    public void bookingNeedsARightPhoneAndIsMadeOnce() throws Exception {
        OrganizeDetailActivity detail = detail("13800000004");
        // Seven characters fail the screen's own phone check, which shows the toast.
        book(detail, "1380000");
        assertEquals("请填写正确的电话号码", ShadowToast.getTextOfLatestToast());
        // eleven characters pass the screen's check; the backend refuses what is not a phone number
        book(detail, "1380000000a");
        assertEquals("请填写正确的电话号码", ShadowToast.getTextOfLatestToast());
        // The number the backend refused must leave no stored reservation.
        assertTrue(backend.store.where("reservations", "studentPhone", "1380000000a").isEmpty());
        // The first valid booking is dismissed, so the next tap opens a fresh dialog. The backend
        // refuses the repeat with the already-booked toast, which leaves exactly one reservation
        // for this phone.
        book(detail, "13800000004").dismiss();
        book(detail, "13800000004");
        assertEquals("您已预约过该课程，请等待机构联系", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.store.where("reservations", "studentPhone", "13800000004").size());
    }

    @Test
    public void onlyStudentsAndVisitorsSeeTheBookingButton() throws Exception {
        // A teacher who opens the detail directly, for institution 1 with key cus1, finds the
        // booking button GONE rather than merely disabled.
        signIn("13800000002", "teacher");
        OrganizeDetailActivity detail = start(OrganizeDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrganizeDetailActivity.class)
                .putExtra("ORGANIZE_ID_KEY", "1").putExtra("CUSKEY_ID_KEY", "cus1"));
        assertEquals(View.GONE, detail.findViewById(R.id.bt_summit).getVisibility());
    }

    @Test
    public void anUncertifiedInstitutionTakesNoBookingAndShowsItsBanner() throws Exception {
        MainActivity main = home("13800000003");
        // The third feed row is an uncertified institution. Its button changes its text and stops
        // taking taps, no toGetExperienceClassData call reaches the backend, and its banner holds
        // a single page.
        click(row(feed(main), 2));
        OrganizeDetailActivity detail = (OrganizeDetailActivity) follow(started(main));
        TextView button = detail.findViewById(R.id.bt_summit);
        assertEquals("机构未认证无法预约", button.getText().toString());
        assertFalse(button.isClickable());
        assertFalse(backend.calls.contains("toGetExperienceClassData"));
        assertEquals(1, ((android.support.v4.view.ViewPager) detail.findViewById(R.id.iv_banner)).getAdapter().getCount());
    }

    @Test
    public void collectingTwiceTakesTheCollectionBack() throws Exception {
        OrganizeDetailActivity detail = detail("13800000004");
        // Two taps toggle the collection: the second one removes user 4's stored row.
        click(detail, R.id.imag_collect);
        click(detail, R.id.imag_collect);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.store.where("collections", "userId", "4").isEmpty());
        // A freshly started detail with the same intent shows the uncollected icon, so the state
        // does not live only in the first screen.
        OrganizeDetailActivity again = start(OrganizeDetailActivity.class, detail.getIntent());
        assertEquals(R.drawable.ic_details_collect, shadowOf(((android.widget.ImageView) again.findViewById(R.id.imag_collect)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aCouponIsForStudentsAndTakenOnce() {
        int tickets = backend.store.list("tickets").size();
        signIn("13800000004", "student");
        TakeTicketActivity coupon = start(TakeTicketActivity.class);
        click(coupon, R.id.bt_take_ticket);
        // The dialog from the first claim is dismissed before the second tap. The second claim is
        // refused, so the ticket count grows by exactly one.
        ShadowDialog.getLatestDialog().dismiss();
        click(coupon, R.id.bt_take_ticket);
        assertEquals("您已经领取过该优惠券了", ShadowToast.getTextOfLatestToast());
        assertEquals(tickets + 1, backend.store.list("tickets").size());
        // A teacher is refused with a toast, and after userExit a visitor is sent to login.
        // Neither adds a ticket, as the last assertion checks against the count taken at the
        // start.
        signIn("13800000002", "teacher");
        click(start(TakeTicketActivity.class), R.id.bt_take_ticket);
        assertEquals("只有学生能领取优惠券", ShadowToast.getTextOfLatestToast());
        com.sybetra.music.training.login.LoginHelper.getInstance().userExit();
        TakeTicketActivity visitor = start(TakeTicketActivity.class);
        click(visitor, R.id.bt_take_ticket);
        assertEquals(LoginActivity.class.getName(), startedName(visitor));
        assertEquals(tickets + 1, backend.store.list("tickets").size());
    }

    @Test
    public void aCategoryWithoutInstitutionsShowsNone() {
        // Opened directly for a category that has no institutions, the result screen shows its
        // empty view.
        CategoryMechanismResultActivity result = start(CategoryMechanismResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CategoryMechanismResultActivity.class).putExtra("CategoryItem", "吉他"));
        assertEquals(View.VISIBLE, result.findViewById(R.id.seach_none_view).getVisibility());
    }

    @Test
    public void eachSearchShowsItsOwnWordsResultsAndSearchedWordsBecomeHotWords() {
        SearchOrganizeActivity search = start(SearchOrganizeActivity.class);
        // Hot words are read before any search, so the last line can show that searching 吉他 added
        // it. A new search screen is started there so that the hot words load again.
        assertFalse(texts(search.findViewById(R.id.rvHotWords)).contains("吉他"));
        search(search, "钢琴");
        assertTrue(texts(search.findViewById(R.id.searchResult)).contains("零基础学钢琴：手型与坐姿"));
        // a word with no results empties the result area
        search(search, "吉他");
        // A word with no results must clear both the result list and the tabs.
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rv_search)).getAdapter().getItemCount());
        assertEquals(0, ((android.support.design.widget.TabLayout) search.findViewById(R.id.tab_head)).getTabCount());
        search(search, "小提琴");
        List<String> shown = texts(search.findViewById(R.id.searchResult));
        assertTrue(shown.contains("小提琴的持弓方法"));
        // The third search must not keep the first search's content; the list itself is passed as
        // the failure message.
        assertFalse(shown.toString(), shown.contains("零基础学钢琴：手型与坐姿"));
        assertTrue(texts(start(SearchOrganizeActivity.class).findViewById(R.id.rvHotWords)).contains("吉他"));
    }

    /**
     * Sets the text, lets the text-change handling run with idle(0), and then taps multipleRel,
     * which the tests use to submit the search.
     */
    private static void search(SearchOrganizeActivity screen, String word) {
        ((EditText) screen.findViewById(R.id.search_edit)).setText(word);
        idle(0);
        click(screen, R.id.multipleRel);
    }

    @Test
    public void aPromotionPageOpensItsLinksAndStaysWhenAlipayIsNotPaid() throws Exception {
        signIn("13800000003", "student");
        LianHeActivity joint = start(LianHeActivity.class, new Intent(RuntimeEnvironment.getApplication(), LianHeActivity.class)
                .putExtra("ACTIVITY_ID", 3L).putExtra("ORGANIZE_ID", "2"));
        WebView web = joint.findViewById(R.id.rcvWebView);
        // A link to the backend's own image is loaded inside the web view itself.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, backend.base() + "img/rules.png");
        assertEquals(backend.base() + "img/rules.png", shadowOf(web).getLastLoadedUrl());
        // The Alipay link is handed to the payment path. The sleep and idle give its result time
        // to arrive and post back. The screen must then still be open, with the web view still on
        // the image page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://mclient.alipay.com/h5pay?order=3");
        Thread.sleep(300);
        idle(100);
        assertFalse(joint.isFinishing());
        assertEquals(backend.base() + "img/rules.png", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aNewLocationKeepsTheLabelFilter() throws Exception {
        MainActivity main = home(null);
        // The label is chosen before the location is changed. After the device location is picked,
        // the list must still hold only the matching institution, and the last backend call must
        // be labelClick.
        click(main, R.id.label_list);
        clickText(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_label), "小提琴");
        click(main, R.id.address_linear);
        click(follow(started(main)), R.id.iv_location);
        assertEquals(Arrays.asList("星光音乐培训中心"), names(main));
        assertEquals("labelClick", backend.calls.get(backend.calls.size() - 1));
    }

    @Test
    public void aPredictionOpensItsPageAndJoinsTheHistory() {
        SearchOrganizeActivity search = start(SearchOrganizeActivity.class);
        ((EditText) search.findViewById(R.id.search_edit)).setText("小提琴");
        idle(0);
        RecyclerView predictions = search.findViewById(R.id.rv_search);
        assertEquals(3, predictions.getAdapter().getItemCount());
        // The first prediction opens the institution's detail with key cus1, stores its name with
        // a count of 1 in searchKeywords, and adds one row to the history list.
        click(row(predictions, 0));
        Intent detail = started(search);
        assertEquals(OrganizeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("cus1", detail.getStringExtra("CUSKEY_ID_KEY"));
        // what was opened is reported as searched
        assertEquals(1, backend.store.find("searchKeywords", "keyWord", "星光音乐培训中心").get("count").getAsInt());
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.rvHistory)).getAdapter().getItemCount());
    }
}
