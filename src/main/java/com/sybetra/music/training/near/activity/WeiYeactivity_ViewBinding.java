/*
 * Connects WeiYeactivity's fields to its layout. The constructor looks up five views by id,
 * type-checks them into the activity's fields and attaches a debounced click listener to the back
 * button that forwards to the activity's onClick. unbind nulls those fields, removes the listener
 * through the saved layoutBackView, and throws if it is called a second time.
 */
package com.sybetra.music.training.near.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;

public class WeiYeactivity_ViewBinding implements Unbinder {
  private WeiYeactivity target;

  private View layoutBackView;

  @UiThread
  public WeiYeactivity_ViewBinding(WeiYeactivity target) {
    // Searches the whole window, so it must run after setContentView, as WeiYeactivity.onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiYeactivity_ViewBinding(final WeiYeactivity target, View source) {
    this.target = target;

    View view;
    target.rcvWebView = Utils.findRequiredViewAsType(source, R.id.rcvWebView, "field 'rcvWebView'", WebView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TextView.class);
    // dividerLine is a plain View, so only the lookup is needed and no type check.
    target.dividerLine = Utils.findRequiredView(source, R.id.divider_line, "field 'dividerLine'");
    target.flToolbar = Utils.findRequiredViewAsType(source, R.id.flToolbar, "field 'flToolbar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", ImageView.class);
    // Kept so unbind can still reach the view after target.layoutBack is nulled.
    layoutBackView = view;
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
    WeiYeactivity target = this.target;
    // Bindings are single-use: a second unbind finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvWebView = null;
    target.titleLayout = null;
    target.dividerLine = null;
    target.flToolbar = null;
    target.layoutBack = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
