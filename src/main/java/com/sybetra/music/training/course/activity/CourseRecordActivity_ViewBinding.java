/*
 * Connects CourseRecordActivity's @BindView fields and its back-button click handler to views in a
 * layout, and undoes the link in unbind. The constructor looks up each view by id from the given
 * root and assigns it to the activity's fields. unbind clears those fields and the click listener,
 * and it may be called only once.
 */
package com.sybetra.music.training.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;

public class CourseRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null here means the bindings are already
   * cleared.
   */
  private CourseRecordActivity target;

  /**
   * Keeps the back view so unbind can detach its click listener.
   */
  private View view2131820795;

  @UiThread
  public CourseRecordActivity_ViewBinding(CourseRecordActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseRecordActivity_ViewBinding(final CourseRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, and
    // names the field in the message.
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.tvCourseNumber = Utils.findRequiredViewAsType(source, R.id.tv_course_number, "field 'tvCourseNumber'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.flMore = Utils.findRequiredViewAsType(source, R.id.fl_more, "field 'flMore'", FrameLayout.class);
    target.organizaName = Utils.findRequiredViewAsType(source, R.id.organizaName, "field 'organizaName'", TextView.class);
    target.leaveCourseNum = Utils.findRequiredViewAsType(source, R.id.leaveCourseNum, "field 'leaveCourseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131820795 = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before the main thread has moved
    // on, so a burst of taps on back triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseRecordActivity target = this.target;
    // A second unbind fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
    target.tvCourse = null;
    target.tvMode = null;
    target.tvCourseNumber = null;
    target.tvTeacherName = null;
    target.flMore = null;
    target.organizaName = null;
    target.leaveCourseNum = null;

    // Removing the listener also drops the anonymous listener's reference to the target activity.
    view2131820795.setOnClickListener(null);
    view2131820795 = null;
  }
}
