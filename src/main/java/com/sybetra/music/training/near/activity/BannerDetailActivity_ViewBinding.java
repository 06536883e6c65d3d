/*
 * Binds BannerDetailActivity's view fields and its back-button click from a source view, and
 * clears them again. The one-argument constructor uses the window's decor view as that source. The
 * main constructor looks up each view by id, failing if one is missing or has the wrong type, and
 * wires back_linear to clickView through a debouncing listener. unbind nulls the fields and
 * detaches that listener.
 */
package com.sybetra.music.training.near.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;

public class BannerDetailActivity_ViewBinding implements Unbinder {
  private BannerDetailActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after target.back_linear has
   * been nulled.
   */
  private View backLinearView;

  @UiThread
  public BannerDetailActivity_ViewBinding(BannerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerDetailActivity_ViewBinding(final BannerDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_linear, "field 'back_linear' and method 'clickView'");
    target.back_linear = Utils.castView(view, R.id.back_linear, "field 'back_linear'", LinearLayout.class);
    backLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.detail_view, "field 'imageView'", ImageView.class);
    target.share_imag = Utils.findRequiredViewAsType(source, R.id.share_text, "field 'share_imag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_linear = null;
    target.title = null;
    target.imageView = null;
    target.share_imag = null;

    backLinearView.setOnClickListener(null);
    backLinearView = null;
  }
}
