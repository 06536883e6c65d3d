/*
 * Connects OrganizaCollectionFragment's annotated fields to the views in its inflated layout and
 * routes clicks on the select-all and remove views to onViewClicked. unbind undoes all of this so
 * that the fragment keeps no views after its layout is destroyed.
 */
package com.sybetra.music.training.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;

public class OrganizaCollectionFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, and it also marks whether unbind has already run.
   */
  private OrganizaCollectionFragment target;

  private View selectAllView;
  private View moveCollectView;

  @UiThread
  public OrganizaCollectionFragment_ViewBinding(final OrganizaCollectionFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not present in the layout, so each bound id must
    // exist.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.collection_recy, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'onViewClicked'");
    target.selectAll = Utils.castView(view, R.id.select_all, "field 'selectAll'", ImageView.class);
    selectAllView = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.move_collect, "field 'moveCollect' and method 'onViewClicked'");
    target.moveCollect = Utils.castView(view, R.id.move_collect, "field 'moveCollect'", LinearLayout.class);
    moveCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.move_rel, "field 'relativeLayout'", RelativeLayout.class);
    target.empty_collect_imag = Utils.findRequiredViewAsType(source, R.id.empty_collect_imag, "field 'empty_collect_imag'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizaCollectionFragment target = this.target;
    // A second unbind call fails here because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.selectAll = null;
    target.moveCollect = null;
    target.relativeLayout = null;
    target.empty_collect_imag = null;

    // Listeners are removed so that the views no longer call into the fragment.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    moveCollectView.setOnClickListener(null);
    moveCollectView = null;
  }
}
