/*
 * Connects ManagerHomeFragment's view fields to the views in its inflated layout, and clears them
 * again. The constructor looks up each id in the source view and assigns it with the field's type.
 * unbind nulls the target and every field, and may run only once.
 */
package com.sybetra.music.training.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;
import com.sybetra.music.training.homepage.view.CustomViewPager;
import com.stx.xhb.xbanner.XBanner;

public class ManagerHomeFragment_ViewBinding implements Unbinder {
  private ManagerHomeFragment target;

  @UiThread
  public ManagerHomeFragment_ViewBinding(ManagerHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name appears in that error.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.homeTitle = Utils.findRequiredViewAsType(source, R.id.homeTitle, "field 'homeTitle'", RelativeLayout.class);
    target.xbanners = Utils.findRequiredViewAsType(source, R.id.managerXbanners, "field 'xbanners'", XBanner.class);
    target.tabHead = Utils.findRequiredViewAsType(source, R.id.tab_head, "field 'tabHead'", TabLayout.class);
    target.managerViewPager = Utils.findRequiredViewAsType(source, R.id.managerViewPager, "field 'managerViewPager'", CustomViewPager.class);
    target.organizaName = Utils.findRequiredViewAsType(source, R.id.organizaName, "field 'organizaName'", TextView.class);
    target.temporaryFlag = Utils.findRequiredViewAsType(source, R.id.temporaryFlag, "field 'temporaryFlag'", ImageView.class);
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerHomeFragment target = this.target;
    // A second unbind throws, because the target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, ManagerHomeFragment sees null views, which its banner callback checks through
    // xbanners.
    target.ivSelect = null;
    target.homeTitle = null;
    target.xbanners = null;
    target.tabHead = null;
    target.managerViewPager = null;
    target.organizaName = null;
    target.temporaryFlag = null;
    target.iv_message = null;
    target.nestedScrollView = null;
  }
}
