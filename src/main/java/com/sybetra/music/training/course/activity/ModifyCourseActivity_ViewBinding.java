/*
 * Finds the ten views that ModifyCourseActivity uses by id, stores them in its fields, and nulls
 * them on unbind. The one-argument form searches the activity's whole window, so the content view
 * must already be set. Any missing id or wrong view class throws, and the message names the field.
 */
package com.sybetra.music.training.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;

public class ModifyCourseActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private ModifyCourseActivity target;

  @UiThread
  public ModifyCourseActivity_ViewBinding(ModifyCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyCourseActivity_ViewBinding(ModifyCourseActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitleCourseClassManager = Utils.findRequiredViewAsType(source, R.id.tv_title_course_class_manager, "field 'tvTitleCourseClassManager'", TextView.class);
    target.modifyCourseTeacher = Utils.findRequiredViewAsType(source, R.id.modify_course_teacher, "field 'modifyCourseTeacher'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.btConfirmClass = Utils.findRequiredViewAsType(source, R.id.bt_confirm_class, "field 'btConfirmClass'", Button.class);
    target.footerBar = Utils.findRequiredViewAsType(source, R.id.footer_bar, "field 'footerBar'", FrameLayout.class);
    // These three must be EditText, because the activity reads their text when submitting.
    target.modifyCourseNameTxt = Utils.findRequiredViewAsType(source, R.id.modify_course_name_txt, "field 'modifyCourseNameTxt'", EditText.class);
    target.modifyCoursePriceTxt = Utils.findRequiredViewAsType(source, R.id.modify_course_price_txt, "field 'modifyCoursePriceTxt'", EditText.class);
    target.modifyCourseRemarksTxt = Utils.findRequiredViewAsType(source, R.id.modify_course_remarks_txt, "field 'modifyCourseRemarksTxt'", EditText.class);
    // Must be a LinearLayout, because the activity adds teacher rows to it and walks its children.
    target.addLinear = Utils.findRequiredViewAsType(source, R.id.add_linear, "field 'addLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding drops the activity before the fields are nulled. After this,
    // the activity's view fields read null.
    this.target = null;

    target.ivBack = null;
    target.tvTitleCourseClassManager = null;
    target.modifyCourseTeacher = null;
    target.titleBar = null;
    target.btConfirmClass = null;
    target.footerBar = null;
    target.modifyCourseNameTxt = null;
    target.modifyCoursePriceTxt = null;
    target.modifyCourseRemarksTxt = null;
    target.addLinear = null;
  }
}
