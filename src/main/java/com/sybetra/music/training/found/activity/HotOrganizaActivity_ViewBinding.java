/*
 * Binds HotOrganizaActivity's views by ID and routes taps on the back icon to its OnClick method,
 * then undoes all of that in unbind. The one-argument constructor looks views up under the
 * window's decor view, while the two-argument one accepts any root view. Taps go through
 * DebouncingOnClickListener, which drops rapid repeat taps.
 */
package com.sybetra.music.training.found.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotOrganizaActivity_ViewBinding implements Unbinder {
  private HotOrganizaActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View view2131820795;

  @UiThread
  public HotOrganizaActivity_ViewBinding(HotOrganizaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotOrganizaActivity_ViewBinding(final HotOrganizaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view has another type; the quoted
    // text names the field in that error.
    target.hotRecycler = Utils.findRequiredViewAsType(source, R.id.hotRecycler, "field 'hotRecycler'", RecyclerView.class);
    target.hotRefresh = Utils.findRequiredViewAsType(source, R.id.hotRefresh, "field 'hotRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view2131820795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotOrganizaActivity target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotRecycler = null;
    target.hotRefresh = null;

    view2131820795.setOnClickListener(null);
    view2131820795 = null;
  }
}
