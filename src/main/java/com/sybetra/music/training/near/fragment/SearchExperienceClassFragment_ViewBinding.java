/*
 * Binds and unbinds the two view fields of SearchExperienceClassFragment: the constructor finds
 * each view by id in the inflated layout and casts it to the field's type, and unbind sets both
 * fields to null. unbind can succeed only once, because it clears its target reference first and
 * throws IllegalStateException when it finds that reference already null.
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

public class SearchExperienceClassFragment_ViewBinding implements Unbinder {
  private SearchExperienceClassFragment target;

  @UiThread
  public SearchExperienceClassFragment_ViewBinding(SearchExperienceClassFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type.
    target.searchExperienceClassReclver = Utils.findRequiredViewAsType(source, R.id.searchExperienceClassReclver, "field 'searchExperienceClassReclver'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.allRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchExperienceClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails at the null check
    // above.
    this.target = null;

    target.searchExperienceClassReclver = null;
    target.smartRefreshLayout = null;
  }
}
