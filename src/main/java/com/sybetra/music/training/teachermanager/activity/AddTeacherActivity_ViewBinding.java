/*
 * Connects AddTeacherActivity to its layout: the constructor looks up each view by id, stores it
 * in the activity's fields and routes clicks on the five clickable views to the activity's
 * OnClick, and unbind reverses this. The one-argument constructor uses the window's decor view as
 * the root, so it has to run after setContentView. Each click goes through a
 * DebouncingOnClickListener, which drops a second click that arrives before the first has been
 * handled.
 */
package com.sybetra.music.training.teachermanager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;

public class AddTeacherActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AddTeacherActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners; iv_back, bt_cost_class and
   * studentSelsect have no field in the activity.
   */
  private View deleteCourseView;
  private View addCourseView;
  private View ivBackView;
  private View btCostClassView;
  private View studentSelsectView;

  @UiThread
  public AddTeacherActivity_ViewBinding(AddTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTeacherActivity_ViewBinding(final AddTeacherActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field when the id is missing from the layout, instead of
    // leaving the field null.
    target.courseRecycler = Utils.findRequiredViewAsType(source, R.id.courseRecycler, "field 'courseRecycler'", RecyclerView.class);
    // The same view serves both as the deleteCourse field and as a click source.
    view = Utils.findRequiredView(source, R.id.deleteCourse, "field 'deleteCourse' and method 'OnClick'");
    target.deleteCourse = Utils.castView(view, R.id.deleteCourse, "field 'deleteCourse'", LinearLayout.class);
    deleteCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCourse, "field 'addCourse' and method 'OnClick'");
    target.addCourse = Utils.castView(view, R.id.addCourse, "field 'addCourse'", LinearLayout.class);
    addCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.my_name = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'my_name'", EditText.class);
    target.my_phone = Utils.findRequiredViewAsType(source, R.id.my_phone, "field 'my_phone'", EditText.class);
    target.textOnline = Utils.findRequiredViewAsType(source, R.id.textOnline, "field 'textOnline'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_course_class_manager, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cost_class, "method 'OnClick'");
    btCostClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.studentSelsect, "method 'OnClick'");
    studentSelsectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTeacherActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null.
    target.courseRecycler = null;
    target.deleteCourse = null;
    target.addCourse = null;
    target.my_name = null;
    target.my_phone = null;
    target.textOnline = null;
    target.title = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    deleteCourseView.setOnClickListener(null);
    deleteCourseView = null;
    addCourseView.setOnClickListener(null);
    addCourseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btCostClassView.setOnClickListener(null);
    btCostClassView = null;
    studentSelsectView.setOnClickListener(null);
    studentSelsectView = null;
  }
}
