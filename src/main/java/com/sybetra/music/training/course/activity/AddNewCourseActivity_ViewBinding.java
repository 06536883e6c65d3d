/*
 * Fills the view fields of AddNewCourseActivity by looking up each id in a root view, and sets
 * them back to null on unbind. The one-argument constructor uses the activity window's decor view
 * as that root, so it must run after setContentView.
 */
package com.sybetra.music.training.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;

public class AddNewCourseActivity_ViewBinding implements Unbinder {
  private AddNewCourseActivity target;

  @UiThread
  public AddNewCourseActivity_ViewBinding(AddNewCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewCourseActivity_ViewBinding(AddNewCourseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or holds a different view
    // type, so a renamed id fails at bind time instead of later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitleCourseClassManager = Utils.findRequiredViewAsType(source, R.id.tv_title_course_class_manager, "field 'tvTitleCourseClassManager'", TextView.class);
    target.addCourseTeacher = Utils.findRequiredViewAsType(source, R.id.add_course_teacher, "field 'addCourseTeacher'", TextView.class);
    target.addCourseNameTxt = Utils.findRequiredViewAsType(source, R.id.add_course_name_txt, "field 'addCourseNameTxt'", EditText.class);
    target.addCoursePriceTxt = Utils.findRequiredViewAsType(source, R.id.add_course_price_txt, "field 'addCoursePriceTxt'", EditText.class);
    target.addCourseRemarksTxt = Utils.findRequiredViewAsType(source, R.id.add_course_remarks_txt, "field 'addCourseRemarksTxt'", EditText.class);
    target.addLinear = Utils.findRequiredViewAsType(source, R.id.add_linear, "field 'addLinear'", LinearLayout.class);
    target.bt_confirm_class = Utils.findRequiredViewAsType(source, R.id.bt_confirm_class, "field 'bt_confirm_class'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewCourseActivity target = this.target;
    // target is set to null before the fields are cleared, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleCourseClassManager = null;
    target.addCourseTeacher = null;
    target.addCourseNameTxt = null;
    target.addCoursePriceTxt = null;
    target.addCourseRemarksTxt = null;
    target.addLinear = null;
    target.bt_confirm_class = null;
  }
}
