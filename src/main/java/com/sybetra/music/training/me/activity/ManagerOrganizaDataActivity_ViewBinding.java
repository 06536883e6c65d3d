/*
 * Binds the WebView with id rcv_webs into ManagerOrganizaDataActivity.rcvWeb, looking it up under
 * the window's decor view when no source view is given, and clears the field on unbind.
 */
package com.sybetra.music.training.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;

public class ManagerOrganizaDataActivity_ViewBinding implements Unbinder {
  private ManagerOrganizaDataActivity target;

  @UiThread
  public ManagerOrganizaDataActivity_ViewBinding(ManagerOrganizaDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerOrganizaDataActivity_ViewBinding(ManagerOrganizaDataActivity target, View source) {
    this.target = target;

    target.rcvWeb = Utils.findRequiredViewAsType(source, R.id.rcv_webs, "field 'rcvWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerOrganizaDataActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvWeb = null;
  }
}
