/*
 * Looks up the check-in screen's views under a given root view, stores them in the activity's
 * fields, and sends clicks on the back icon, the comment text and the cost-class button to the
 * activity's onViewClicked. The one-argument constructor only picks the window's decor view as
 * root and hands off to the two-argument one, which does all the binding. unbind reverses this by
 * clearing every field and detaching the three listeners, and it may run only once per binding.
 */
package com.sybetra.music.training.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;
import com.sybetra.music.training.me.widget.NestRecyclerView;

public class ManagerCourseCheckInActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ManagerCourseCheckInActivity target;

  /**
   * Keeps the back icon so unbind can remove its listener; the next two fields keep the comment
   * text and the cost-class button for the same reason.
   */
  private View view2131820795;

  private View view2131821153;

  private View view2131820850;

  @UiThread
  public ManagerCourseCheckInActivity_ViewBinding(ManagerCourseCheckInActivity target) {
    // Searches the whole window, so this must run after setContentView, or the required lookups
    // below throw because no view has the id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerCourseCheckInActivity_ViewBinding(final ManagerCourseCheckInActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131820795 = view;
    // The debouncing listener ignores a click that arrives right after another, so a double tap
    // reaches onViewClicked once; all three clickable views call the same method, which has to
    // tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType both finds and casts, throwing if the view is missing or has another
    // class, for example if rv_student_check_list were not a NestRecyclerView.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_time_range, "field 'tvTimeRange'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvStudentNum = Utils.findRequiredViewAsType(source, R.id.tv_student_num, "field 'tvStudentNum'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.rvStudentCheckList = Utils.findRequiredViewAsType(source, R.id.rv_student_check_list, "field 'rvStudentCheckList'", NestRecyclerView.class);
    target.flCostClass = Utils.findRequiredViewAsType(source, R.id.fl_cost_class, "field 'flCostClass'", FrameLayout.class);
    // Same pattern as the back icon: one lookup serves both the commentText field and its click
    // listener.
    view = Utils.findRequiredView(source, R.id.commentText, "field 'commentText' and method 'onViewClicked'");
    target.commentText = Utils.castView(view, R.id.commentText, "field 'commentText'", TextView.class);
    view2131821153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.classTextFlag = Utils.findRequiredViewAsType(source, R.id.classTextFlag, "field 'classTextFlag'", TextView.class);
    target.classFlag = Utils.findRequiredViewAsType(source, R.id.classFlag, "field 'classFlag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_cost_class, "field 'bt_cost_class' and method 'onViewClicked'");
    target.bt_cost_class = Utils.castView(view, R.id.bt_cost_class, "field 'bt_cost_class'", Button.class);
    view2131820850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remarkFramel = Utils.findRequiredViewAsType(source, R.id.remarkFramel, "field 'remarkFramel'", FrameLayout.class);
    target.beizhuText = Utils.findRequiredViewAsType(source, R.id.beizhuText, "field 'beizhuText'", TextView.class);
    target.emptyImag = Utils.findRequiredViewAsType(source, R.id.emptyImag, "field 'emptyImag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the rest of the method can
    // still clear its views while any later call sees null and throws.
    ManagerCourseCheckInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references lets the views be collected once nothing else holds them.
    target.ivBack = null;
    target.tvDate = null;
    target.tvTimeRange = null;
    target.tvTeacherName = null;
    target.tvCourseTitle = null;
    target.tvMode = null;
    target.tvCourse = null;
    target.tvClassName = null;
    target.tvStudentNum = null;
    target.cardView = null;
    target.rvStudentCheckList = null;
    target.flCostClass = null;
    target.commentText = null;
    target.classTextFlag = null;
    target.classFlag = null;
    target.bt_cost_class = null;
    target.remarkFramel = null;
    target.beizhuText = null;
    target.emptyImag = null;

    // The listeners capture the target, so removing them stops the retained views from keeping the
    // activity reachable.
    view2131820795.setOnClickListener(null);
    view2131820795 = null;
    view2131821153.setOnClickListener(null);
    view2131821153 = null;
    view2131820850.setOnClickListener(null);
    view2131820850 = null;
  }
}
