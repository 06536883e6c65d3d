/*
 * Connects the views of the ModifyScheduleActivity layout to that activity's fields, and later
 * releases them. A constructor looks up each view by its resource id under a root view and assigns
 * it to the matching field. The lookup fails at once if a view is missing or has another type.
 * unbind nulls every one of those fields and may run only once per binding object.
 */
package com.sybetra.music.training.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;

/**
 * Keeps a reference to the bound activity until unbind, so that a second unbind call can be
 * detected.
 */
public class ModifyScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null here as the sign that the views
   * were already released.
   */
  private ModifyScheduleActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found. Call it only after the content view is set, or the required lookups fail.
   */
  @UiThread
  public ModifyScheduleActivity_ViewBinding(ModifyScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyScheduleActivity_ViewBinding(ModifyScheduleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted field name goes into that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.chooseClassTimeTxt = Utils.findRequiredViewAsType(source, R.id.choose_class_time_txt, "field 'chooseClassTimeTxt'", TextView.class);
    target.chooseClassTimeIv = Utils.findRequiredViewAsType(source, R.id.choose_class_time_iv, "field 'chooseClassTimeIv'", ImageView.class);
    target.chooseClassTimeRelative = Utils.findRequiredViewAsType(source, R.id.choose_class_time_relative, "field 'chooseClassTimeRelative'", RelativeLayout.class);
    target.chooseClassTeacherTxt = Utils.findRequiredViewAsType(source, R.id.choose_class_teacher_txt, "field 'chooseClassTeacherTxt'", TextView.class);
    target.chooseClassTeacherIv = Utils.findRequiredViewAsType(source, R.id.choose_class_teacher_iv, "field 'chooseClassTeacherIv'", ImageView.class);
    target.chooseClassTeacherRelative = Utils.findRequiredViewAsType(source, R.id.choose_class_teacher_relative, "field 'chooseClassTeacherRelative'", RelativeLayout.class);
    target.chooseClassStuTxt = Utils.findRequiredViewAsType(source, R.id.choose_class_stu_txt, "field 'chooseClassStuTxt'", TextView.class);
    target.chooseClassStuIv = Utils.findRequiredViewAsType(source, R.id.choose_class_stu_iv, "field 'chooseClassStuIv'", ImageView.class);
    target.chooseClassStuRelative = Utils.findRequiredViewAsType(source, R.id.choose_class_stu_relative, "field 'chooseClassStuRelative'", RelativeLayout.class);
    target.modifyScheduleRecycler = Utils.findRequiredViewAsType(source, R.id.modify_schedule_recycler, "field 'modifyScheduleRecycler'", RecyclerView.class);
    target.btConfirmClass = Utils.findRequiredViewAsType(source, R.id.bt_confirm_class, "field 'btConfirmClass'", Button.class);
    target.btConfirmClassFrame = Utils.findRequiredViewAsType(source, R.id.bt_confirm_class_frame, "field 'btConfirmClassFrame'", FrameLayout.class);
    target.selectCourseLong = Utils.findRequiredViewAsType(source, R.id.selectCourseLong, "field 'selectCourseLong'", RelativeLayout.class);
    target.courseLong = Utils.findRequiredViewAsType(source, R.id.courseLong, "field 'courseLong'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call already cleared target.
   * target is cleared before the views are nulled, so the binder stops holding the activity even
   * though it outlives it.
   */
  @Override
  @CallSuper
  public void unbind() {
    ModifyScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.chooseClassTimeTxt = null;
    target.chooseClassTimeIv = null;
    target.chooseClassTimeRelative = null;
    target.chooseClassTeacherTxt = null;
    target.chooseClassTeacherIv = null;
    target.chooseClassTeacherRelative = null;
    target.chooseClassStuTxt = null;
    target.chooseClassStuIv = null;
    target.chooseClassStuRelative = null;
    target.modifyScheduleRecycler = null;
    target.btConfirmClass = null;
    target.btConfirmClassFrame = null;
    target.selectCourseLong = null;
    target.courseLong = null;
    target.title = null;
  }
}
