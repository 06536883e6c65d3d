/*
 * Binds ManagerActivityModelWebViewActivity's annotated fields to views found by id, and routes
 * clicks on the back view to the activity's onClick. unbind clears those fields and the listener.
 * A second unbind throws.
 */
package com.sybetra.music.training.homepage.activity;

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

public class ManagerActivityModelWebViewActivity_ViewBinding implements Unbinder {
  private ManagerActivityModelWebViewActivity target;

  private View layoutBackView;

  @UiThread
  public ManagerActivityModelWebViewActivity_ViewBinding(
      ManagerActivityModelWebViewActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerActivityModelWebViewActivity_ViewBinding(ManagerActivityModelWebViewActivity target,
      View source) {
    this.target = target;

    target.rcvWebView = Utils.findRequiredViewAsType(source, R.id.rcvWebView, "field 'rcvWebView'", WebView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TextView.class);
    target.dividerLine = Utils.findRequiredView(source, R.id.divider_line, "field 'dividerLine'");
    target.flToolbar = Utils.findRequiredViewAsType(source, R.id.flToolbar, "field 'flToolbar'", FrameLayout.class);
    // layout_back is looked up once as a View, then cast to ImageView. The raw view is kept so
    // unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", ImageView.class);
    layoutBackView = view;
    // DebouncingOnClickListener drops a further click that arrives before the pending one has been
    // handled, so a double tap can't trigger onClick twice.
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
    ManagerActivityModelWebViewActivity target = this.target;
    // target is nulled first, so calling unbind again hits this check and throws instead of
    // clearing twice.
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
