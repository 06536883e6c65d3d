/*
 * ButterKnife binding for the chain page. It assigns the list and heading views found under the
 * root and wires the back button's clicks to OnClick, keeping that button so unbind can detach its
 * listener.
 */
package com.sybetra.music.training.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;

public class ManagerChainActivity_ViewBinding implements Unbinder {
  private ManagerChainActivity target;

  private View ivBackView;

  @UiThread
  public ManagerChainActivity_ViewBinding(ManagerChainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerChainActivity_ViewBinding(final ManagerChainActivity target, View source) {
    this.target = target;

    View view;
    target.chainRecler = Utils.findRequiredViewAsType(source, R.id.chainRecler, "field 'chainRecler'", RecyclerView.class);
    target.tagText = Utils.findRequiredViewAsType(source, R.id.tagText, "field 'tagText'", TextView.class);
    // The back button has no matching field, so it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerChainActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chainRecler = null;
    target.tagText = null;

    // Detaching drops the anonymous listener, which holds a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
