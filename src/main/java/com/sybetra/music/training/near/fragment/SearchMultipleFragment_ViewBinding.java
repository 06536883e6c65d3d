/*
 * Connects SearchMultipleFragment to its layout. The constructor finds the three lists and three
 * section containers by id and stores them in the fragment's fields, then attaches click listeners
 * to the three header views, each forwarding to the fragment's onClick. unbind reverses this by
 * clearing those fields and listeners, and it may run only once.
 */
package com.sybetra.music.training.near.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;

public class SearchMultipleFragment_ViewBinding implements Unbinder {
  private SearchMultipleFragment target;

  /**
   * Header views are kept here so that unbind can remove the listeners set on them.
   */
  private View view2131822145;

  private View view2131822141;

  private View view2131822137;

  @UiThread
  public SearchMultipleFragment_ViewBinding(final SearchMultipleFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type throws, naming the field in
    // the message.
    target.searchMultipleReclver = Utils.findRequiredViewAsType(source, R.id.searchMultipleReclver, "field 'searchMultipleReclver'", RecyclerView.class);
    target.searchExperiencrReclver = Utils.findRequiredViewAsType(source, R.id.searchExperiencrReclver, "field 'searchExperiencrReclver'", RecyclerView.class);
    target.searchContentReclver = Utils.findRequiredViewAsType(source, R.id.searchContentReclver, "field 'searchContentReclver'", RecyclerView.class);
    target.organizaLinear = Utils.findRequiredViewAsType(source, R.id.organizaLinear, "field 'organizaLinear'", LinearLayout.class);
    target.experienceLinear = Utils.findRequiredViewAsType(source, R.id.experienceLinear, "field 'experienceLinear'", LinearLayout.class);
    target.contentLinear = Utils.findRequiredViewAsType(source, R.id.contentLinear, "field 'contentLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.contentLinearClick, "method 'onClick'");
    view2131822145 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // post has run on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.experienceLinearClick, "method 'onClick'");
    view2131822141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.organizeLinearClick, "method 'onClick'");
    view2131822137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMultipleFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchMultipleReclver = null;
    target.searchExperiencrReclver = null;
    target.searchContentReclver = null;
    target.organizaLinear = null;
    target.experienceLinear = null;
    target.contentLinear = null;

    // Removing the listeners stops the header views from holding a reference to the fragment
    // through the anonymous classes.
    view2131822145.setOnClickListener(null);
    view2131822145 = null;
    view2131822141.setOnClickListener(null);
    view2131822141 = null;
    view2131822137.setOnClickListener(null);
    view2131822137 = null;
  }
}
