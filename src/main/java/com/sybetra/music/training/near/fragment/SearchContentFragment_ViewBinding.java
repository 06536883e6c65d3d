/*
 * Binds and unbinds the two view fields of SearchContentFragment: the constructor finds each view
 * by id in the inflated layout and casts it, and unbind sets both to null. unbind works once; the
 * target is cleared first, so a second call throws IllegalStateException.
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

public class SearchContentFragment_ViewBinding implements Unbinder {
  private SearchContentFragment target;

  @UiThread
  public SearchContentFragment_ViewBinding(SearchContentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type.
    target.searchContentReclver = Utils.findRequiredViewAsType(source, R.id.searchContentReclver, "field 'searchContentReclver'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.allRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails at the null check
    // above.
    this.target = null;

    target.searchContentReclver = null;
    target.smartRefreshLayout = null;
  }
}
