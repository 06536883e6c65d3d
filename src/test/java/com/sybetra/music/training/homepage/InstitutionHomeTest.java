/*
 * Robolectric tests that sign in as a manager or a teacher, start the main screen and drive the
 * institution home. They cover its to-do list, function grid, institution switcher, notifications,
 * guide and promotions screen. Each test checks the intents that taps start and the records left
 * in the backend store. Helpers find the tab now shown, find a list row by its text (laying the
 * list out in full when needed), tap a grid cell and follow the intent it starts to the next
 * activity. The promotions screen is opened at most once per test and kept in a field, so later
 * calls only switch its tab.
 */
package com.sybetra.music.training.homepage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.sybetra.music.training.AppTest;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.course.activity.AppointmentDetailActivity;
import com.sybetra.music.training.course.activity.InstitutionalFlowActivity;
import com.sybetra.music.training.course.activity.ManagerCourseCheckInActivity;
import com.sybetra.music.training.course.activity.TeacherCourseCheckInActivity;
import com.sybetra.music.training.homepage.activity.ManagerActivityModelWebViewActivity;
import com.sybetra.music.training.homepage.activity.ManagerApplyOrganizaActivity;
import com.sybetra.music.training.homepage.activity.ManagerApplyRecordActivity;
import com.sybetra.music.training.homepage.activity.ManagerChainActivity;
import com.sybetra.music.training.homepage.activity.ManagerOrderDetailActivity;
import com.sybetra.music.training.homepage.activity.ManagerSelectOrganizaActivity;
import com.sybetra.music.training.homepage.activity.ManagerWeekStaticsActivity;
import com.sybetra.music.training.login.LoginHelper;
import com.sybetra.music.training.login.activity.LoginActivity;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.activity.MessageActivity;
import com.sybetra.music.training.near.activity.LianHeActivity;
import com.sybetra.music.training.splash.ManagerGuideActivity;
import com.sybetra.music.training.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 73-86 and O11: the institution home of teachers and managers, its grid and its promotions. */
public class InstitutionHomeTest extends AppTest {

    /**
     * Signs the phone in with the given identity and only then starts the main screen, so the home
     * is built for that account.
     */
    private MainActivity main(String phone, String identity) {
        signIn(phone, identity);
        return start(MainActivity.class);
    }

    /** The tab the main screen shows now. */
    private static View shown(MainActivity main) {
        // Only a visible fragment placed in the main content container counts, so hidden tabs kept
        // by the fragment manager are skipped; with none visible the caller gets null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getId() == R.id.fl_activity_main_content) return f.getView();
        }
        return null;
    }

    /** The row of a list (or grid) that shows the text. */
    private static View row(View list, String text) {
        // Any view that is not a RecyclerView fails here with a class cast.
        RecyclerView rv = (RecyclerView) list;
        // The first pass searches only the rows attached now; only if the text is missing is the
        // list laid out in full, and the second pass searches again. After both passes fail, the
        // error lists every text the list holds.
        for (int pass = 0; pass < 2; pass++, laidOut(rv)) {
            for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + texts(rv));
    }

    /** The list with all its rows laid out (a small screen shows only the first ones). */
    private static RecyclerView laidOut(View list) {
        // The width is fixed at 1080 and the height is left unspecified, so the list is measured
        // tall enough for its rows. The layout then uses that measured height, which lets rows
        // beyond a small screen be attached and searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return (RecyclerView) list;
    }

    private static String name(Intent intent) {
        // A null intent, meaning nothing was started, gives null, so callers can assert on it
        // directly. An intent with no component would throw here.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Taps a cell of the manager's function grid and opens what it starts. */
    private Activity grid(MainActivity main, String cell) throws Exception {
        // The tap goes to the cell's inner ll_item view, not to the row itself. The intent it
        // starts is followed to the new activity.
        click(row(shown(main).findViewById(R.id.rv_menu), cell).findViewById(R.id.ll_item));
        return follow(started(main));
    }

    private static View toDo(MainActivity main, String text) {
        return row(shown(main).findViewById(R.id.todoRecycleView), text);
    }

    private static PopupWindow popup() {
        // The latest popup of the whole application is read, so each call right after an image tap
        // gets the popup that tap opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void managerHomeShowsWelcomeBannerToDoAndGrid() {
        View home = shown(main("13800000001", "manager"));
        assertTrue(texts(home).containsAll(asList("星光音乐培训中心欢迎您", "课程班级", "连锁机构", "统计", "待办事项",
                "赵老师申请加入机构", "张小明购买钢琴课10节")));
        // The banner widget's first child is its ViewPager; its adapter is expected to hold two
        // pages.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.managerXbanners)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        // The temporary flag is visible for a manager; the teacher test expects it gone.
        assertEquals(View.VISIBLE, home.findViewById(R.id.temporaryFlag).getVisibility());
    }

    @Test
    public void toDoMessageOpensTheScreenOfItsType() {
        MainActivity main = main("13800000001", "manager");
        click(toDo(main, "签到待处理"));
        Intent checkIn = started(main);
        assertEquals(ManagerCourseCheckInActivity.class.getName(), name(checkIn));
        // The check-in screen gets the message type as an int extra, 2 for this item, with 0 as
        // the fallback if it is absent.
        assertEquals(2, checkIn.getIntExtra("MSG_TYPE", 0));
        // the lesson it names (moved to next week here, so not begun) shows its time range, state and students
        backend.store.find("schedules", "scheduleId", 2).addProperty("date", java.time.LocalDate.now().plusDays(6).toString());
        // The third to-do message, at index 2, gets the same day six days ahead as the schedule,
        // plus a 10:00 time, so the lesson screen reads a consistent date.
        backend.store.list("toDoMessages").get(2).getAsJsonObject("msgData").addProperty("courseDateTime", java.time.LocalDate.now().plusDays(6) + " 10:00");
        // A fresh main screen is started so the home reads the changed store before the item is
        // tapped again.
        main = main("13800000001", "manager");
        click(toDo(main, "签到待处理"));
        Activity lesson = follow(started(main));
        assertTrue(texts(lesson).toString(), texts(lesson).containsAll(asList("10:00-11:00", "未开课", "张小明", "刘小红")));
        click(toDo(main, "体验预约"));
        assertEquals(AppointmentDetailActivity.class.getName(), name(started(main)));
        click(toDo(main, "人员申请"));
        Intent apply = started(main);
        assertEquals(ManagerApplyOrganizaActivity.class.getName(), name(apply));
        // The apply screen is told it was opened from a to-do page through a boolean extra that
        // defaults to false.
        assertTrue(apply.getBooleanExtra("isFromPage", false));
    }

    @Test
    public void cashFlowItemIsShownAndConfirmed() throws Exception {
        MainActivity main = main("13800000001", "manager");
        click(toDo(main, "机构流水"));
        Activity flow = follow(started(main));
        assertEquals(InstitutionalFlowActivity.class, flow.getClass());
        assertTrue(texts(flow).containsAll(asList("张小明 钢琴", "购买课程", "2000.00")));
        // Opening the cash flow item marks its to-do message, type 5, with a hidden property in
        // the store.
        assertTrue(backend.store.find("toDoMessages", "msgType", 5).has("hidden"));
        // Only a newly started main screen is checked, and it no longer lists the cash flow item.
        assertFalse(texts(shown(start(MainActivity.class))).contains("机构流水"));
    }

    @Test
    public void managerGivesAnApplicantTheTeacherIdentity() throws Exception {
        MainActivity main = main("13800000001", "manager");
        Activity apply = grid(main, "人员申请");
        assertEquals(ManagerApplyOrganizaActivity.class, apply.getClass());
        RecyclerView list = apply.findViewById(R.id.recyclerView);
        assertTrue(texts(list).containsAll(asList("赵老师", "13900000006", "孙小丽")));
        click(row(list, "赵老师").findViewById(R.id.confirm));
        // The identity dialog is read through its window's decor view, so the ids of its image
        // buttons and fields can be looked up.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog.findViewById(R.id.indentyImg));
        click(popup().getContentView().findViewById(R.id.textTeacher));
        click(dialog.findViewById(R.id.organizaImg));
        click(row(popup().getContentView().findViewById(R.id.organizaRecyclerView), "小提琴"));
        ((EditText) dialog.findViewById(R.id.priceEdit)).setText("120");
        click(dialog.findViewById(R.id.tv_ok));

        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing());
        JsonObject teacher = backend.store.find("teachers", "userId", 6);
        assertEquals(1, teacher.get("mechanismId").getAsInt());
        // The price typed as 120 is stored as the number 120.0, next to the id of the chosen
        // course, 2.
        assertEquals("{\"courseId\":2,\"teacherPrice\":120.0}", teacher.getAsJsonArray("courses").get(0).toString());
        assertTrue(backend.store.find("users", "userId", 6).toString().contains("\"teacher\""));

        // Reopening the grid cell starts a new apply screen, which no longer lists the handled
        // applicant.
        Activity again = grid(main, "人员申请");
        assertFalse(texts(again).contains("赵老师"));
        click(again, R.id.applyRecord);
        Activity record = follow(started(again));
        assertEquals(ManagerApplyRecordActivity.class, record.getClass());
        assertTrue(texts(row(record.findViewById(R.id.applayRecord), "赵老师")).contains("老师"));
    }

    @Test
    public void chainListsTheInstitutionsOfTheChain() throws Exception {
        Activity chain = grid(main("13800000001", "manager"), "连锁机构");
        assertEquals(ManagerChainActivity.class, chain.getClass());
        assertTrue(texts(chain).containsAll(asList("机构列表(2)", "星光音乐培训中心", "星光音乐(望京校区)", "北京市朝阳区望京街9号", "王校长")));
    }

    @Test
    public void weeklyStatisticsPageComesFromTheServer() throws Exception {
        String url = statistics(main("13800000001", "manager"));
        // The URL is the backend base plus the statistics page with the selected institution's id,
        // 1 here.
        assertEquals(backend.base() + "webPage/weekStatistics?mechanismId=1", url);
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = page.getInputStream()) {
            assertTrue(page.getContentType().startsWith("text/html"));
            // The \A delimiter matches only the start of input, so next() reads the whole page as
            // a single token before it is searched.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("学生 3 人, 老师 2 人"));
        }
    }

    @Test
    public void notificationsListTheUsersMessages() throws Exception {
        MainActivity main = main("13800000001", "manager");
        click(shown(main).findViewById(R.id.iv_message));
        Activity messages = follow(started(main));
        assertEquals(MessageActivity.class, messages.getClass());
        assertTrue(texts(row(messages.findViewById(R.id.rv_message), "机构流水")).contains("张小明购买钢琴课10节"));
    }

    @Test
    public void switchingTheInstitutionChangesTheHome() throws Exception {
        MainActivity main = main("13800000001", "manager");
        click(shown(main).findViewById(R.id.iv_select));
        Activity select = follow(started(main));
        assertEquals(ManagerSelectOrganizaActivity.class, select.getClass());
        // Tapping the select flag of the second institution's row picks it; the switcher then
        // saves position 1 and finishes.
        click(row(select.findViewById(R.id.mechanismRecyclerView), "星光音乐(望京校区)").findViewById(R.id.selectFlag));
        Thread.sleep(600);
        assertTrue(select.isFinishing());
        assertEquals(1, UserUtils.getUser(select).getSelectOrganizePosition());
        main = start(MainActivity.class);
        // The fresh home greets the newly chosen institution and shows the empty to-do text, as
        // that institution has no to-dos.
        assertTrue(texts(shown(main)).containsAll(asList("星光音乐(望京校区)欢迎您", "暂无待办事项")));
        // every screen works on the institution chosen: statistics, students, promotions
        assertEquals(backend.base() + "webPage/weekStatistics?mechanismId=2", statistics(main));
        assertFalse(texts(grid(main, "学生管理")).contains("张小明"));
        assertTrue(texts(promotions(main, 0)).contains("星光音乐(望京校区)"));
        // and back
        click(shown(main).findViewById(R.id.iv_select));
        select = follow(started(main));
        click(row(select.findViewById(R.id.mechanismRecyclerView), "星光音乐培训中心").findViewById(R.id.selectFlag));
        // Choosing the first institution again brings the statistics URL back to mechanismId=1.
        assertEquals(backend.base() + "webPage/weekStatistics?mechanismId=1", statistics(start(MainActivity.class)));
    }

    private String statistics(MainActivity main) throws Exception {
        // Taps the statistics grid cell and checks which screen opened. The URL returned is the
        // one last loaded into that screen's WebView.
        Activity stats = grid(main, "统计");
        assertEquals(ManagerWeekStaticsActivity.class, stats.getClass());
        return shadowOf((WebView) stats.findViewById(R.id.rcv_web)).getLastLoadedUrl();
    }

    /** The manager's promotions (add button → 机构活动), on the page with the given index. */
    private View promotions(MainActivity main, int page) {
        // The first call per test walks main screen, add button, add screen and the promotions
        // entry, then keeps the screen. Later calls skip this and only select a tab.
        if (promotionsScreen == null) {
            click(main, R.id.addFlag);
            Activity add = follow(started(main));
            click(add, R.id.add_activity);
            promotionsScreen = follow(started(add));
        }
        View tab = promotionsScreen.findViewById(R.id.fl_fragment);
        ((android.support.design.widget.TabLayout) tab.findViewById(R.id.tab_head)).getTabAt(page).select();
        idle(0);
        return tab;
    }

    /**
     * JUnit creates a new test instance for each test, so this starts null in every test and the
     * screen is opened again.
     */
    private Activity promotionsScreen;

    private JsonObject promotion(int id) {
        // Looks up a promotion record by id; once the record is deleted the lookup gives null, as
        // the deletion test expects.
        return backend.store.find("promotions", "promotionId", id);
    }

    @Test
    public void managerPublishesAndRefusesPromotions() {
        MainActivity main = main("13800000001", "manager");
        View tab = promotions(main, 0);
        assertTrue(texts(tab).containsAll(asList("星光音乐培训中心", "钢琴、小提琴一对一与小班课", "钢琴", "小提琴", "机构活动", "活动模板", "活动订单")));
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        click(row(list, "暑期招生").findViewById(R.id.publish));
        // Publishing needs the confirm button of the dialog it opens. Afterwards promotion 2 is
        // stored as on sale (isSale 1) and its row shows a share button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, promotion(2).get("isSale").getAsInt());
        assertEquals(View.VISIBLE, row(list, "暑期招生").findViewById(R.id.share).getVisibility());

        // Declining an invitation empties the joint promotion's list of partner ids and drops its
        // row from this list.
        click(row(list, "望京联合招生").findViewById(R.id.noInvite));
        assertEquals("[]", promotion(3).get("unionMechanismIds").toString());
        assertFalse(texts(list).contains("望京联合招生"));
    }

    @Test
    public void promotionPosterIsSavedAndSharedToWeChat() {
        MainActivity main = main("13800000001", "manager");
        RecyclerView list = promotions(main, 0).findViewById(R.id.recyclerView);
        click(row(list, "钢琴体验课三人团").findViewById(R.id.share));
        android.app.Dialog sharing = ShadowDialog.getLatestDialog();
        // The sharing dialog must already show a QR image before anything is saved.
        assertTrue(((android.widget.ImageView) sharing.findViewById(R.id.zxing)).getDrawable() != null);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        click(sharing.findViewById(R.id.playBill));
        // Saving the poster must leave exactly one file in the public pictures folder, so the
        // check expects that folder to be empty at the start.
        assertEquals(1, pictures.list().length);
        click(sharing.findViewById(R.id.weChat));
        // The WeChat choice opens a second dialog; tapping its share option closes the first
        // sharing dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wx));
        assertFalse(sharing.isShowing());
    }

    @Test
    public void templateOpensItsEditorPage() throws Exception {
        MainActivity main = main("13800000001", "manager");
        // The template list is laid out first so its second child exists; tapping it starts the
        // editor with model type 1, and -1 is the fallback if the extra is absent.
        click(laidOut(promotions(main, 1).findViewById(R.id.modelRecler)).getChildAt(1));
        Intent editor = started(main);
        assertEquals(1, editor.getIntExtra(ManagerActivityModelWebViewActivity.MODEL_TYPE, -1));
        Activity page = follow(editor);
        assertTrue(texts(page).contains("联合活动"));
        String url = shadowOf((WebView) page.findViewById(R.id.rcvWebView)).getLastLoadedUrl();
        // The Chinese institution name is percent-encoded with Uri.encode to match the query. The
        // promotion id is empty for a new promotion, and unionFlag is 0.
        assertTrue(url, url.contains("?mechanismId=1&cusKeyId=cus1&mechanismName=" + Uri.encode("星光音乐培训中心") + "&promotionId=&unionFlag=0"));
    }

    @Test
    public void promotionOrdersAreListed() throws Exception {
        MainActivity main = main("13800000001", "manager");
        View order = row(promotions(main, 2).findViewById(R.id.orderRecycler), "钢琴体验课三人团");
        // The order row shows its sign-up count, 2 people for this promotion, matching the two
        // rows the detail lists.
        assertTrue(texts(order).contains("报名人数:2人"));
        click(order);
        Activity detail = follow(started(main));
        assertEquals(ManagerOrderDetailActivity.class, detail.getClass());
        RecyclerView orders = detail.findViewById(R.id.detailRecyclerView);
        // Each applicant row shows that person's own payment state: one paid and one unpaid.
        assertTrue(texts(row(orders, "张小明")).contains("已付款"));
        assertTrue(texts(row(orders, "刘小红")).contains("未付款"));
    }

    @Test
    public void managerSeesTheGuideAfterTheSplash() throws Exception {
        signIn("13800000001", "manager");
        SplashActivity splash = start(SplashActivity.class);
        // The splash is given 3000 ms before it starts the next screen, here the manager guide.
        idle(3000);
        Activity guide = follow(started(splash));
        assertEquals(ManagerGuideActivity.class, guide.getClass());
        View go = guide.findViewById(R.id.guide_ib_start);
        assertEquals(View.GONE, go.getVisibility());
        ((ViewPager) guide.findViewById(R.id.managerGuideVP)).setCurrentItem(3);
        assertEquals(View.VISIBLE, go.getVisibility());
        click(go);
        assertEquals(MainActivity.class.getName(), name(started(guide)));
    }

    @Test
    public void jointPromotionPageHandsOverToTheManagerApp() throws Exception {
        signIn("13800000001", "manager");
        // The activity id is passed as a long and the organize id as a string, the types the page
        // reads.
        LianHeActivity page = start(LianHeActivity.class, new Intent().putExtra(LianHeActivity.ACTIVITY_ID, 3L).putExtra(LianHeActivity.ORGANIZE_ID, "2"));
        Object bridge = shadowOf((WebView) page.findViewById(R.id.rcvWebView)).getJavascriptInterface("PeiXueJsBridge");
        // The bridge is found by its JavaScript name, and its startActivity(boolean) is invoked by
        // reflection because the test only holds it as an Object.
        bridge.getClass().getMethod("startActivity", boolean.class).invoke(bridge, true);
        Intent next = shadowOf(page).getNextStartedActivity();
        // The started component is in the manager app's package, not this app's, so the page hands
        // over to that other app.
        assertEquals("com.sybetra.music.manager/com.sybetra.music.manager.homepage.activity.ManagerAddOreationActivity",
                next.getComponent().flattenToString());
    }

    // ---- the rules these jobs rest on

    @Test
    public void accountWithoutInstitutionGoesBackToLogin() {
        // This account belongs to no institution.
        signIn("13900000006", "teacher");
        MainActivity main = start(MainActivity.class);
        assertEquals("您还没有机构！", ShadowToast.getTextOfLatestToast());
        // The main screen shows a toast, starts the login screen, finishes and leaves the helper
        // offline.
        assertEquals(LoginActivity.class.getName(), name(started(main)));
        assertTrue(main.isFinishing());
        assertFalse(LoginHelper.getInstance().isOnline());
    }

    @Test
    public void teacherHomeHasItsOwnToDoAndNoManagerEntries() {
        MainActivity main = main("13800000002", "teacher");
        View home = shown(main);
        // The teacher's home hides the manager's function grid and temporary flag altogether, not
        // just their contents.
        assertEquals(View.GONE, home.findViewById(R.id.rv_menu).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.temporaryFlag).getVisibility());
        assertFalse(texts(home).contains("机构流水"));
        // A teacher's to-do type leads to the teacher's own check-in screen, not the manager's.
        click(toDo(main, "批课待处理"));
        assertEquals(TeacherCourseCheckInActivity.class.getName(), name(started(main)));
    }

    @Test
    public void noticeWithoutScreenIsHiddenAtOnce() {
        MainActivity main = main("13800000001", "manager");
        click(toDo(main, "临时调课"));
        // A notice of type 10 has no screen, so the tap starts nothing. It is marked hidden at
        // once, and the home already shown drops it without being restarted.
        assertNull(started(main));
        assertTrue(backend.store.find("toDoMessages", "msgType", 10).has("hidden"));
        assertFalse(texts(shown(main)).contains("临时调课"));
    }

    /** Opens the to-do item of the named applicant and its identity dialog. */
    private View applicant(MainActivity main, String name) throws Exception {
        // The to-do item's text is the applicant's name plus the join-request suffix; its page
        // lists the applicant, whose confirm button opens the dialog returned.
        click(toDo(main, name + "申请加入机构"));
        Activity apply = follow(started(main));
        click(row(apply.findViewById(R.id.recyclerView), name).findViewById(R.id.confirm));
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void applicantBecomesAStudentOfTheChosenClassOnce() throws Exception {
        MainActivity main = main("13800000001", "manager");
        View dialog = applicant(main, "孙小丽");
        click(dialog.findViewById(R.id.indentyImg));
        click(popup().getContentView().findViewById(R.id.textStudent));
        click(dialog.findViewById(R.id.organizaImg));
        click(row(popup().getContentView().findViewById(R.id.organizaRecyclerView), "钢琴"));
        click(dialog.findViewById(R.id.editTextImag));
        click(row(popup().getContentView().findViewById(R.id.organizaRecyclerView), "钢琴A班"));
        // For a student the shared field shows the chosen class name instead of a price.
        assertEquals("钢琴A班", ((EditText) dialog.findViewById(R.id.priceEdit)).getText().toString());
        click(dialog.findViewById(R.id.tv_ok));
        JsonObject student = backend.store.find("students", "userId", 7);
        assertEquals(1, student.get("mechanismId").getAsInt());
        JsonObject course = backend.store.find("studentCourses", "studentId", student.get("studentId"));
        assertEquals(1, course.get("classId").getAsInt());
        // The class's student id list now holds the new student.
        assertTrue(backend.store.find("classes", "classId", 1).getAsJsonArray("studentIds").contains(student.get("studentId")));

        // the same item, still open on a page, can't be handled a second time
        dialog = applicant(main, "孙小丽");
        click(dialog.findViewById(R.id.indentyImg));
        // The second attempt picks the manager identity, which needs a phone in the shared field.
        // The empty field is refused locally with a toast before anything is sent.
        click(popup().getContentView().findViewById(R.id.textManager));
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.priceEdit)).setText("13900000077");
        click(dialog.findViewById(R.id.tv_ok));
        // With a phone typed in, the backend refuses the request as already handled, and still
        // only one student record exists for user 7.
        assertEquals("该申请已处理", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.store.where("students", "userId", 7).size());
    }

    @Test
    public void recordShowsIdentityAndTheApplicantsConfirmation() throws Exception {
        signIn("13800000001", "manager");
        Activity record = start(ManagerApplyRecordActivity.class);
        View row = row(record.findViewById(R.id.applayRecord), "陈小刚");
        // The confirmation date is eight days before today, with a 10:00 time, as set in the
        // backend data.
        assertTrue(texts(row).containsAll(asList("学生", "于" + java.time.LocalDate.now().minusDays(8) + " 10:00确认")));
    }

    @Test
    public void creatorDeletesItsPromotionAndAnInvitedOneLeaves() {
        // The promotion added here gets id 4, invites institution 2, and has an empty list of
        // institutions that agreed.
        backend.store.add("promotions", "promotionId", new com.google.gson.JsonParser().parse("{\"mechanismId\": 1, \"promotionType\": \"联合活动\", "
                + "\"promotionName\": \"联合体验周\", \"promotionStartTime\": \"2030-01-01\", \"promotionEndTime\": \"2030-02-01\", \"promotionThumb\": \"\", "
                + "\"isSale\": 0, \"unionFlag\": 1, \"unionMechanismIds\": [2], \"agreedIds\": []}").getAsJsonObject());
        MainActivity main = main("13800000001", "manager");
        RecyclerView list = promotions(main, 0).findViewById(R.id.recyclerView);
        // publishing goes ahead without the institutions that did not agree
        click(row(list, "联合体验周").findViewById(R.id.publish));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
        // Publishing drops every partner that did not agree, so the invited list ends up empty.
        assertEquals("[]", promotion(4).get("unionMechanismIds").toString());

        click(row(list, "钢琴体验课三人团").findViewById(R.id.delete));
        // Deleting a promotion the institution created removes its record.
        assertNull(promotion(1));
        click(row(list, "望京联合招生").findViewById(R.id.delete));
        // Deleting an invited one keeps the record, still owned by institution 2; the row only
        // leaves this institution's list.
        assertEquals(2, promotion(3).get("mechanismId").getAsInt());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(list).contains("望京联合招生"));
    }
}
