/*
 * Binds the view fields of CreateClassActivity to the views in its inflated layout, and later
 * releases them. The constructor searches a source view for each id, checks that the view has the
 * expected class, and writes it straight into the activity's matching field. unbind reverses this
 * by nulling the stored target and every field the constructor set. The two calls must pair one to
 * one: bind once after the content view exists, and unbind once. A second unbind throws.
 */
package com.sybetra.music.training.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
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

/**
 * 自动生成
 */
public class CreateClassActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are written. The constructor sets it and unbind clears it, and unbind
     * uses the cleared value to detect a repeated call.
     */
    private CreateClassActivity target;

    /**
     * Uses the window's decor view as the search root. setContentView must therefore already have
     * run, otherwise none of the required ids can be found and binding fails on the first lookup.
     */
    @UiThread
    public CreateClassActivity_ViewBinding(CreateClassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: an id that is missing under source, or a view of another class,
     * makes ButterKnife throw. The quoted field text appears in that error message, so a failed
     * binding names the field it could not fill. The order of the assignments carries no meaning.
     */
    @UiThread
    public CreateClassActivity_ViewBinding(CreateClassActivity target, View source) {
        this.target = target;

        // Fields are assigned directly, so every bound field on the activity must be at least
        // package-visible and non-final.
        target.backdrop = Utils.findRequiredViewAsType(source, R.id.backdrop, "field 'backdrop'", ImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitleCourseClassManager = Utils.findRequiredViewAsType(source, R.id.tv_title_course_class_manager, "field 'tvTitleCourseClassManager'", TextView.class);
        target.inputClassName = Utils.findRequiredViewAsType(source, R.id.input_class_name, "field 'inputClassName'", EditText.class);
        target.chooseTeacherRelative = Utils.findRequiredViewAsType(source, R.id.choose_teacher_relative, "field 'chooseTeacherRelative'", RelativeLayout.class);
        target.counselingTeacherRelative = Utils.findRequiredViewAsType(source, R.id.counseling_teacher_relative, "field 'counselingTeacherRelative'", RelativeLayout.class);
        target.counseling1TeacherRelativeIv = Utils.findRequiredViewAsType(source, R.id.counseling1_teacher_relative_iv, "field 'counseling1TeacherRelativeIv'", ImageView.class);
        target.attendClassStuRelativeIv = Utils.findRequiredViewAsType(source, R.id.attend_class_stu_relative_iv, "field 'attendClassStuRelativeIv'", ImageView.class);
        target.attendClassStuRelative = Utils.findRequiredViewAsType(source, R.id.attend_class_stu_relative, "field 'attendClassStuRelative'", RelativeLayout.class);
        target.classScheduleRelativeIv = Utils.findRequiredViewAsType(source, R.id.class_schedule_relative_iv, "field 'classScheduleRelativeIv'", ImageView.class);
        target.classScheduleRelative = Utils.findRequiredViewAsType(source, R.id.class_schedule_relative, "field 'classScheduleRelative'", RelativeLayout.class);
        target.startClassTimeRelativeIv = Utils.findRequiredViewAsType(source, R.id.start_class_time_relative_iv, "field 'startClassTimeRelativeIv'", ImageView.class);
        target.startClassTimeRelative = Utils.findRequiredViewAsType(source, R.id.start_class_time_relative, "field 'startClassTimeRelative'", RelativeLayout.class);
        // This EditText is separate from the class-time row views bound just below; it must be an
        // EditText in the layout, not a TextView.
        target.inputClassTime = Utils.findRequiredViewAsType(source, R.id.input_class_time, "field 'inputClassTime'", EditText.class);
        target.everyWeekTimesRelativeIv = Utils.findRequiredViewAsType(source, R.id.every_week_times_relative_iv, "field 'everyWeekTimesRelativeIv'", ImageView.class);
        target.everyWeekTimesRelative = Utils.findRequiredViewAsType(source, R.id.every_week_times_relative, "field 'everyWeekTimesRelative'", RelativeLayout.class);
        target.everyTimesClassTimeRelativeIv = Utils.findRequiredViewAsType(source, R.id.every_times_class_time_relative_iv, "field 'everyTimesClassTimeRelativeIv'", ImageView.class);
        target.everyTimesClassTimeRelative = Utils.findRequiredViewAsType(source, R.id.every_times_class_time_relative, "field 'everyTimesClassTimeRelative'", RelativeLayout.class);
        target.classTimeRelativeIv = Utils.findRequiredViewAsType(source, R.id.class_time_relative_iv, "field 'classTimeRelativeIv'", ImageView.class);
        target.classTimeRelative = Utils.findRequiredViewAsType(source, R.id.class_time_relative, "field 'classTimeRelative'", RelativeLayout.class);
        target.btConfirmClass = Utils.findRequiredViewAsType(source, R.id.bt_confirm_class, "field 'btConfirmClass'", Button.class);
        target.chooseTeacherTxt = Utils.findRequiredViewAsType(source, R.id.choose_teacher_txt, "field 'chooseTeacherTxt'", TextView.class);
        target.counselingTeacherTxt = Utils.findRequiredViewAsType(source, R.id.counseling_teacher_txt, "field 'counselingTeacherTxt'", TextView.class);
        target.counseling1TeacherTxt = Utils.findRequiredViewAsType(source, R.id.counseling1_teacher_txt, "field 'counseling1TeacherTxt'", TextView.class);
        target.attendClassStuTxt = Utils.findRequiredViewAsType(source, R.id.attend_class_stu_txt, "field 'attendClassStuTxt'", TextView.class);
        target.classScheduleTxt = Utils.findRequiredViewAsType(source, R.id.class_schedule_txt, "field 'classScheduleTxt'", TextView.class);
        target.startClassTimeTxt = Utils.findRequiredViewAsType(source, R.id.start_class_time_txt, "field 'startClassTimeTxt'", TextView.class);
        target.everyWeekTimesTxt = Utils.findRequiredViewAsType(source, R.id.every_week_times_txt, "field 'everyWeekTimesTxt'", TextView.class);
        target.everyTimesClassTimeTxt = Utils.findRequiredViewAsType(source, R.id.every_times_class_time_txt, "field 'everyTimesClassTimeTxt'", TextView.class);
        target.classTimeTxt = Utils.findRequiredViewAsType(source, R.id.class_time_txt, "field 'classTimeTxt'", TextView.class);
        target.courseNameTxt = Utils.findRequiredViewAsType(source, R.id.course_name_txt, "field 'courseNameTxt'", TextView.class);
        // The id relative_layout is bound as a LinearLayout, so the view in the layout must really
        // be a LinearLayout despite the field and id names.
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'mRelativeLayout'", LinearLayout.class);
        target.start_class_txt = Utils.findRequiredViewAsType(source, R.id.start_class_txt, "field 'start_class_txt'", TextView.class);
        target.counseling1TeacherRelative1 = Utils.findRequiredViewAsType(source, R.id.counseling1_teacher_relative1, "field 'counseling1TeacherRelative1'", RelativeLayout.class);
        target.counselingTeacherRelative1 = Utils.findRequiredViewAsType(source, R.id.counseling_teacher_relative1, "field 'counselingTeacherRelative1'", RelativeLayout.class);
        // CoordinatorLayout and RecyclerView come from the support libraries, so the layout must
        // declare these support classes and not other variants.
        target.activityCreateClassCoordinator = Utils.findRequiredViewAsType(source, R.id.activity_create_class_coordinator, "field 'activityCreateClassCoordinator'", CoordinatorLayout.class);
        target.recyclSet = Utils.findRequiredViewAsType(source, R.id.recyclSet, "field 'recyclSet'", RecyclerView.class);

        // Bound as required like every other field, so the layout must contain selectTypeImag as
        // an ImageView.
        target.selectTypeImag = Utils.findRequiredViewAsType(source, R.id.selectTypeImag, "field 'selectTypeImag'", ImageView.class);

        // timeType must be a RelativeLayout in the layout, or binding fails here after all the
        // earlier fields have already been assigned.
        target.timeType = Utils.findRequiredViewAsType(source, R.id.timeType, "field 'timeType'", RelativeLayout.class);
    }

    /**
     * Releases every view reference taken by the constructor, so the activity no longer holds
     * views after its layout is gone. Subclasses overriding this must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        CreateClassActivity target = this.target;
        // A second call finds target already null and throws, so repeated unbinding is reported
        // and never silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops the binding's own reference first; the local copy is then used to clear the
        // activity's fields.
        this.target = null;

        // Each field set in the constructor is nulled here. A field added to the constructor needs
        // a matching line in this list, or its view stays referenced after unbind.
        target.backdrop = null;
        target.ivBack = null;
        target.tvTitleCourseClassManager = null;
        target.inputClassName = null;
        target.chooseTeacherRelative = null;
        target.counselingTeacherRelative = null;
        target.counseling1TeacherRelativeIv = null;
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
        target.courseNameTxt = null;
        target.mRelativeLayout = null;
        target.start_class_txt = null;
        target.counseling1TeacherRelative1 = null;
        target.counselingTeacherRelative1 = null;
        target.activityCreateClassCoordinator = null;
        target.recyclSet = null;
        target.selectTypeImag = null;
        target.timeType = null;
    }
}
