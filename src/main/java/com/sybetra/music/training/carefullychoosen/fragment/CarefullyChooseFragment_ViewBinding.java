/*
 * Connects CarefullyChooseFragment's annotated fields to views in the inflated layout and routes
 * clicks on the search icon and the more link to the fragment's onClick. The constructor looks up
 * each required view by id, checks its type and assigns it; unbind reverses this by nulling the
 * fields and detaching the listeners. The two clickable views are also kept in their own fields,
 * so their listeners can still be removed after the target's fields are cleared.
 */
package com.sybetra.music.training.carefullychoosen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarefullyChooseFragment_ViewBinding implements Unbinder {
  private CarefullyChooseFragment target;

  private View view2131821563;

  private View view2131821566;

  @UiThread
  public CarefullyChooseFragment_ViewBinding(final CarefullyChooseFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports everything
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.searchImag, "field 'searchImag' and method 'onClick'");
    target.searchImag = Utils.castView(view, R.id.searchImag, "field 'searchImag'", ImageView.class);
    view2131821563 = view;
    // Clicks pass through a debouncing listener before they reach the fragment's onClick, so rapid
    // repeat taps are filtered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hotEventRec = Utils.findRequiredViewAsType(source, R.id.hotEvent, "field 'hotEventRec'", RecyclerView.class);
    target.allRecyclerView = Utils.findRequiredViewAsType(source, R.id.allRecyclerView, "field 'allRecyclerView'", RecyclerView.class);
    target.allRefresh = Utils.findRequiredViewAsType(source, R.id.allRefresh, "field 'allRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.moreLinear, "field 'moreLinear' and method 'onClick'");
    target.moreLinear = Utils.castView(view, R.id.moreLinear, "field 'moreLinear'", LinearLayout.class);
    view2131821566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hotText = Utils.findRequiredViewAsType(source, R.id.hotText, "field 'hotText'", TextView.class);
    target.allText = Utils.findRequiredViewAsType(source, R.id.allText, "field 'allText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarefullyChooseFragment target = this.target;
    // A second unbind is an error rather than a no-op, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchImag = null;
    target.hotEventRec = null;
    target.allRecyclerView = null;
    target.allRefresh = null;
    target.moreLinear = null;
    target.hotText = null;
    target.allText = null;

    // Listeners are removed through the stored views, because the target's fields are already null
    // at this point.
    view2131821563.setOnClickListener(null);
    view2131821563 = null;
    view2131821566.setOnClickListener(null);
    view2131821566 = null;
  }
}
