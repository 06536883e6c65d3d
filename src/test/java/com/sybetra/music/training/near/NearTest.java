/*
 * Walks the Home tab as students and visitors use it. From the main screen, the tests move into
 * locations, categories, search, institution details, collecting, booking, feedback, calls and
 * maps, and the three promotion web pages. Each test checks what the screens show, which intent
 * they start and what the backend stored. NearBase supplies the Home screen, the feed's names and
 * its rows. saveLocation seeds a saved place before the main screen starts. page and bridge read a
 * promotion screen's loaded page and its JavaScript interface, so tests can check URLs and call
 * the bridge as the page's script would.
 */
package com.sybetra.music.training.near;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.SharedPreferencesUtils;
import com.sybetra.music.training.near.activity.CategoryActivity;
import com.sybetra.music.training.near.activity.CategoryMechanismResultActivity;
import com.sybetra.music.training.near.activity.LocationActivity;
import com.sybetra.music.training.near.activity.OrganizeDetailActivity;
import com.sybetra.music.training.near.activity.SearchOrganizeActivity;
import com.sybetra.music.training.near.bean.LocationBean;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sybetra.music.training.near.dialog.AppointmentDialogFragment;

import android.content.pm.PackageInfo;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.List;

import android.webkit.WebView;
import com.sybetra.music.training.me.activity.TicketCollectionActivity;
import com.sybetra.music.training.near.activity.LianHeActivity;
import com.sybetra.music.training.near.activity.OrganizeDetailActivitiesActivity;
import com.sybetra.music.training.near.activity.WeiYeactivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 12-27, O9, O10: the Home tab for students and visitors, from the main screen on. */
public class NearTest extends NearBase {

    @Test
    public void homeShowsNearbyInstitutionsAndPromotions() throws Exception {
        MainActivity main = home("13800000003");
        assertTrue(texts(main).contains("附近活动"));
        assertTrue(texts(main).contains("钢琴体验课三人团"));
        // the banner's content item
        click(((android.view.ViewGroup) ((android.view.ViewGroup) main.findViewById(R.id.xbanners)).getChildAt(0)).getChildAt(0));
        // The banner's tap must start an intent carrying content id c1 as CONTENT_ID.
        assertEquals("c1", started(main).getStringExtra("CONTENT_ID"));
        // nearest first (the location is the stand-in's 国贸), then the hot content
        assertEquals(java.util.Arrays.asList("星光音乐培训中心", "星光音乐(望京校区)", "零基础学钢琴：手型与坐姿", "小提琴的持弓方法"), names(main));
        // Position 1 of the feed list opens institution 1's detail, which is passed as the
        // ORGANIZE_ID_KEY extra.
        click(row(feed(main), 1));
        Intent detail = started(main);
        assertEquals(OrganizeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("ORGANIZE_ID_KEY"));
    }

    /**
     * Writes a LocationBean under LOCATION_KEY before the main screen starts, so the screen opens
     * on this place. Tests read the same key back to see what the screen saved afterwards.
     */
    private static void saveLocation(String address, double latitude, double longitude) {
        LocationBean place = new LocationBean();
        place.setAddress(address);
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        SharedPreferencesUtils.saveObject(RuntimeEnvironment.getApplication(), "LOCATION_KEY", place);
    }

    @Test
    public void userSetsTheLocationFromTheLocationScreen() throws Exception {
        // With 望京 saved, the campus there is nearest, so it comes first in the feed.
        saveLocation("望京", 39.9960, 116.4800);
        MainActivity main = home("13800000003");
        assertEquals("星光音乐(望京校区)", names(main).get(0));
        click(main, R.id.address_linear);
        LocationActivity location = (LocationActivity) follow(started(main));
        // a typed place is found and picked: the home list moves there
        ((EditText) location.findViewById(R.id.search_edit)).setText("国贸");
        idle(0);
        // Typing shows the suggestion panel. Its tips list shows the place's name and its address
        // as the two texts of a single row, so getChildAt(0) is that row.
        assertEquals(View.VISIBLE, location.findViewById(R.id.fl_fragment).getVisibility());
        RecyclerView tips = location.findViewById(R.id.rv_search);
        assertEquals(Arrays.asList("国贸商城", "北京市朝阳区建国门外大街1号"), texts(tips));
        click(tips.getChildAt(0));
        // Picking a tip finishes the location screen. The main screen takes the picked name and
        // reorders its list by distance from that place.
        assertTrue(location.isFinishing());
        assertEquals("国贸商城", ((TextView) main.findViewById(R.id.tvAddress1)).getText().toString());
        assertEquals("星光音乐培训中心", names(main).get(0));
        // and the device's own place
        click(main, R.id.address_linear);
        location = (LocationActivity) follow(started(main));
        // The location button uses the device's own place, which reads 国贸. That differs from the
        // picked 国贸商城, so the label change proves this second path ran, and the saved bean shows
        // it was persisted.
        click(location, R.id.iv_location);
        assertTrue(location.isFinishing());
        assertEquals("国贸", ((TextView) main.findViewById(R.id.tvAddress1)).getText().toString());
        assertEquals("星光音乐培训中心", names(main).get(0));
        LocationBean saved = (LocationBean) SharedPreferencesUtils.getObject(main, "LOCATION_KEY", LocationBean.class);
        assertEquals("国贸", saved.getAddress());
    }

    @Test
    public void homeLocatesTheUserAgain() {
        saveLocation("望京", 39.9960, 116.4800);
        MainActivity main = home("13800000003");
        assertEquals("望京", ((TextView) main.findViewById(R.id.tvAddress1)).getText().toString());
        // Tapping cus_name locates the user again. The dialog is closed by the time locating ends,
        // and the address, the saved latitude (39.9080) and the feed order all move to the located
        // place.
        click(main, R.id.cus_name);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("国贸", ((TextView) main.findViewById(R.id.tvAddress1)).getText().toString());
        assertEquals(39.9080, ((LocationBean) SharedPreferencesUtils.getObject(main, "LOCATION_KEY", LocationBean.class)).getLatitude(), 1e-9);
        assertEquals(Arrays.asList("星光音乐培训中心", "星光音乐(望京校区)", "零基础学钢琴：手型与坐姿", "小提琴的持弓方法"), names(main));
    }

    @Test
    public void userBrowsesInstitutionsByCategory() throws Exception {
        MainActivity main = home(null);
        click(main, R.id.label_show);
        CategoryActivity category = (CategoryActivity) follow(started(main));
        assertTrue(texts(category).contains("乐器"));
        ListView items = category.findViewById(R.id.lv_home);
        // getView(0, null, items) builds the first row's view from the adapter, detached from the
        // list. Its 钢琴 entry is then tapped through clickText.
        clickText(items.getAdapter().getView(0, null, items), "钢琴");
        CategoryMechanismResultActivity result = (CategoryMechanismResultActivity) follow(started(category));
        assertTrue(texts(result).contains("钢琴"));
        // The result screen lists two institutions, and its first row opens a detail with key
        // cus1.
        assertEquals(2, ((RecyclerView) result.findViewById(R.id.nestedScrollView)).getAdapter().getItemCount());
        click(row(result.findViewById(R.id.nestedScrollView), 0));
        assertEquals("cus1", started(result).getStringExtra("CUSKEY_ID_KEY"));
    }

    @Test
    public void userSearchesInstitutionsTrialClassesAndContent() throws Exception {
        MainActivity main = home("13800000003");
        // The toolbar's second child is the search entry.
        click(((android.view.ViewGroup) main.findViewById(R.id.rlToolbar1)).getChildAt(1));
        SearchOrganizeActivity search = (SearchOrganizeActivity) follow(started(main));
        assertTrue(texts(search.findViewById(R.id.rvHotWords)).containsAll(java.util.Arrays.asList("钢琴", "小提琴", "钢琴体验课三人团")));
        ((EditText) search.findViewById(R.id.search_edit)).setText("钢琴");
        idle(0);
        // predictions: the institutions, the trial class and the content about it
        assertEquals(4, ((RecyclerView) search.findViewById(R.id.rv_search)).getAdapter().getItemCount());
        click(search, R.id.multipleRel);
        android.support.design.widget.TabLayout tabs = search.findViewById(R.id.tab_head);
        assertEquals(4, tabs.getTabCount());
        assertEquals("体验课", tabs.getTabAt(2).getText().toString());
        assertTrue(texts(search.findViewById(R.id.searchResult)).contains("星光音乐培训中心"));
        assertEquals(13, backend.store.find("searchKeywords", "keyWord", "钢琴").get("count").getAsInt());
        assertEquals("钢琴", ((com.sybetra.music.training.near.bean.SearchExperienceBean.DataBean)
                ((com.chad.library.adapter.base.BaseQuickAdapter) ((RecyclerView) search.findViewById(R.id.rvHistory)).getAdapter()).getItem(0)).getMechanismName());
    }

    @Test
    public void institutionDetailShowsItsInformation() throws Exception {
        OrganizeDetailActivity detail = detail("13800000003");
        List<String> shown = texts(detail);
        assertTrue(shown.containsAll(Arrays.asList("星光音乐培训中心", "01085001234", "钢琴", "小提琴", "王校长", "李老师",
                "钢琴体验课三人团", "钢琴体验课", "¥9.9", "零基础学钢琴：手型与坐姿")));
        String address = ((TextView) detail.findViewById(R.id.tv_address)).getText().toString();
        // Only the prefix is fixed, because the distance that follows it depends on the current
        // location. The address is passed as the failure message.
        assertTrue(address, address.startsWith("北京市朝阳区建国路88号 | 距您"));
        // the teacher row previews the institution's teachers, each opening its details
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_teacher).getVisibility());
        // Row 1 of the teacher preview and row 2 of the style list both open a dialog naming 李老师.
        click(row(detail.findViewById(R.id.rv_teacher), 1));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("李老师"));
        click(row(detail.findViewById(R.id.recycler_style), 2));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("李老师"));
        // Tapping the institution name shows the certification picture, bg_auth.
        click(detail, R.id.tv_organize_name);
        assertEquals(R.drawable.bg_auth, dialogPicture());
    }

    @Test
    public void studentCollectsAnInstitution() throws Exception {
        OrganizeDetailActivity detail = detail("13800000004");
        click(detail, R.id.imag_collect);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.store.where("collections", "userId", "4").size());
        // A fresh detail started from the same intent shows the red icon, so the collected state
        // comes back after reopening.
        OrganizeDetailActivity again = start(OrganizeDetailActivity.class, detail.getIntent());
        assertEquals(R.drawable.ic_collect_red, shadowOf(((ImageView) again.findViewById(R.id.imag_collect)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void studentBooksATrialClass() throws Exception {
        OrganizeDetailActivity detail = detail("13800000003");
        click(detail, R.id.bt_summit);
        AppointmentDialogFragment booking = null;
        for (Object f : detail.getSupportFragmentManager().getFragments()) if (f instanceof AppointmentDialogFragment) booking = (AppointmentDialogFragment) f;
        // The course is chosen by its text, and the phone is typed into the dialog's field.
        clickText(booking.getView(), "小提琴");
        ((EditText) booking.getView().findViewById(R.id.editText)).setText("13900000088");
        click(booking.getView().findViewById(R.id.bt_confirm));
        assertEquals(R.drawable.bg_appointment_success, dialogPicture());
        // The stored reservation carries the chosen course's name and id 2, with handleFlag "0".
        JsonObject booked = backend.store.find("reservations", "studentPhone", "13900000088");
        assertEquals("小提琴", booked.get("courseName").getAsString());
        assertEquals(2, booked.get("courseId").getAsInt());
        assertEquals("0", booked.get("handleFlag").getAsString());
    }

    @Test
    public void userSeesAnInstitutionsTrialClasses() throws Exception {
        OrganizeDetailActivity detail = detail(null);
        click(detail, R.id.experienceMore);
        Activity classes = follow(started(detail));
        RecyclerView list = classes.findViewById(R.id.experienceRecy);
        assertEquals(2, list.getAdapter().getItemCount());
        // scrolling to the end loads the list again, without repeating its rows
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) classes.findViewById(R.id.hotRefresh)).autoLoadmore();
        idle(100);
        assertEquals(2, list.getAdapter().getItemCount());
        // The second trial class opens its detail page, which shows its name, its price with a
        // space after ¥, its length and the institution's address.
        click(row(list, 1));
        Activity one = follow(started(classes));
        assertTrue(texts(one).containsAll(Arrays.asList("小提琴体验课", "¥ 19.9", "45分钟", "北京市朝阳区建国路88号")));
    }

    @Test
    public void userLooksAtAnInstitutionsPhotosAndVideos() throws Exception {
        OrganizeDetailActivity detail = detail(null);
        click(detail, R.id.to_photo_detail);
        Activity photos = follow(started(detail));
        RecyclerView grid = photos.findViewById(R.id.rv_photos);
        assertEquals(3, grid.getAdapter().getItemCount());
        // The grid holds three items, yet the viewer opened from the second reads 2/2, so the
        // viewer's total is not the grid's count.
        click(row(grid, 1));
        Activity photo = follow(started(photos));
        assertEquals("2/2", ((TextView) photo.findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void userBrowsesAnInstitutionsRecommendedContent() throws Exception {
        OrganizeDetailActivity detail = detail(null);
        click(detail, R.id.moreRecomanWonderful);
        Activity more = follow(started(detail));
        RecyclerView list = more.findViewById(R.id.wonderfulRecommendRecler);
        assertEquals(2, list.getAdapter().getItemCount());
        // Two recommended items are listed, and the second opens content c2.
        click(row(list, 1));
        assertEquals("c2", started(more).getStringExtra("CONTENT_ID"));
    }

    @Test
    public void userReportsAnErrorAboutAnInstitution() throws Exception {
        OrganizeDetailActivity detail = detail("13800000003");
        click(detail, R.id.more_details);
        // The more_details button opens a popup window, and its dialog_dis entry opens the
        // feedback screen.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_dis));
        Activity feedback = follow(started(detail));
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("电话打不通");
        // Submitting shows the thanks toast, finishes the screen and stores the text under user 3.
        click(feedback, R.id.bt_submit);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        assertEquals("电话打不通", backend.store.find("feedbacks", "userId", "3").get("content").getAsString());
    }

    @Test
    public void userCallsOrNavigatesToAnInstitution() throws Exception {
        // CALL_PHONE is granted first, so tapping the phone sends a tel: intent for the
        // institution's number.
        grant("android.permission.CALL_PHONE");
        OrganizeDetailActivity detail = detail(null);
        click(detail, R.id.tv_phone);
        assertEquals("tel:01085001234", sent(detail).getData().toString());
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // With com.baidu.BaiduMap installed in the package manager, the first map choice sends a
        // baidumap marker URI near latitude 39.91.
        shadowOf(detail.getPackageManager()).installPackage(baidu);
        click(detail, R.id.tv_address);
        MaterialDialog maps = (MaterialDialog) ShadowDialog.getLatestDialog();
        click(row(maps.getRecyclerView(), 0));
        assertTrue(sent(detail).getData().toString().startsWith("baidumap://map/marker?location=39.91"));
        click(detail, R.id.tv_address);
        // The second map choice's app is not installed, so a toast is shown and no intent is
        // checked.
        click(row(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView(), 1));
        assertEquals("您尚未安装高德地图", ShadowToast.getTextOfLatestToast());
    }

    /** The picture of the dialog on screen (an EmptyDialog shows one). */
    private static int dialogPicture() {
        // Fails unless a dialog is showing. The picture's resource id is read from the view's
        // background when one is set, otherwise from its drawable.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ImageView picture = ShadowDialog.getLatestDialog().findViewById(R.id.iv);
        return shadowOf(picture.getBackground() != null ? picture.getBackground() : picture.getDrawable()).getCreatedFromResId();
    }

    /** The page a promotion screen's web view loaded, as the backend serves it. */
    static String page(Activity screen) throws Exception {
        // toASCIIString percent-encodes any non-ASCII query text before the URL is opened. The \A
        // delimiter makes next() return the whole body, and an empty body would make next() throw.
        // The URL and the body are joined with a newline, so one string can be checked for both.
        String url = shadowOf((WebView) screen.findViewById(R.id.rcvWebView)).getLastLoadedUrl();
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(new java.net.URI(url).toASCIIString()).openStream(), "UTF-8").useDelimiter("\\A")) {
            return url + "\n" + in.next();
        }
    }

    static Object bridge(Activity screen) {
        // Returns the object the screen added under the name PeiXueJsBridge, so tests can call its
        // methods directly.
        return shadowOf((WebView) screen.findViewById(R.id.rcvWebView)).getJavascriptInterface("PeiXueJsBridge");
    }

    @Test
    public void studentJoinsAGroupBuyAndPays() throws Exception {
        grant("android.permission.CALL_PHONE");
        MainActivity main = home("13800000003");
        click(row(main.findViewById(R.id.nearbyRecycler), 0));
        OrganizeDetailActivitiesActivity groupBuy = (OrganizeDetailActivitiesActivity) follow(started(main));
        String page = page(groupBuy);
        // The group-buy page URL must carry mechanism 1, promotion 1 and user 3, and the page must
        // offer the bridge's callPhone.
        assertTrue(page, page.startsWith(groupBuy.getString(R.string.group_buy_page_url) + "?mechanismId=1&promotionId=1&userId=3"));
        assertTrue(page, page.contains("钢琴体验课三人团") && page.contains("PeiXueJsBridge.callPhone('01085001234')"));
        OrganizeDetailActivitiesActivity.WebOpenJavaScriptInterface js = (OrganizeDetailActivitiesActivity.WebOpenJavaScriptInterface) bridge(groupBuy);
        // Calling the bridge directly sends the tel: intent once the posted work has run, after
        // idle(200).
        js.callPhone("01085001234");
        idle(200);
        assertEquals("tel:01085001234", sent(groupBuy).getData().toString());
        // paying: Alipay answers "not paid", so the page stays
        WebView web = groupBuy.findViewById(R.id.rcvWebView);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://mclient.alipay.com/h5pay?order=1");
        Thread.sleep(300);
        idle(100);
        assertFalse(groupBuy.isFinishing());
        // Only backFinish finishes the screen; the unpaid Alipay result left it open.
        js.backFinish();
        assertTrue(groupBuy.isFinishing());
    }

    @Test
    public void studentOpensAMicroPagePromotion() throws Exception {
        // isSale is set to 1 on promotion 2 in the backend before the detail loads.
        backend.store.find("promotions", "promotionId", 2).addProperty("isSale", 1);
        OrganizeDetailActivity detail = detail("13800000003");
        // Row 1 of the activity list opens the micro page for mechanism 1 and promotion 2, whose
        // bridge's backFinish closes it.
        click(row(detail.findViewById(R.id.activityRecler), 1));
        WeiYeactivity micro = (WeiYeactivity) follow(started(detail));
        String page = page(micro);
        assertTrue(page, page.startsWith(micro.getString(R.string.micro_page_url) + "?mechanismId=1&promotionId=2"));
        assertTrue(page, page.contains("暑期招生") && page.contains("PeiXueJsBridge.backFinish()"));
        ((WeiYeactivity.WebOpenJavaScriptInterface) bridge(micro)).backFinish();
        assertTrue(micro.isFinishing());
    }

    @Test
    public void studentJoinsAJointEnrolmentFromAHotWord() throws Exception {
        // isSale is set to 1 on promotion 3 in the backend before the main screen loads.
        backend.store.find("promotions", "promotionId", 3).addProperty("isSale", 1);
        MainActivity main = home("13800000003");
        click(((android.view.ViewGroup) main.findViewById(R.id.rlToolbar1)).getChildAt(1));
        SearchOrganizeActivity search = (SearchOrganizeActivity) follow(started(main));
        clickText(search.findViewById(R.id.rvHotWords), "望京联合招生");
        LianHeActivity joint = (LianHeActivity) follow(started(search));
        String page = page(joint);
        // The hot word opens the joint page for mechanism 2, promotion 3 and user 3, which offers
        // startActivity(true) and a phone link.
        assertTrue(page, page.startsWith(joint.getString(R.string.union_page_url) + "?mechanismId=2&promotionId=3&userId=3"));
        assertTrue(page, page.contains("PeiXueJsBridge.startActivity(true)") && page.contains("callPhone('01085005678')"));
        ((LianHeActivity.WebOpenJavaScriptInterface) bridge(joint)).startActivity(true);
        assertEquals("他来了，来了", ShadowToast.getTextOfLatestToast());
        assertEquals("com.sybetra.music.manager", sent(joint).getComponent().getPackageName());
    }

    @Test
    public void studentClaimsACoupon() throws Exception {
        MainActivity main = home("13800000004");
        click(main, R.id.take_ticket);
        Activity coupon = follow(started(main));
        assertTrue(texts(coupon).contains("0元领取价值199元的课程体验券"));
        click(coupon, R.id.bt_take_ticket);
        // Claiming stores one ticket for user 4. The success dialog's bt_goto_card then opens
        // TicketCollectionActivity.
        assertEquals(1, backend.store.where("tickets", "userId", "4").size());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_goto_card));
        assertEquals(TicketCollectionActivity.class.getName(), started(coupon).getComponent().getClassName());
    }

    @Test
    public void userFiltersTheHomeListByLabel() {
        MainActivity main = home(null);
        click(main, R.id.label_list);
        // Choosing 小提琴 closes the label dialog, narrows the feed to one institution and saves the
        // choice under selectItems.
        clickText(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_label), "小提琴");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("星光音乐培训中心"), names(main));
        assertEquals("小提琴", SharedPreferencesUtils.getParam(main, "selectItems", ""));
    }
}
