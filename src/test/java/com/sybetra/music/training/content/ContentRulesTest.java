/*
 * Exercises the content tab (bottom tab 2) of MainActivity against the seeded backend. The cases
 * cover sending a visitor to login, toggling a collection, refusing empty comments, listing and
 * paging comments, content that disappears, an empty catalogue, paging of hot content, and the
 * banner on the found screen. Rows are picked by their visible title, and the expected counts come
 * from the backend's seed data plus what each test adds.
 */
package com.sybetra.music.training.content;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.sybetra.music.training.AppTest;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.application.activity.FragmentsActivity;
import com.sybetra.music.training.found.WebViewActivity;
import com.sybetra.music.training.found.activity.HotOrganizaActivity;
import com.sybetra.music.training.found.view.DotViewPager;
import com.sybetra.music.training.login.activity.LoginActivity;
import com.sybetra.music.training.near.activity.VideoContentDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.sybetra.music.training.content.ContentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules, branches and error paths of the content jobs. */
public class ContentRulesTest extends AppTest {

    /**
     * Opens the content tab, taps the grid row showing the title and follows to the next screen.
     * It fails if that screen is not the detail screen.
     */
    private VideoContentDetailActivity open(String title) throws Exception {
        MainActivity main = tab(2);
        click(row(main.findViewById(R.id.allRecyclerView), title));
        return next(main, VideoContentDetailActivity.class);
    }

    /**
     * Returns the drawable resource the collect icon was created from, which tells collected
     * (ic_collect_red) apart from not collected (ic_collec_content).
     */
    private static int icon(VideoContentDetailActivity detail) {
        return shadowOf(((ImageView) detail.findViewById(R.id.collectionFlagt)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void visitorIsSentToLoginToCollectOrComment() throws Exception {
        // Counting collections first lets the final check prove that the visitor's taps wrote
        // nothing.
        int collected = backend.store.list("contentCollections").size();
        VideoContentDetailActivity detail = open("小提琴的持弓方法");
        click(detail, R.id.collectionLinear);
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // intent from the comment tap.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        click(detail, R.id.commentEdit);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(collected, backend.store.list("contentCollections").size());
    }

    @Test
    public void collectedContentShowsSoAndTogglesBack() throws Exception {
        // Collections are later looked up under userId 5, and the red icon on opening shows this
        // user has already collected the content in the seed.
        signIn("13800000005", "student");
        VideoContentDetailActivity detail = open("小提琴的持弓方法");
        // a picture instead of the player when the content has no video
        assertEquals(View.GONE, detail.findViewById(R.id.ijkVideo).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.imageView).getVisibility());
        assertEquals(R.drawable.ic_collect_red, icon(detail));
        // The first tap removes the collection: a toast, the grey icon, and no row for user 5. The
        // second tap adds exactly one row back.
        click(detail, R.id.collectionLinear);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_collec_content, icon(detail));
        assertTrue(backend.store.where("contentCollections", "userId", 5).isEmpty());
        click(detail, R.id.collectionLinear);
        assertEquals(R.drawable.ic_collect_red, icon(detail));
        assertEquals(1, backend.store.where("contentCollections", "userId", 5).size());
    }

    @Test
    public void emptyCommentIsRefusedAndAllCommentsListNewestFirst() throws Exception {
        signIn("13800000004", "student");
        VideoContentDetailActivity detail = open("零基础学钢琴：手型与坐姿");
        EditText edit = detail.findViewById(R.id.commentEdit);
        // Sending empty text is refused with a toast and leaves the two seeded comments untouched.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.store.list("contentComments").size());
        edit.setText("再来一节");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Idling lets the send's reply be handled before the full list opens.
        idle(0);
        click(detail, R.id.showAllComment);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        List<String> shown = texts(popup.getContentView());
        // the count, then each comment's name, time and text
        assertEquals(Arrays.asList("共3条评论", "小红", "再来一节", "小刚"), Arrays.asList(shown.get(0), shown.get(1), shown.get(3), shown.get(4)));
        // the next page is empty: the count stays
        ((SmartRefreshLayout) popup.getContentView().findViewById(R.id.refresh)).autoLoadmore();
        idle(0);
        assertEquals("共3条评论", texts(popup.getContentView()).get(0));
    }

    @Test
    public void contentGoneMeanwhileShowsNothing() throws Exception {
        MainActivity main = tab(2);
        // The grid has already loaded, so the row is still shown while the detail request finds
        // nothing. The detail screen is left with an empty title and no recommendations.
        backend.store.remove("contents", "contentId", "c3");
        click(row(main.findViewById(R.id.allRecyclerView), "如何陪孩子练琴"));
        VideoContentDetailActivity detail = next(main, VideoContentDetailActivity.class);
        assertEquals("", ((android.widget.TextView) detail.findViewById(R.id.content_title)).getText().toString());
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.recommendRecler)).getAdapter().getItemCount());
    }

    @Test
    public void noContentHidesBothSections() {
        // Emptying the list before the tab opens hides both the hot section and the full section,
        // headers included.
        backend.store.list("contents").clear();
        MainActivity main = tab(2);
        for (int id : new int[]{R.id.hotText, R.id.moreLinear, R.id.hotEvent, R.id.allText, R.id.allRecyclerView}) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
    }

    @Test
    public void hotContentPagesOnLoadMore() throws Exception {
        // Ten copies of c2 are added with ids h0 to h9 and browse counts 0 to 9. This gives more
        // content than fits on one page.
        for (int i = 0; i < 10; i++) {
            JsonObject c = backend.store.find("contents", "contentId", "c2").deepCopy();
            c.addProperty("contentId", "h" + i);
            c.addProperty("contentBrowseCount", i);
            backend.store.add("contents", null, c);
        }
        MainActivity main = tab(2);
        // the strip asks for four, the grid for a page of ten
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.hotEvent)).getAdapter().getItemCount());
        RecyclerView all = main.findViewById(R.id.allRecyclerView);
        assertEquals(10, all.getAdapter().getItemCount());
        ((SmartRefreshLayout) main.findViewById(R.id.allRefresh)).autoLoadmore();
        idle(0);
        // The second page adds the remaining three, so 10 + 3 = 13.
        assertEquals(13, all.getAdapter().getItemCount());
        click(main, R.id.moreLinear);
        HotOrganizaActivity hot = next(main, HotOrganizaActivity.class);
        RecyclerView list = hot.findViewById(R.id.hotRecycler);
        assertEquals(10, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) hot.findViewById(R.id.hotRefresh)).autoLoadmore();
        idle(0);
        // The hot list's second page adds two, reaching 12.
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void foundBannerOpensItsArticle() throws Exception {
        // The found screen is reached as a manager, through the "发现" entry on tab 3.
        signIn("13800000001", "manager");
        MainActivity main = tab(3);
        click(row(main.findViewById(R.id.rv_app), "发现"));
        FragmentsActivity found = next(main, FragmentsActivity.class);
        RecyclerView list = found.findViewById(R.id.rcv_found);
        DotViewPager banner = list.findViewById(R.id.banner);
        click(banner.getViewPager().getChildAt(0));
        WebViewActivity article = next(found, WebViewActivity.class);
        // Opening the article is recorded on the backend: discovery 1's find_frequency reads 21
        // afterwards. The right-hand button on the article screen stays hidden.
        assertEquals(21, backend.store.find("discoveries", "find_id", 1).get("find_frequency").getAsInt());
        assertEquals(View.GONE, article.findViewById(R.id.btRight).getVisibility());
    }
}
