/*
 * Connects ClassAdjustmentActivity's annotated fields to views in its layout and routes four
 * clickable views to its OnClick method. The one-argument constructor binds against the activity
 * window's decor view. The two-argument form looks up each id under the given root and throws,
 * naming the field, when a view is missing or has the wrong type. unbind reverses every assignment
 * and listener, and it may run only once per instance.
 */
package com.sybetra.music.training.studentmanager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;

public class ClassAdjustmentActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private ClassAdjustmentActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View btnConfirmView;
  private View targetChangeView;
  private View readyChangeView;
  private View ivBackView;

  @UiThread
  public ClassAdjustmentActivity_ViewBinding(ClassAdjustmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassAdjustmentActivity_ViewBinding(final ClassAdjustmentActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up, cast into its field, and given a debouncing listener. That
    // listener filters rapid repeat clicks and forwards the rest to the activity's shared OnClick
    // switch.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'OnClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The layout id tagetChange fills the field targetChange, and OnClick switches on that same
    // id.
    view = Utils.findRequiredView(source, R.id.tagetChange, "field 'targetChange' and method 'OnClick'");
    target.targetChange = Utils.castView(view, R.id.tagetChange, "field 'targetChange'", RelativeLayout.class);
    targetChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.readyChange, "field 'readyChange' and method 'OnClick'");
    target.readyChange = Utils.castView(view, R.id.readyChange, "field 'readyChange'", RelativeLayout.class);
    readyChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The remaining views are bound without listeners. Each lookup also checks the view's type
    // against the field's type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.readyTime = Utils.findRequiredViewAsType(source, R.id.readyTime, "field 'readyTime'", TextView.class);
    target.courseAdjust = Utils.findRequiredViewAsType(source, R.id.courseAdjust, "field 'courseAdjust'", LinearLayout.class);
    target.tv_targetName = Utils.findRequiredViewAsType(source, R.id.targetName, "field 'tv_targetName'", TextView.class);
    target.targetTime = Utils.findRequiredViewAsType(source, R.id.targetTime, "field 'targetTime'", TextView.class);
    target.tv_select_course = Utils.findRequiredViewAsType(source, R.id.tv_select_course, "field 'tv_select_course'", TextView.class);
    target.courseAdjustNum = Utils.findRequiredViewAsType(source, R.id.courseAdjustNum, "field 'courseAdjustNum'", LinearLayout.class);
    // The edit text with id et_temp_course_num goes into the field et_source_course_num, which
    // holds the hours taken from the source course.
    target.et_source_course_num = Utils.findRequiredViewAsType(source, R.id.et_temp_course_num, "field 'et_source_course_num'", EditText.class);
    target.et_target_course_num = Utils.findRequiredViewAsType(source, R.id.et_target_course_num, "field 'et_target_course_num'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassAdjustmentActivity target = this.target;
    // Guards against a repeat call, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_confirm = null;
    target.targetChange = null;
    target.readyChange = null;
    target.ivBack = null;
    target.title = null;
    target.readyTime = null;
    target.courseAdjust = null;
    target.tv_targetName = null;
    target.targetTime = null;
    target.tv_select_course = null;
    target.courseAdjustNum = null;
    target.et_source_course_num = null;
    target.et_target_course_num = null;

    // Listeners are removed through the views kept at bind time, because the activity's fields
    // were already set to null above.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    targetChangeView.setOnClickListener(null);
    targetChangeView = null;
    readyChangeView.setOnClickListener(null);
    readyChangeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
