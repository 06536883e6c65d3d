/*
 * Connects CourseScheduleActivity's view fields and its onClick handler to the views of a layout,
 * and undoes the link in unbind. The constructor resolves each view by id from the given root in
 * one pass. Five of those views (schedule_back, course_schedule_title, upWeek, downWeek and
 * createPeiLian) also get a debounced listener that forwards the tapped view to target.onClick, so
 * that one method must tell them apart, for example by id. Each of the five is kept in its own
 * field so unbind can later detach its listener. unbind nulls every field it set, detaches all
 * five listeners, and may run only once per binding.
 */
package com.sybetra.music.training.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.ObservableScrollView;

public class CourseScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind relies on this to reject a second
   * call.
   */
  private CourseScheduleActivity target;

  /**
   * Holds the schedule_back view; this field and the four below exist so unbind can remove the
   * listeners set in the constructor.
   */
  private View view2131820964;

  private View view2131820966;

  private View view2131820971;

  private View view2131820973;

  private View view2131820965;

  @UiThread
  public CourseScheduleActivity_ViewBinding(CourseScheduleActivity target) {
    // Binds against the decor view, so the activity's content view must be set first or the
    // required lookups will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseScheduleActivity_ViewBinding(final CourseScheduleActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the lookup and the cast are separate steps: findRequiredView returns a
    // plain View for the listener, then castView checks that it is an ImageView before storing it
    // in scheduleBack.
    view = Utils.findRequiredView(source, R.id.schedule_back, "field 'scheduleBack' and method 'onClick'");
    target.scheduleBack = Utils.castView(view, R.id.schedule_back, "field 'scheduleBack'", ImageView.class);
    view2131820964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so onClick receives schedule_back here and must branch on
        // it.
        target.onClick(p0);
      }
    });
    target.textCourseWarn = Utils.findRequiredViewAsType(source, R.id.text_course_warn, "field 'textCourseWarn'", TextView.class);
    // The title bar is both a field and a click source, and its taps go to the same onClick as
    // back.
    view = Utils.findRequiredView(source, R.id.course_schedule_title, "field 'courseScheduleTitle' and method 'onClick'");
    target.courseScheduleTitle = Utils.castView(view, R.id.course_schedule_title, "field 'courseScheduleTitle'", RelativeLayout.class);
    view2131820966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // upWeek and downWeek also forward to onClick; each has its own listener instance and its own
    // kept-view field.
    view = Utils.findRequiredView(source, R.id.upWeek, "field 'upWeek' and method 'onClick'");
    target.upWeek = Utils.castView(view, R.id.upWeek, "field 'upWeek'", TextView.class);
    view2131820971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.downWeek, "field 'downWeek' and method 'onClick'");
    target.downWeek = Utils.castView(view, R.id.downWeek, "field 'downWeek'", TextView.class);
    view2131820973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.changeWeek = Utils.findRequiredViewAsType(source, R.id.change_week, "field 'changeWeek'", RelativeLayout.class);
    target.testCourseRl = Utils.findRequiredViewAsType(source, R.id.test_course_rl, "field 'testCourseRl'", RelativeLayout.class);
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'courseTitle'", TextView.class);
    target.courseRel = Utils.findRequiredViewAsType(source, R.id.course_rel, "field 'courseRel'", RelativeLayout.class);
    target.releativeTime = Utils.findRequiredViewAsType(source, R.id.releative_time, "field 'releativeTime'", RelativeLayout.class);
    // scrollBody and dateScroll are bound as ObservableScrollView, so the layout must use that
    // class at those ids or the type check throws; scrollTime is a plain ScrollView.
    target.scrollBody = Utils.findRequiredViewAsType(source, R.id.scroll_body, "field 'scrollBody'", ObservableScrollView.class);
    target.scrollTime = Utils.findRequiredViewAsType(source, R.id.scroll_time, "field 'scrollTime'", ScrollView.class);
    target.dateScroll = Utils.findRequiredViewAsType(source, R.id.date_scroll, "field 'dateScroll'", ObservableScrollView.class);
    target.testEmpty = Utils.findRequiredViewAsType(source, R.id.test_empty, "field 'testEmpty'", TextView.class);
    target.floar_bt = Utils.findRequiredViewAsType(source, R.id.floar_bt, "field 'floar_bt'", ImageView.class);
    // The day headers are seven date texts, seven date images and seven sub-wrap layouts, numbered
    // 1 to 7. They are looked up out of number order, which is harmless because each lookup is
    // independent.
    target.TextCourseSubheadTue = Utils.findRequiredViewAsType(source, R.id.Text_Course_Subhead_Tue, "field 'TextCourseSubheadTue'", TextView.class);
    target.ViewCourseSubWrap2 = Utils.findRequiredViewAsType(source, R.id.View_Course_SubWrap_2, "field 'ViewCourseSubWrap2'", RelativeLayout.class);
    target.TextCourseDate3 = Utils.findRequiredViewAsType(source, R.id.Text_Course_date3, "field 'TextCourseDate3'", TextView.class);
    target.TextCourseDate4 = Utils.findRequiredViewAsType(source, R.id.Text_Course_date4, "field 'TextCourseDate4'", TextView.class);
    target.TextCourseDate5 = Utils.findRequiredViewAsType(source, R.id.Text_Course_date5, "field 'TextCourseDate5'", TextView.class);
    target.TextCourseDate6 = Utils.findRequiredViewAsType(source, R.id.Text_Course_date6, "field 'TextCourseDate6'", TextView.class);
    target.TextCourseDate7 = Utils.findRequiredViewAsType(source, R.id.Text_Course_date7, "field 'TextCourseDate7'", TextView.class);
    target.TextCourseDate2 = Utils.findRequiredViewAsType(source, R.id.Text_Course_date2, "field 'TextCourseDate2'", TextView.class);
    target.TextCourseDate1 = Utils.findRequiredViewAsType(source, R.id.Text_Course_date1, "field 'TextCourseDate1'", TextView.class);
    target.dateImag1 = Utils.findRequiredViewAsType(source, R.id.dateImag1, "field 'dateImag1'", ImageView.class);
    target.dateImag2 = Utils.findRequiredViewAsType(source, R.id.dateImag2, "field 'dateImag2'", ImageView.class);
    target.dateImag3 = Utils.findRequiredViewAsType(source, R.id.dateImag3, "field 'dateImag3'", ImageView.class);
    target.dateImag4 = Utils.findRequiredViewAsType(source, R.id.dateImag4, "field 'dateImag4'", ImageView.class);
    target.dateImag5 = Utils.findRequiredViewAsType(source, R.id.dateImag5, "field 'dateImag5'", ImageView.class);
    target.dateImag6 = Utils.findRequiredViewAsType(source, R.id.dateImag6, "field 'dateImag6'", ImageView.class);
    target.dateImag7 = Utils.findRequiredViewAsType(source, R.id.dateImag7, "field 'dateImag7'", ImageView.class);
    target.ViewCourseSubWrap1 = Utils.findRequiredViewAsType(source, R.id.View_Course_SubWrap_1, "field 'ViewCourseSubWrap1'", RelativeLayout.class);
    target.ViewCourseSubWrap3 = Utils.findRequiredViewAsType(source, R.id.View_Course_SubWrap_3, "field 'ViewCourseSubWrap3'", RelativeLayout.class);
    target.ViewCourseSubWrap4 = Utils.findRequiredViewAsType(source, R.id.View_Course_SubWrap_4, "field 'ViewCourseSubWrap4'", RelativeLayout.class);
    target.ViewCourseSubWrap5 = Utils.findRequiredViewAsType(source, R.id.View_Course_SubWrap_5, "field 'ViewCourseSubWrap5'", RelativeLayout.class);
    target.ViewCourseSubWrap6 = Utils.findRequiredViewAsType(source, R.id.View_Course_SubWrap_6, "field 'ViewCourseSubWrap6'", RelativeLayout.class);
    target.ViewCourseSubWrap7 = Utils.findRequiredViewAsType(source, R.id.View_Course_SubWrap_7, "field 'ViewCourseSubWrap7'", RelativeLayout.class);
    // createPeiLian is the fifth view routed to onClick and is bound last, after all the plain
    // fields.
    view = Utils.findRequiredView(source, R.id.createPeiLian, "field 'createPeiLian' and method 'onClick'");
    target.createPeiLian = Utils.castView(view, R.id.createPeiLian, "field 'createPeiLian'", TextView.class);
    view2131820965 = view;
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
    CourseScheduleActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, so the activity keeps no references to these
    // views after unbind.
    target.scheduleBack = null;
    target.textCourseWarn = null;
    target.courseScheduleTitle = null;
    target.upWeek = null;
    target.dateText = null;
    target.downWeek = null;
    target.changeWeek = null;
    target.testCourseRl = null;
    target.courseTitle = null;
    target.courseRel = null;
    target.releativeTime = null;
    target.scrollBody = null;
    target.scrollTime = null;
    target.dateScroll = null;
    target.testEmpty = null;
    target.floar_bt = null;
    target.TextCourseSubheadTue = null;
    target.ViewCourseSubWrap2 = null;
    target.TextCourseDate3 = null;
    target.TextCourseDate4 = null;
    target.TextCourseDate5 = null;
    target.TextCourseDate6 = null;
    target.TextCourseDate7 = null;
    target.TextCourseDate2 = null;
    target.TextCourseDate1 = null;
    target.dateImag1 = null;
    target.dateImag2 = null;
    target.dateImag3 = null;
    target.dateImag4 = null;
    target.dateImag5 = null;
    target.dateImag6 = null;
    target.dateImag7 = null;
    target.ViewCourseSubWrap1 = null;
    target.ViewCourseSubWrap3 = null;
    target.ViewCourseSubWrap4 = null;
    target.ViewCourseSubWrap5 = null;
    target.ViewCourseSubWrap6 = null;
    target.ViewCourseSubWrap7 = null;
    target.createPeiLian = null;

    // Each kept view loses its listener, which also drops that listener's hold on the target, and
    // then the kept reference is cleared; the five pairs run in the order the fields are declared.
    view2131820964.setOnClickListener(null);
    view2131820964 = null;
    view2131820966.setOnClickListener(null);
    view2131820966 = null;
    view2131820971.setOnClickListener(null);
    view2131820971 = null;
    view2131820973.setOnClickListener(null);
    view2131820973 = null;
    view2131820965.setOnClickListener(null);
    view2131820965 = null;
  }
}
