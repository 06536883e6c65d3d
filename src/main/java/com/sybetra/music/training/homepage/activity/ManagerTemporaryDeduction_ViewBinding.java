/*
 * Connects a ManagerTemporaryDeduction screen to its layout. The second constructor looks up each
 * required view by id under a source view, casts it and stores it in a field of the target. It
 * also attaches debounced click listeners that all forward to target.onClick. The clickable views
 * are also held in this object's own fields so that unbind can later detach those listeners.
 * Between construction and unbind the binder keeps the target; unbind clears everything once and
 * rejects a second call.
 */
package com.sybetra.music.training.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;

public class ManagerTemporaryDeduction_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private ManagerTemporaryDeduction target;

  /**
   * These view references are kept only so unbind can remove the click listener set on each one;
   * studentSelsectView has no matching field on the target.
   */
  private View ivBackView;

  private View btConfirmClassView;

  private View selsetClassView;

  private View teacherLinearView;

  private View studentSelsectView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * hierarchy; the window must already hold the inflated layout.
   */
  @UiThread
  public ManagerTemporaryDeduction_ViewBinding(ManagerTemporaryDeduction target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerTemporaryDeduction_ViewBinding(final ManagerTemporaryDeduction target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and the method; Butter Knife puts it in the exception
    // raised when the id is not found under source, so a layout without iv_back fails here at bind
    // time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses a second click that arrives before the first has been
    // handled. All five clickable views route to the same onClick, which must tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.classHourEdit = Utils.findRequiredViewAsType(source, R.id.classHourEdit, "field 'classHourEdit'", EditText.class);
    target.classWarnEdit = Utils.findRequiredViewAsType(source, R.id.classWarnEdit, "field 'classWarnEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm_class, "field 'bt_confirm_class' and method 'onClick'");
    target.bt_confirm_class = Utils.castView(view, R.id.bt_confirm_class, "field 'bt_confirm_class'", Button.class);
    btConfirmClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.studentRecy = Utils.findRequiredViewAsType(source, R.id.studentRecy, "field 'studentRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.selsetClass, "field 'selsetClass' and method 'onClick'");
    target.selsetClass = Utils.castView(view, R.id.selsetClass, "field 'selsetClass'", LinearLayout.class);
    selsetClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.className = Utils.findRequiredViewAsType(source, R.id.className, "field 'className'", TextView.class);
    view = Utils.findRequiredView(source, R.id.teacherLinear, "field 'teacherLinear' and method 'onClick'");
    target.teacherLinear = Utils.castView(view, R.id.teacherLinear, "field 'teacherLinear'", LinearLayout.class);
    teacherLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.teacherNameText = Utils.findRequiredViewAsType(source, R.id.teacherNameText, "field 'teacherNameText'", TextView.class);
    target.studentLinear = Utils.findRequiredViewAsType(source, R.id.studentLinear, "field 'studentLinear'", LinearLayout.class);
    // divider4 is bound as a plain View, so no type cast or check is made.
    target.divider4 = Utils.findRequiredView(source, R.id.divider4, "field 'divider4'");
    target.fl_cost_class = Utils.findRequiredViewAsType(source, R.id.fl_cost_class, "field 'fl_cost_class'", FrameLayout.class);
    // Bound only for its click handler; no field on the target receives this view.
    view = Utils.findRequiredView(source, R.id.studentSelsect, "method 'onClick'");
    studentSelsectView = view;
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
    ManagerTemporaryDeduction target = this.target;
    // A second unbind throws rather than repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field teardown so the guard above trips on any later call.
    this.target = null;

    target.ivBack = null;
    target.classHourEdit = null;
    target.classWarnEdit = null;
    target.bt_confirm_class = null;
    target.studentRecy = null;
    target.selsetClass = null;
    target.className = null;
    target.teacherLinear = null;
    target.teacherNameText = null;
    target.studentLinear = null;
    target.divider4 = null;
    target.fl_cost_class = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, each of which
    // references the target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btConfirmClassView.setOnClickListener(null);
    btConfirmClassView = null;
    selsetClassView.setOnClickListener(null);
    selsetClassView = null;
    teacherLinearView.setOnClickListener(null);
    teacherLinearView = null;
    studentSelsectView.setOnClickListener(null);
    studentSelsectView = null;
  }
}
