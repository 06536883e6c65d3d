/*
 * Binds the header view holder's eleven view fields to views found by ID in a given root view, and
 * clears them again on unbind. The constructor runs on the UI thread and fills every field at
 * once. unbind drops the target reference, so bindings can be cleared only once.
 */
package com.sybetra.music.training.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;

/**
 * Holds the link between one HeaderViewHolder and its views from construction until unbind.
 */
public class ManagerCourseListFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null marks the bindings as already cleared.
   */
  private ManagerCourseListFragment.HeaderViewHolder target;

  @UiThread
  public ManagerCourseListFragment$HeaderViewHolder_ViewBinding(
      ManagerCourseListFragment.HeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if no view with that ID exists under source, or if it is not of the given
    // class; the quoted field name is only used in that error message.
    target.ivSchedule = Utils.findRequiredViewAsType(source, R.id.iv_schedule, "field 'ivSchedule'", ImageView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    target.tvOrganize = Utils.findRequiredViewAsType(source, R.id.tv_organize, "field 'tvOrganize'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.llCourseInfo = Utils.findRequiredViewAsType(source, R.id.ll_course_info, "field 'llCourseInfo'", LinearLayout.class);
    target.rlCourseTable = Utils.findRequiredViewAsType(source, R.id.rl_course_table, "field 'rlCourseTable'", RelativeLayout.class);
    target.noCourse = Utils.findRequiredViewAsType(source, R.id.noCourse, "field 'noCourse'", LinearLayout.class);
    target.nextCourseMes = Utils.findRequiredViewAsType(source, R.id.nextCourseMes, "field 'nextCourseMes'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerCourseListFragment.HeaderViewHolder target = this.target;
    // Reading the field and then nulling it makes unbind one-shot: a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references to views it no longer owns.
    target.ivSchedule = null;
    target.tvAll = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.courseName = null;
    target.tvOrganize = null;
    target.tvTeacherName = null;
    target.llCourseInfo = null;
    target.rlCourseTable = null;
    target.noCourse = null;
    target.nextCourseMes = null;
  }
}
