/*
 * Binds the views of NewAddReservationActivity's layout to its fields and later releases them. A
 * constructor looks up each view by resource id under a source view, casts it to the field's type
 * and stores it on the target. unbind clears those same fields and drops the reference to the
 * target. Construction must happen after the activity's content view is set, and unbind may run
 * only once per binding.
 */
package com.sybetra.music.training.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;

public class NewAddReservationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private NewAddReservationActivity target;

  @UiThread
  public NewAddReservationActivity_ViewBinding(NewAddReservationActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's window can be
    // found; the layout must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddReservationActivity_ViewBinding(NewAddReservationActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent under source or the view is of another class,
    // Butterknife throws at once with the quoted field description. A layout change that drops one
    // of these ids therefore fails when the screen opens rather than later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.relativeTitle = Utils.findRequiredViewAsType(source, R.id.relative_title, "field 'relativeTitle'", RelativeLayout.class);
    target.stuName = Utils.findRequiredViewAsType(source, R.id.stu_name, "field 'stuName'", EditText.class);
    target.stuPhone = Utils.findRequiredViewAsType(source, R.id.stu_phone, "field 'stuPhone'", EditText.class);
    target.yyCourseTxt = Utils.findRequiredViewAsType(source, R.id.yy_course_txt, "field 'yyCourseTxt'", TextView.class);
    target.yyCourseRelativeIv = Utils.findRequiredViewAsType(source, R.id.yy_course_relative_iv, "field 'yyCourseRelativeIv'", ImageView.class);
    target.yyCourseRelative = Utils.findRequiredViewAsType(source, R.id.yy_course_relative, "field 'yyCourseRelative'", RelativeLayout.class);
    target.chooseTeacherTxt = Utils.findRequiredViewAsType(source, R.id.choose_teacher_txt, "field 'chooseTeacherTxt'", TextView.class);
    target.chooseTeacherRelativeIv = Utils.findRequiredViewAsType(source, R.id.choose_teacher_relative_iv, "field 'chooseTeacherRelativeIv'", ImageView.class);
    target.chooseTeacherRelative = Utils.findRequiredViewAsType(source, R.id.choose_teacher_relative, "field 'chooseTeacherRelative'", RelativeLayout.class);
    target.yyTimeTxt = Utils.findRequiredViewAsType(source, R.id.yy_time_txt, "field 'yyTimeTxt'", TextView.class);
    target.yyTimeRelativeIv = Utils.findRequiredViewAsType(source, R.id.yy_time_relative_iv, "field 'yyTimeRelativeIv'", ImageView.class);
    target.yyTimeRelative = Utils.findRequiredViewAsType(source, R.id.yy_time_relative, "field 'yyTimeRelative'", RelativeLayout.class);
    target.yyDealWithTxt = Utils.findRequiredViewAsType(source, R.id.yy_deal_with_txt, "field 'yyDealWithTxt'", TextView.class);
    target.yyDealWithIv = Utils.findRequiredViewAsType(source, R.id.yy_deal_with_iv, "field 'yyDealWithIv'", ImageView.class);
    target.yyDealWithRelative = Utils.findRequiredViewAsType(source, R.id.yy_deal_with_relative, "field 'yyDealWithRelative'", RelativeLayout.class);
    target.btConfirmClass = Utils.findRequiredViewAsType(source, R.id.bt_confirm_class, "field 'btConfirmClass'", Button.class);
    target.btConfirmClassFrame = Utils.findRequiredViewAsType(source, R.id.bt_confirm_class_frame, "field 'btConfirmClassFrame'", FrameLayout.class);
    target.stu_remark = Utils.findRequiredViewAsType(source, R.id.stu_remark, "field 'stu_remark'", EditText.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local so the field can be cleared before the individual views are
    // nulled.
    NewAddReservationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the views even if the activity object lives on; any code
    // that touches these fields after unbind gets null.
    target.ivBack = null;
    target.relativeTitle = null;
    target.stuName = null;
    target.stuPhone = null;
    target.yyCourseTxt = null;
    target.yyCourseRelativeIv = null;
    target.yyCourseRelative = null;
    target.chooseTeacherTxt = null;
    target.chooseTeacherRelativeIv = null;
    target.chooseTeacherRelative = null;
    target.yyTimeTxt = null;
    target.yyTimeRelativeIv = null;
    target.yyTimeRelative = null;
    target.yyDealWithTxt = null;
    target.yyDealWithIv = null;
    target.yyDealWithRelative = null;
    target.btConfirmClass = null;
    target.btConfirmClassFrame = null;
    target.stu_remark = null;
    target.title1 = null;
  }
}
