/*
 * Finds each view this class's layout must contain and stores it in the matching field of a
 * ModifyClassActivity, then clears those fields again on unbind. The one-argument constructor
 * searches the activity's whole window, so it only works after the content view is set. The
 * two-argument form searches any view tree it is given. Every lookup is required: a missing id, or
 * a view of another class, stops construction with an exception whose message names the field. The
 * instance keeps the activity in target from construction until unbind, and unbind may run only
 * once.
 */
package com.sybetra.music.training.course.activity;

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
import butterknife.internal.Utils;

import com.sybetra.music.training.R;

public class ModifyClassActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. It becomes null once unbind has run, and that is how a second unbind
   * is detected.
   */
  private ModifyClassActivity target;

  @UiThread
  public ModifyClassActivity_ViewBinding(ModifyClassActivity target) {
    // The decor view is the root of the window, so any id inside the content view can be found.
    // Calling this before setContentView makes the first required lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyClassActivity_ViewBinding(ModifyClassActivity target, View source) {
    // Stored before any lookup. If a lookup below throws, the constructor never returns, and there
    // is no instance to unbind.
    this.target = target;

    // Each line finds the view by id under source, checks that it is of the class given and
    // assigns it to the field. The quoted text only feeds the error message, so it should name the
    // field being set. The lines do not depend on each other, so their order does not change the
    // result.
    target.backdrop = Utils.findRequiredViewAsType(source, R.id.backdrop, "field 'backdrop'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.inputClassName = Utils.findRequiredViewAsType(source, R.id.input_class_name, "field 'inputClassName'", EditText.class);
    // From here on the ids come in pairs: an ImageView id ending in _iv and a RelativeLayout id
    // with the same stem. The TextViews that share those stems are looked up further down.
    target.chooseTeacherRelativeIv = Utils.findRequiredViewAsType(source, R.id.choose_teacher_relative_iv, "field 'chooseTeacherRelativeIv'", ImageView.class);
    target.chooseTeacherRelative = Utils.findRequiredViewAsType(source, R.id.choose_teacher_relative, "field 'chooseTeacherRelative'", RelativeLayout.class);
    target.counselingTeacherRelativeIv = Utils.findRequiredViewAsType(source, R.id.counseling_teacher_relative_iv, "field 'counselingTeacherRelativeIv'", ImageView.class);
    target.counselingTeacherRelative = Utils.findRequiredViewAsType(source, R.id.counseling_teacher_relative, "field 'counselingTeacherRelative'", RelativeLayout.class);
    target.counseling1TeacherRelativeIv = Utils.findRequiredViewAsType(source, R.id.counseling1_teacher_relative_iv, "field 'counseling1TeacherRelativeIv'", ImageView.class);
    target.counseling1TeacherRelative = Utils.findRequiredViewAsType(source, R.id.counseling1_teacher_relative, "field 'counseling1TeacherRelative'", RelativeLayout.class);
    target.attendClassStuRelativeIv = Utils.findRequiredViewAsType(source, R.id.attend_class_stu_relative_iv, "field 'attendClassStuRelativeIv'", ImageView.class);
    target.attendClassStuRelative = Utils.findRequiredViewAsType(source, R.id.attend_class_stu_relative, "field 'attendClassStuRelative'", RelativeLayout.class);
    target.classScheduleRelativeIv = Utils.findRequiredViewAsType(source, R.id.class_schedule_relative_iv, "field 'classScheduleRelativeIv'", ImageView.class);
    target.classScheduleRelative = Utils.findRequiredViewAsType(source, R.id.class_schedule_relative, "field 'classScheduleRelative'", RelativeLayout.class);
    target.startClassTimeRelativeIv = Utils.findRequiredViewAsType(source, R.id.start_class_time_relative_iv, "field 'startClassTimeRelativeIv'", ImageView.class);
    target.startClassTimeRelative = Utils.findRequiredViewAsType(source, R.id.start_class_time_relative, "field 'startClassTimeRelative'", RelativeLayout.class);
    // This is the second editable field after inputClassName. Both must be EditText, or the lookup
    // throws.
    target.inputClassTime = Utils.findRequiredViewAsType(source, R.id.input_class_time, "field 'inputClassTime'", EditText.class);
    target.everyWeekTimesRelativeIv = Utils.findRequiredViewAsType(source, R.id.every_week_times_relative_iv, "field 'everyWeekTimesRelativeIv'", ImageView.class);
    target.everyWeekTimesRelative = Utils.findRequiredViewAsType(source, R.id.every_week_times_relative, "field 'everyWeekTimesRelative'", RelativeLayout.class);
    target.everyTimesClassTimeRelativeIv = Utils.findRequiredViewAsType(source, R.id.every_times_class_time_relative_iv, "field 'everyTimesClassTimeRelativeIv'", ImageView.class);
    target.everyTimesClassTimeRelative = Utils.findRequiredViewAsType(source, R.id.every_times_class_time_relative, "field 'everyTimesClassTimeRelative'", RelativeLayout.class);
    target.classTimeRelativeIv = Utils.findRequiredViewAsType(source, R.id.class_time_relative_iv, "field 'classTimeRelativeIv'", ImageView.class);
    target.classTimeRelative = Utils.findRequiredViewAsType(source, R.id.class_time_relative, "field 'classTimeRelative'", RelativeLayout.class);
    target.cycleTimeRelativeIv = Utils.findRequiredViewAsType(source, R.id.cycle_time_relative_iv, "field 'cycleTimeRelativeIv'", ImageView.class);
    target.cycleTimeRelative = Utils.findRequiredViewAsType(source, R.id.cycle_time_relative, "field 'cycleTimeRelative'", RelativeLayout.class);
    target.stuClassTimeRelativeIv = Utils.findRequiredViewAsType(source, R.id.stu_class_time_relative_iv, "field 'stuClassTimeRelativeIv'", ImageView.class);
    target.stuClassTimeRelative = Utils.findRequiredViewAsType(source, R.id.stu_class_time_relative, "field 'stuClassTimeRelative'", RelativeLayout.class);
    // Typed as Button, so a view with this id that is not a Button or a subclass of it fails here.
    target.btConfirmClass = Utils.findRequiredViewAsType(source, R.id.bt_confirm_class, "field 'btConfirmClass'", Button.class);
    // The TextViews from here to stuClassTimeTxt are looked up apart from their pairs above. Each
    // one must still exist in the layout, or construction fails.
    target.chooseTeacherTxt = Utils.findRequiredViewAsType(source, R.id.choose_teacher_txt, "field 'chooseTeacherTxt'", TextView.class);
    target.counselingTeacherTxt = Utils.findRequiredViewAsType(source, R.id.counseling_teacher_txt, "field 'counselingTeacherTxt'", TextView.class);
    target.counseling1TeacherTxt = Utils.findRequiredViewAsType(source, R.id.counseling1_teacher_txt, "field 'counseling1TeacherTxt'", TextView.class);
    target.attendClassStuTxt = Utils.findRequiredViewAsType(source, R.id.attend_class_stu_txt, "field 'attendClassStuTxt'", TextView.class);
    target.classScheduleTxt = Utils.findRequiredViewAsType(source, R.id.class_schedule_txt, "field 'classScheduleTxt'", TextView.class);
    target.startClassTimeTxt = Utils.findRequiredViewAsType(source, R.id.start_class_time_txt, "field 'startClassTimeTxt'", TextView.class);
    target.everyWeekTimesTxt = Utils.findRequiredViewAsType(source, R.id.every_week_times_txt, "field 'everyWeekTimesTxt'", TextView.class);
    target.everyTimesClassTimeTxt = Utils.findRequiredViewAsType(source, R.id.every_times_class_time_txt, "field 'everyTimesClassTimeTxt'", TextView.class);
    target.classTimeTxt = Utils.findRequiredViewAsType(source, R.id.class_time_txt, "field 'classTimeTxt'", TextView.class);
    target.cycleTimeTxt = Utils.findRequiredViewAsType(source, R.id.cycle_time_txt, "field 'cycleTimeTxt'", TextView.class);
    target.stuClassTimeTxt = Utils.findRequiredViewAsType(source, R.id.stu_class_time_txt, "field 'stuClassTimeTxt'", TextView.class);
    target.courseNameTxt = Utils.findRequiredViewAsType(source, R.id.course_name_txt, "field 'courseNameTxt'", TextView.class);
    // The id relative_layout is bound as a LinearLayout, whatever the field name suggests. The
    // view with that id must therefore be a LinearLayout or a subclass of it.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'mRelativeLayout'", LinearLayout.class);
    // The field name is used exactly as written in the activity. The quoted text matches it so
    // that the error message points at the right field.
    target.start_class_txt = Utils.findRequiredViewAsType(source, R.id.start_class_txt, "field 'start_class_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the check, so the field can be cleared first and the rest of the
    // method works on the local.
    ModifyClassActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing, so callers must
    // unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so this binding no longer keeps the activity reachable.
    this.target = null;

    // Every field set in the constructor is nulled here. After this, activity code that reads any
    // of these views gets null, so it must not run once unbind has been called.
    target.backdrop = null;
    target.ivBack = null;
    target.inputClassName = null;
    target.chooseTeacherRelativeIv = null;
    target.chooseTeacherRelative = null;
    target.counselingTeacherRelativeIv = null;
    target.counselingTeacherRelative = null;
    target.counseling1TeacherRelativeIv = null;
    target.counseling1TeacherRelative = null;
    target.attendClassStuRelativeIv = null;
    target.attendClassStuRelative = null;
    target.classScheduleRelativeIv = null;
    target.classScheduleRelative = null;
    target.startClassTimeRelativeIv = null;
    target.startClassTimeRelative = null;
    target.inputClassTime = null;
    target.everyWeekTimesRelativeIv = null;
    target.everyWeekTimesRelative = null;
    target.everyTimesClassTimeRelativeIv = null;
    target.everyTimesClassTimeRelative = null;
    target.classTimeRelativeIv = null;
    target.classTimeRelative = null;
    target.cycleTimeRelativeIv = null;
    target.cycleTimeRelative = null;
    target.stuClassTimeRelativeIv = null;
    target.stuClassTimeRelative = null;
    target.btConfirmClass = null;
    target.chooseTeacherTxt = null;
    target.counselingTeacherTxt = null;
    target.counseling1TeacherTxt = null;
    target.attendClassStuTxt = null;
    target.classScheduleTxt = null;
    target.startClassTimeTxt = null;
    target.everyWeekTimesTxt = null;
    target.everyTimesClassTimeTxt = null;
    target.classTimeTxt = null;
    target.cycleTimeTxt = null;
    target.stuClassTimeTxt = null;
    target.courseNameTxt = null;
    target.mRelativeLayout = null;
    // This is the last field cleared. A new bound field needs a line in both the constructor and
    // this list, or its view stays referenced after unbind.
    target.start_class_txt = null;
  }
}
