/*
 * View binder for OrderDetailActivity: its constructor looks up every bound view in the source
 * view, assigns each to the activity's fields, and attaches debounced click listeners that forward
 * to the activity's OnClick; unbind reverses this. The three clickable views are also kept in this
 * class so their listeners can be removed in unbind.
 */
package com.sybetra.music.training.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Views carrying click listeners, kept only so unbind can detach them.
   */
  private View view2131820807;

  private View view2131821089;

  private View view2131821318;

  /**
   * Uses the activity window's decor view as the search root, so binding must happen after
   * setContentView, as onCreate does.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, so each of these ids
    // must exist in the content view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131820807 = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a fast
    // double tap on back, pay or the participant row reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.payTime, "field 'payTime'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
    target.payReal = Utils.findRequiredViewAsType(source, R.id.payReal, "field 'payReal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_summit, "field 'btSummit' and method 'OnClick'");
    target.btSummit = Utils.castView(view, R.id.bt_summit, "field 'btSummit'", TextView.class);
    view2131821089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.courseRecler, "field 'recyclerView'", RecyclerView.class);
    target.linearOrganize = Utils.findRequiredViewAsType(source, R.id.linearOrganize, "field 'linearOrganize'", LinearLayout.class);
    target.mechanismName = Utils.findRequiredViewAsType(source, R.id.mechanismName, "field 'mechanismName'", TextView.class);
    target.activityName = Utils.findRequiredViewAsType(source, R.id.activityName, "field 'activityName'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framel_bt, "field 'frameLayout'", FrameLayout.class);
    target.peopleNum = Utils.findRequiredViewAsType(source, R.id.peopleNum, "field 'peopleNum'", TextView.class);
    target.imagLinear = Utils.findRequiredViewAsType(source, R.id.imagLinear, "field 'imagLinear'", LinearLayout.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.imags2, "field 'image2'", ImageView.class);
    // toPinTuanDetail has no field; it is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.toPinTuanDetail, "method 'OnClick'");
    view2131821318 = view;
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
    OrderDetailActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.back = null;
    target.orderNum = null;
    target.phoneNum = null;
    target.payTime = null;
    target.totalPrice = null;
    target.payReal = null;
    target.btSummit = null;
    target.recyclerView = null;
    target.linearOrganize = null;
    target.mechanismName = null;
    target.activityName = null;
    target.frameLayout = null;
    target.peopleNum = null;
    target.imagLinear = null;
    target.image1 = null;
    target.image2 = null;

    // Listeners are removed from the stored views, since each one still references target through
    // its closure.
    view2131820807.setOnClickListener(null);
    view2131820807 = null;
    view2131821089.setOnClickListener(null);
    view2131821089 = null;
    view2131821318.setOnClickListener(null);
    view2131821318 = null;
  }
}
