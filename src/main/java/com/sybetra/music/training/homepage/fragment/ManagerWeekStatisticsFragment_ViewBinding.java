/*
 * Assigns the WebView with id rcv_web to rcvWeb in ManagerWeekStatisticsFragment and clears it on
 * unbind. The constructor requires that view to exist with that type. unbind nulls the field and
 * the stored target, so a second unbind throws IllegalStateException.
 */
package com.sybetra.music.training.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;

public class ManagerWeekStatisticsFragment_ViewBinding implements Unbinder {
  private ManagerWeekStatisticsFragment target;

  @UiThread
  public ManagerWeekStatisticsFragment_ViewBinding(ManagerWeekStatisticsFragment target,
      View source) {
    this.target = target;

    target.rcvWeb = Utils.findRequiredViewAsType(source, R.id.rcv_web, "field 'rcvWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerWeekStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvWeb = null;
  }
}
