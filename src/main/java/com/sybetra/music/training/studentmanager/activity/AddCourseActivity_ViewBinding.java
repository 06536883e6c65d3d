/*
 * Connects an AddCourseActivity to its layout. Each required view is looked up by id under the
 * given root. The confirm button, text views and recycler are stored in the activity's fields, and
 * clicks on confirm, back, course selection and class selection all go to the activity's one
 * onClick. The four View fields keep those clickable views so unbind can detach their listeners,
 * and unbind is valid only once.
 */
package com.sybetra.music.training.studentmanager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;

public class AddCourseActivity_ViewBinding implements Unbinder {
  private AddCourseActivity target;

  private View view2131820805;

  private View view2131820795;

  private View view2131820800;

  private View view2131820802;

  @UiThread
  public AddCourseActivity_ViewBinding(AddCourseActivity target) {
    // Searching from the decor view means the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCourseActivity_ViewBinding(final AddCourseActivity target, View source) {
    this.target = target;

    View view;
    // Any id missing from the layout makes findRequiredView throw with the quoted description, so
    // binding stops at the first absent view.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClick'");
    target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    view2131820805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.studentName = Utils.findRequiredViewAsType(source, R.id.studentName, "field 'studentName'", TextView.class);
    target.studentPhone = Utils.findRequiredViewAsType(source, R.id.studentPhone, "field 'studentPhone'", TextView.class);
    target.textClass = Utils.findRequiredViewAsType(source, R.id.textClass, "field 'textClass'", TextView.class);
    target.textCourse = Utils.findRequiredViewAsType(source, R.id.textCourse, "field 'textCourse'", TextView.class);
    target.courseRecycler = Utils.findRequiredViewAsType(source, R.id.courseRecycler, "field 'courseRecycler'", RecyclerView.class);
    // The back, course and class views are bound only for clicks and have no activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131820795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectCourse, "method 'onClick'");
    view2131820800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectClass, "method 'onClick'");
    view2131820802 = view;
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
    AddCourseActivity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_confirm = null;
    target.studentName = null;
    target.studentPhone = null;
    target.textClass = null;
    target.textCourse = null;
    target.courseRecycler = null;

    // Clearing each listener releases the anonymous classes that hold the activity.
    view2131820805.setOnClickListener(null);
    view2131820805 = null;
    view2131820795.setOnClickListener(null);
    view2131820795 = null;
    view2131820800.setOnClickListener(null);
    view2131820800 = null;
    view2131820802.setOnClickListener(null);
    view2131820802 = null;
  }
}
