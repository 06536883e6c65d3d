/*
 * Attaches SearchOrganizeActivity's fourteen view fields to their views in the layout and routes
 * taps on the delete-history button to the activity's onViewClicked. The constructor must run
 * after the layout is set, because each lookup is required and fails on a missing view or a view
 * of another type. unbind nulls every field and removes the click listener. A second call to
 * unbind throws because the first clears the target reference.
 */
package com.sybetra.music.training.near.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;
import com.sybetra.music.training.homepage.view.NoSrcollViewPage;
import com.sybetra.music.training.near.view.SearchView;

public class SearchOrganizeActivity_ViewBinding implements Unbinder {
  private SearchOrganizeActivity target;

  private View btDeleteHistoryView;

  @UiThread
  public SearchOrganizeActivity_ViewBinding(SearchOrganizeActivity target) {
    // When only the activity is given, the window's decor view is the root searched for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOrganizeActivity_ViewBinding(final SearchOrganizeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup both finds and casts the view, and the quoted text names the field in the
    // failure message when the id is missing.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.rvHotWords = Utils.findRequiredViewAsType(source, R.id.rvHotWords, "field 'rvHotWords'", RecyclerView.class);
    target.llPreview = Utils.findRequiredViewAsType(source, R.id.ll_preview, "field 'llPreview'", LinearLayout.class);
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'flSearch'", FrameLayout.class);
    // The tab_head id fills the tableLayout field and vp_result fills noSrcollViewPage. Because
    // field names and ids differ here, any edit must keep the two matched.
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tab_head, "field 'tableLayout'", TabLayout.class);
    target.noSrcollViewPage = Utils.findRequiredViewAsType(source, R.id.vp_result, "field 'noSrcollViewPage'", NoSrcollViewPage.class);
    target.searchResult = Utils.findRequiredViewAsType(source, R.id.searchResult, "field 'searchResult'", FrameLayout.class);
    target.multipleRel = Utils.findRequiredViewAsType(source, R.id.multipleRel, "field 'multipleRel'", RelativeLayout.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.searchText, "field 'searchText'", TextView.class);
    target.historyLinear = Utils.findRequiredViewAsType(source, R.id.historyLinear, "field 'historyLinear'", LinearLayout.class);
    // The delete-history button has no field in the activity. The view is held here only so that
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.bt_delete_history, "method 'onViewClicked'");
    btDeleteHistoryView = view;
    // Taps go through a debouncing listener that drops a repeat click arriving before the previous
    // one has been handled. The clicked view is passed on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrganizeActivity target = this.target;
    // Guards against a double unbind: target is nulled right after this check, so a second call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, and they stay unusable
    // until bound again.
    target.searchView = null;
    target.ivDelete = null;
    target.rvHistory = null;
    target.rvSearch = null;
    target.ivEmpty = null;
    target.rvHotWords = null;
    target.llPreview = null;
    target.flSearch = null;
    target.tableLayout = null;
    target.noSrcollViewPage = null;
    target.searchResult = null;
    target.multipleRel = null;
    target.searchText = null;
    target.historyLinear = null;

    // Clearing the listener removes its reference to the target activity.
    btDeleteHistoryView.setOnClickListener(null);
    btDeleteHistoryView = null;
  }
}
