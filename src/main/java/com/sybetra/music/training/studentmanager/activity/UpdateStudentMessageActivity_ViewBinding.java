/*
 * Binds UpdateStudentMessageActivity's view fields and sends clicks on the save, add-course and
 * back views to its OnClick method, using ButterKnife's helpers. The constructor looks up each
 * required view under the given root, and unbind undoes each of those steps once.
 */
package com.sybetra.music.training.studentmanager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;

public class UpdateStudentMessageActivity_ViewBinding implements Unbinder {
  private UpdateStudentMessageActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131820850;

  private View view2131820834;

  private View view2131820795;

  @UiThread
  public UpdateStudentMessageActivity_ViewBinding(UpdateStudentMessageActivity target) {
    // When only the activity is given, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateStudentMessageActivity_ViewBinding(final UpdateStudentMessageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // another type.
    target.updateRecer = Utils.findRequiredViewAsType(source, R.id.updateRecer, "field 'updateRecer'", RecyclerView.class);
    target.my_name = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'my_name'", EditText.class);
    target.my_phone = Utils.findRequiredViewAsType(source, R.id.my_phone, "field 'my_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_cost_class, "field 'bt_cost_class' and method 'OnClick'");
    target.bt_cost_class = Utils.castView(view, R.id.bt_cost_class, "field 'bt_cost_class'", Button.class);
    view2131820850 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing them to OnClick, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCourseTime, "field 'addCourseTime' and method 'OnClick'");
    target.addCourseTime = Utils.castView(view, R.id.addCourseTime, "field 'addCourseTime'", TextView.class);
    view2131820834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back view has no field on the activity, so only its listener is set.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view2131820795 = view;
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
    UpdateStudentMessageActivity target = this.target;
    // A second call to unbind throws; the target is cleared first so later calls hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateRecer = null;
    target.my_name = null;
    target.my_phone = null;
    target.bt_cost_class = null;
    target.addCourseTime = null;

    // Listeners are detached and references dropped so the views no longer hold on to the
    // activity.
    view2131820850.setOnClickListener(null);
    view2131820850 = null;
    view2131820834.setOnClickListener(null);
    view2131820834 = null;
    view2131820795.setOnClickListener(null);
    view2131820795 = null;
  }
}
