/*
 * Wires each view field of NewScheduleActivity to its widget by resource id, and clears those
 * fields again. The constructor looks up every view under a source root and fails if any view is
 * absent or of another type. unbind nulls the same fields so the activity no longer holds its
 * views. unbind must follow construction and may run only once.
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

public class NewScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the bindings as cleared, which is what the guard in
   * unbind checks.
   */
  private NewScheduleActivity target;

  @UiThread
  public NewScheduleActivity_ViewBinding(NewScheduleActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewScheduleActivity_ViewBinding(NewScheduleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class. The quoted field name appears in that error message.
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
    target.newScheduleRecycler = Utils.findRequiredViewAsType(source, R.id.new_schedule_recycler, "field 'newScheduleRecycler'", RecyclerView.class);
    target.btConfirmClass = Utils.findRequiredViewAsType(source, R.id.bt_confirm_class, "field 'btConfirmClass'", Button.class);
    target.btConfirmClassFrame = Utils.findRequiredViewAsType(source, R.id.bt_confirm_class_frame, "field 'btConfirmClassFrame'", FrameLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.courseLongText = Utils.findRequiredViewAsType(source, R.id.courseLong, "field 'courseLongText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewScheduleActivity target = this.target;
    // A second call finds target null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the guard above.
    this.target = null;

    // Every field set in the constructor is nulled here. A field added there needs a matching line
    // here.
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
    target.newScheduleRecycler = null;
    target.btConfirmClass = null;
    target.btConfirmClassFrame = null;
    target.title = null;
    target.title1 = null;
    target.title2 = null;
    target.courseLongText = null;
  }
}
