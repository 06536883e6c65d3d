/*
 * Binds the views of TeacherCourseCheckInActivity's layout to the activity's fields and sends
 * clicks on the back icon, the check-in frame and the cost-class button to the activity's
 * onViewClicked. The constructor looks up each view by id under a source view and throws at once
 * if any is missing or of the wrong type. unbind reverses this by nulling every bound field and
 * detaching the three click listeners. The binding holds the activity in target between the two
 * calls, and unbind can succeed only once.
 */
package com.sybetra.music.training.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;

public class TeacherCourseCheckInActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared in unbind, where null means
   * the bindings were already released.
   */
  private TeacherCourseCheckInActivity target;

  /**
   * The three clickable views are kept here, apart from the activity's typed fields, so unbind can
   * still remove their listeners after those fields are nulled.
   */
  private View ivBackView;

  private View flBtnCheckInView;

  private View btCostClassView;

  @UiThread
  public TeacherCourseCheckInActivity_ViewBinding(TeacherCourseCheckInActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherCourseCheckInActivity_ViewBinding(final TeacherCourseCheckInActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string goes into that error
    // message. The plain view is fetched first because it is both cast into the field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until the next
    // frame, so a fast double tap calls onViewClicked once. The clicked view is passed on, so one
    // handler serves all three sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler need no separate reference, so the lookup and the type check
    // happen in one call.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_time_range, "field 'tvTimeRange'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvStudentNum = Utils.findRequiredViewAsType(source, R.id.tv_student_num, "field 'tvStudentNum'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.rvStudentCheckList = Utils.findRequiredViewAsType(source, R.id.rv_student_check_list, "field 'rvStudentCheckList'", RecyclerView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.cvStudent = Utils.findRequiredViewAsType(source, R.id.cv_student, "field 'cvStudent'", CardView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // This id must be a TextClock in the layout; a plain TextView would fail the type check.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextClock.class);
    view = Utils.findRequiredView(source, R.id.fl_btn_check_in, "field 'flBtnCheckIn' and method 'onViewClicked'");
    target.flBtnCheckIn = Utils.castView(view, R.id.fl_btn_check_in, "field 'flBtnCheckIn'", FrameLayout.class);
    flBtnCheckInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.llCheckIn = Utils.findRequiredViewAsType(source, R.id.ll_check_in, "field 'llCheckIn'", LinearLayout.class);
    target.classTextFlag = Utils.findRequiredViewAsType(source, R.id.classTextFlag, "field 'classTextFlag'", TextView.class);
    target.classFlag = Utils.findRequiredViewAsType(source, R.id.classFlag, "field 'classFlag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_cost_class, "field 'bt_cost_class' and method 'onViewClicked'");
    target.bt_cost_class = Utils.castView(view, R.id.bt_cost_class, "field 'bt_cost_class'", Button.class);
    btCostClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.fl_cost_class = Utils.findRequiredViewAsType(source, R.id.fl_cost_class, "field 'fl_cost_class'", FrameLayout.class);
    target.courseStatus = Utils.findRequiredViewAsType(source, R.id.courseStatus, "field 'courseStatus'", LinearLayout.class);
    target.remarkFramel = Utils.findRequiredViewAsType(source, R.id.remarkFramel, "field 'remarkFramel'", FrameLayout.class);
    target.beizhuText = Utils.findRequiredViewAsType(source, R.id.beizhuText, "field 'beizhuText'", TextView.class);
    target.emptyImag = Utils.findRequiredViewAsType(source, R.id.emptyImag, "field 'emptyImag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherCourseCheckInActivity target = this.target;
    // A second unbind call is rejected here, because target is cleared on the line below before
    // any other work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields by the activity fails with a null reference instead of
    // reaching a detached view.
    target.ivBack = null;
    target.tvDate = null;
    target.tvTimeRange = null;
    target.tvTeacherName = null;
    target.tvMode = null;
    target.tvCourse = null;
    target.tvClassName = null;
    target.tvStudentNum = null;
    target.cardView = null;
    target.rvStudentCheckList = null;
    target.tvComment = null;
    target.cvStudent = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.flBtnCheckIn = null;
    target.tvHint = null;
    target.llCheckIn = null;
    target.classTextFlag = null;
    target.classFlag = null;
    target.bt_cost_class = null;
    target.fl_cost_class = null;
    target.courseStatus = null;
    target.remarkFramel = null;
    target.beizhuText = null;
    target.emptyImag = null;

    // Each listener is removed before its stored reference is dropped. The anonymous listeners
    // hold the activity, so leaving one on a view would keep the activity reachable from that
    // view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    flBtnCheckInView.setOnClickListener(null);
    flBtnCheckInView = null;
    btCostClassView.setOnClickListener(null);
    btCostClassView = null;
  }
}
