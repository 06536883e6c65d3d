/*
 * Connects AddStudentActivity to its layout: it looks up each annotated view by id, assigns it to
 * the matching field, and sends clicks on the four clickable views to the activity's OnClick. The
 * four clickable views are selectCourseLinear, selectClassLinear, bt_cost_class and iv_back. It
 * keeps its own references to those four views so that unbind can remove their listeners. unbind
 * then clears every field it assigned.
 */
package com.sybetra.music.training.studentmanager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;

public class AddStudentActivity_ViewBinding implements Unbinder {
  private AddStudentActivity target;

  private View selectCourseLinearView;

  private View selectClassLinearView;

  private View btCostClassView;

  private View ivBackView;

  @UiThread
  public AddStudentActivity_ViewBinding(AddStudentActivity target) {
    // Searches the activity's whole window through its decor view for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddStudentActivity_ViewBinding(final AddStudentActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the id is absent from the layout or
    // the view has the wrong type.
    target.courseTextc = Utils.findRequiredViewAsType(source, R.id.courseText, "field 'courseTextc'", TextView.class);
    // selectClassLinear is both stored in a field and used for clicks, so the view is looked up
    // once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.selectClassLinear, "field 'selectClassLinear' and method 'OnClick'");
    target.selectClassLinear = Utils.castView(view, R.id.selectClassLinear, "field 'selectClassLinear'", LinearLayout.class);
    selectClassLinearView = view;
    // The debouncing listener ignores a second click that arrives while the first is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.classText = Utils.findRequiredViewAsType(source, R.id.classText, "field 'classText'", TextView.class);
    target.my_name = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'my_name'", EditText.class);
    target.my_phone = Utils.findRequiredViewAsType(source, R.id.my_phone, "field 'my_phone'", EditText.class);
    target.addCourseTime = Utils.findRequiredViewAsType(source, R.id.addCourseTime, "field 'addCourseTime'", TextView.class);
    target.tv_title_course_class_manager = Utils.findRequiredViewAsType(source, R.id.tv_title_course_class_manager, "field 'tv_title_course_class_manager'", TextView.class);
    // selectCourseLinear, bt_cost_class and iv_back are bound only for clicks and are not assigned
    // to activity fields.
    view = Utils.findRequiredView(source, R.id.selectCourseLinear, "method 'OnClick'");
    selectCourseLinearView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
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
    AddStudentActivity target = this.target;
    // Clearing target first makes a second unbind call fail instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseTextc = null;
    target.selectClassLinear = null;
    target.classText = null;
    target.my_name = null;
    target.my_phone = null;
    target.addCourseTime = null;
    target.tv_title_course_class_manager = null;

    // Each stored view has its listener removed before its reference is dropped, so the views no
    // longer call into the activity.
    selectClassLinearView.setOnClickListener(null);
    selectClassLinearView = null;
    selectCourseLinearView.setOnClickListener(null);
    selectCourseLinearView = null;
    btCostClassView.setOnClickListener(null);
    btCostClassView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
