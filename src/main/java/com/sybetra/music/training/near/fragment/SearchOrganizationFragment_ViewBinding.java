/*
 * Binds SearchOrganizationFragment's RecyclerView and SmartRefreshLayout to views found by id in
 * the inflated layout, and clears both fields again on unbind.
 */
package com.sybetra.music.training.near.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchOrganizationFragment_ViewBinding implements Unbinder {
  private SearchOrganizationFragment target;

  @UiThread
  public SearchOrganizationFragment_ViewBinding(SearchOrganizationFragment target, View source) {
    this.target = target;

    // Both views are required: a missing id or a view of the wrong type throws, naming the field.
    target.searchOrganizaReclver = Utils.findRequiredViewAsType(source, R.id.searchOrganizaReclver, "field 'searchOrganizaReclver'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.allRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrganizationFragment target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchOrganizaReclver = null;
    target.smartRefreshLayout = null;
  }
}
