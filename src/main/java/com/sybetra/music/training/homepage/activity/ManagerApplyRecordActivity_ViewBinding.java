/*
 * ButterKnife binding for the record page. It looks up the back button, the list and the empty
 * image under the given root, assigns them to the activity's fields, and routes back-button clicks
 * to OnClick. unbind reverses this once.
 */
package com.sybetra.music.training.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;

public class ManagerApplyRecordActivity_ViewBinding implements Unbinder {
  private ManagerApplyRecordActivity target;

  private View ivBackView;

  @UiThread
  public ManagerApplyRecordActivity_ViewBinding(ManagerApplyRecordActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerApplyRecordActivity_ViewBinding(final ManagerApplyRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click target, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Kept so unbind can remove the listener.
    ivBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous one is still
    // pending, so a fast double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.applayRecord = Utils.findRequiredViewAsType(source, R.id.applayRecord, "field 'applayRecord'", RecyclerView.class);
    target.emptyImag = Utils.findRequiredViewAsType(source, R.id.emptyImag, "field 'emptyImag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerApplyRecordActivity target = this.target;
    // A second unbind fails fast, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.applayRecord = null;
    target.emptyImag = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
