/*
 * Drives the content screens of the app against the test backend and its seed of three contents
 * (c1 to c3). Each test opens a main-screen tab, finds list rows by their exact text, taps them,
 * and checks which screen starts and with which CONTENT_ID extra. For collections, comments and
 * browse counts it then reads the backend's store to confirm what was written. The static helpers
 * are shared steps: find searches the view tree, row climbs to the RecyclerView's child, tap sends
 * a raw down/up pair, and field and shareTo read and drive the share data and dialog.
 */
package com.sybetra.music.training.content;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sybetra.music.training.AppTest;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.application.activity.FragmentsActivity;
import com.sybetra.music.training.course.activity.HotspotActivity;
import com.sybetra.music.training.found.WebViewActivity;
import com.sybetra.music.training.found.activity.HotOrganizaActivity;
import com.sybetra.music.training.found.view.DotViewPager;
import com.sybetra.music.training.near.activity.VideoContentDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 30-34 and O7: selected and hot content, a content item, hot news, the found feed, sharing. */
public class ContentTest extends AppTest {


    /** The list row (the RecyclerView's child) that shows text. */
    static View row(View root, String text) {
        // If no TextView shows the text, find returns null and the climb fails at once with a
        // NullPointerException. A view outside any RecyclerView climbs past the window's root and
        // also fails with an exception rather than returning a row.
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }


    /**
     * Depth-first, pre-order search that returns the first TextView whose whole text equals the
     * given one. Hidden views are searched too, so a GONE view with the same text can win over a
     * visible one found later.
     */
    private static View find(View v, String text) {
        // An exact match on the whole text: a row whose text only contains the phrase is not
        // found.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger tap on a row of a list that reads touches (the Me menu). */
    static void tap(View row) {
        // The row must be a direct child of the list, as row() returns. Its left and top are then
        // in the list's coordinates, and adding 1 puts the touch just inside the row's top-left
        // corner.
        RecyclerView list = (RecyclerView) row.getParent();
        float x = row.getLeft() + 1, y = row.getTop() + 1;
        // Down at time 0 and up at 50 ms on the same point reach the list as raw events rather
        // than as a performClick, so a list that reacts to touches instead of click listeners
        // still responds.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }

    /**
     * getDeclaredField looks only at the object's own class, so a field declared in a superclass
     * throws NoSuchFieldException.
     */
    static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Picks a share target in the share dialog that is open. */
    static void shareTo(int target) {
        // The share dialog must be the most recently shown dialog. The assertion checks that
        // picking a target closes it.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(target));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void selectedContentShowsHotAndAll() throws Exception {
        MainActivity main = tab(2);
        // the hot strip, most browsed first, and every content in the grid
        assertEquals(Arrays.asList("零基础学钢琴：手型与坐姿", "#钢琴# #入门# ", "小提琴的持弓方法", "#小提琴# #入门# "),
                texts(main.findViewById(R.id.hotEvent)));
        // The grid holds every content of the seed, which is three.
        View all = main.findViewById(R.id.allRecyclerView);
        assertEquals(3, ((RecyclerView) all).getAdapter().getItemCount());
        click(row(all, "如何陪孩子练琴"));
        // Tapping a grid row starts the detail screen with that content's id; here c3.
        assertEquals("c3", next(main, VideoContentDetailActivity.class).getIntent().getStringExtra("CONTENT_ID"));
        click(row(main.findViewById(R.id.hotEvent), "小提琴的持弓方法"));
        // started(main) gives the latest intent, so this is checked without opening the second
        // detail screen.
        assertEquals("c2", started(main).getStringExtra("CONTENT_ID"));
    }

    @Test
    public void allHotContentFromMore() throws Exception {
        MainActivity main = tab(2);
        click(main, R.id.moreLinear);
        // The "more" link opens the full hot list, which holds the same two contents as the strip.
        HotOrganizaActivity hot = next(main, HotOrganizaActivity.class);
        RecyclerView list = hot.findViewById(R.id.hotRecycler);
        assertEquals(2, list.getAdapter().getItemCount());
        click(row(list, "零基础学钢琴：手型与坐姿"));
        assertEquals("c1", next(hot, VideoContentDetailActivity.class).getIntent().getStringExtra("CONTENT_ID"));
    }

    @Test
    public void readCommentAndCollectContent() throws Exception {
        // User 4 is signed in, so the collection and the comment below are written with userId 4.
        signIn("13800000004", "student");
        MainActivity main = tab(2);
        click(row(main.findViewById(R.id.allRecyclerView), "零基础学钢琴：手型与坐姿"));
        VideoContentDetailActivity detail = next(main, VideoContentDetailActivity.class);
        // the title, the browse count (this visit included), the labels, the two newest comments
        assertTrue(texts(detail).containsAll(Arrays.asList("零基础学钢琴：手型与坐姿", "129次浏览", "钢琴", "入门",
                "小刚", "孩子跟着练了一周", "小红", "讲得很清楚")));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ijkVideo).getVisibility());
        // The detail page is loaded from the backend base under webPage/content/<id>.html.
        assertEquals(backend.base() + "webPage/content/c1.html", shadowOf((WebView) detail.findViewById(R.id.rcvWebView)).getLastLoadedUrl());
        // the other contents are recommended
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recommendRecler)).getAdapter().getItemCount());

        // A successful collect adds exactly one contentCollections row for the user.
        click(detail, R.id.collectionLinear);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.store.where("contentCollections", "userId", 4).size());

        EditText edit = detail.findViewById(R.id.commentEdit);
        edit.setText("手型讲得好");
        // The send key of the keyboard posts the comment. Success shows a toast, clears the box,
        // and stores the comment under the sender's id.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle(0);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", edit.getText().toString());
        JsonObject comment = backend.store.find("contentComments", "comments", "手型讲得好");
        assertEquals(4, comment.get("userId").getAsInt());
    }

    @Test
    public void shareContentToWeChat() throws Exception {
        MainActivity main = tab(2);
        click(row(main.findViewById(R.id.hotEvent), "小提琴的持弓方法"));
        VideoContentDetailActivity detail = next(main, VideoContentDetailActivity.class);
        click(detail, R.id.shareImag);
        shareTo(R.id.ll_share_wx);
        // shareData is private and read by reflection: its content is the content's title and its
        // url ends in the content's id.
        Object shared = field(detail, "shareData");
        assertEquals("小提琴的持弓方法", field(shared, "content"));
        assertTrue(((String) field(shared, "url")).endsWith("contentId=c2"));
    }

    @Test
    @Config(qualifiers = "h1000dp") // a screen tall enough for the whole Me menu
    public void hotNewsFromTheMeMenuAndItsBridge() throws Exception {
        signIn("13800000003", "student");
        MainActivity main = tab(3);
        // The Me menu reacts to touches, so tap is used instead of click. The taller screen config
        // keeps its rows laid out.
        tap(row(main.findViewById(R.id.recycler_view_me_fragment), "热点资讯"));
        HotspotActivity hot = next(main, HotspotActivity.class);
        WebView web = hot.findViewById(R.id.rcvWebView);
        String page = backend.base() + "webPage/hotspot/index.html";
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        View share = hot.findViewById(R.id.btRight);
        // The share button stays hidden until the page's script asks for sharing.
        assertEquals(View.GONE, share.getVisibility());
        // the page starts, then its script offers sharing
        shadowOf(web).getWebViewClient().onPageStarted(web, page, null);
        Object bridge = shadowOf(web).getJavascriptInterface("PeiXueJsBridge");
        // The bridge registered as PeiXueJsBridge is invoked by reflection with a title and a
        // text. It posts its work to the main thread, which idle(0) then runs.
        bridge.getClass().getMethod("shareSetting", String.class, String.class).invoke(bridge, "考级热点", "今年考级时间公布");
        idle(0);
        assertEquals(View.VISIBLE, share.getVisibility());
        click(share);
        shareTo(R.id.ll_share_friend_circle);
        Object shared = field(hot, "shareData");
        // The shared url is the loaded page itself, and the title is the first argument passed to
        // shareSetting.
        assertEquals(page, field(shared, "url"));
        assertEquals("考级热点", field(shared, "title"));
    }

    @Test
    public void foundFeedFromTheApplicationTab() throws Exception {
        signIn("13800000001", "manager");
        MainActivity main = tab(3);
        click(row(main.findViewById(R.id.rv_app), "发现"));
        FragmentsActivity found = next(main, FragmentsActivity.class);
        RecyclerView list = found.findViewById(R.id.rcv_found);
        // the institution's articles and everyone's, newest first; the top one is the banner
        assertEquals(Arrays.asList("星光音乐汇报演出回顾", "钢琴考级新规解读"), Arrays.asList(texts(list).get(0), texts(list).get(4)));
        assertFalse(texts(list).contains("望京校区开放日"));
        // The banner pager holds one page.
        assertEquals(1, ((DotViewPager) list.findViewById(R.id.banner)).getViewPager().getAdapter().getCount());
        EditText search = found.findViewById(R.id.search);
        search.setText("钢琴");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(0);
        // the matching articles alone, once
        assertEquals(1, java.util.Collections.frequency(texts(list), "钢琴考级新规解读"));
        assertFalse(texts(list).contains("星光音乐汇报演出回顾"));
        click(row(list, "钢琴考级新规解读"));
        WebViewActivity article = next(found, WebViewActivity.class);
        assertEquals(backend.base() + "webPage/found/2.html", shadowOf((WebView) article.findViewById(R.id.rcvWebView)).getLastLoadedUrl());
        // Opening the article loads webPage/found/<id>.html and raises its find_frequency in the
        // store, which reads 13 afterwards.
        assertEquals(13, backend.store.find("discoveries", "find_id", 2).get("find_frequency").getAsInt());
    }
}
