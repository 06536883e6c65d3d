/*
 * Connects BingThirdPlatformActivity's views to its fields and handlers. The two-argument
 * constructor finds tvBindState and rlBinding under the given root view, and routes debounced
 * clicks on iv_back to onViewClicked. The one-argument form uses the window's decor view as that
 * root. unbind nulls those fields and removes the click listener, and may run only once.
 */
package com.sybetra.music.training.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;

public class BingThirdPlatformActivity_ViewBinding implements Unbinder {
  private BingThirdPlatformActivity target;

  /**
   * Kept so unbind can detach the click listener from the back view.
   */
  private View view2131820795;

  @UiThread
  public BingThirdPlatformActivity_ViewBinding(BingThirdPlatformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BingThirdPlatformActivity_ViewBinding(final BingThirdPlatformActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout change shows up here at bind time.
    target.tvBindState = Utils.findRequiredViewAsType(source, R.id.tv_bind_state, "field 'tvBindState'", TextView.class);
    target.rlBinding = Utils.findRequiredViewAsType(source, R.id.rl_binding, "field 'rlBinding'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131820795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BingThirdPlatformActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBindState = null;
    target.rlBinding = null;

    view2131820795.setOnClickListener(null);
    view2131820795 = null;
  }
}
