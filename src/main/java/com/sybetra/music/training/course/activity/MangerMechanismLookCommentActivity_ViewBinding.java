/*
 * Connects the layout's views to the comment activity's fields and routes back-button clicks to
 * the activity's onClick. The constructor looks up each view by id under a root view and fails
 * with a message naming the field if one is absent. It also keeps the back button so that its
 * listener can be removed later. unbind clears every field and that listener, and it may be called
 * only once.
 */
package com.sybetra.music.training.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;
import com.sybetra.music.training.course.view.RatingBarView;

public class MangerMechanismLookCommentActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private MangerMechanismLookCommentActivity target;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  private View view2131820795;

  @UiThread
  public MangerMechanismLookCommentActivity_ViewBinding(MangerMechanismLookCommentActivity target) {
    // With only an activity, the window's decor view is the root searched for ids, so this must
    // run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MangerMechanismLookCommentActivity_ViewBinding(final MangerMechanismLookCommentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under the root, and the string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131820795 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the first one is handled,
    // so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Each remaining field is looked up and cast to its declared type, so a view of the wrong type
    // fails here rather than later inside the activity.
    target.commentTitle = Utils.findRequiredViewAsType(source, R.id.commentTitle, "field 'commentTitle'", TextView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacherName, "field 'teacherName'", TextView.class);
    target.teacherEditTexts = Utils.findRequiredViewAsType(source, R.id.teacherEditTexts, "field 'teacherEditTexts'", EditText.class);
    target.teacherRecyclerView = Utils.findRequiredViewAsType(source, R.id.teacherRecyclerView, "field 'teacherRecyclerView'", RecyclerView.class);
    target.teacherCommentTime = Utils.findRequiredViewAsType(source, R.id.teacherCommentTime, "field 'teacherCommentTime'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ratingBarView = Utils.findRequiredViewAsType(source, R.id.ratingBarView, "field 'ratingBarView'", RatingBarView.class);
    target.commentLevel = Utils.findRequiredViewAsType(source, R.id.comment_level, "field 'commentLevel'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.studentRecyclerView = Utils.findRequiredViewAsType(source, R.id.studentRecyclerView, "field 'studentRecyclerView'", RecyclerView.class);
    target.studentCommentTime = Utils.findRequiredViewAsType(source, R.id.studentCommentTime, "field 'studentCommentTime'", TextView.class);
    target.teacherEmptyView = Utils.findRequiredViewAsType(source, R.id.teacherEmptyView, "field 'teacherEmptyView'", RelativeLayout.class);
    target.teacherRelMessage = Utils.findRequiredViewAsType(source, R.id.teacherRelMessage, "field 'teacherRelMessage'", RelativeLayout.class);
    target.studentEmptyView = Utils.findRequiredViewAsType(source, R.id.studentEmptyView, "field 'studentEmptyView'", RelativeLayout.class);
    target.studentRelMessage = Utils.findRequiredViewAsType(source, R.id.studentRelMessage, "field 'studentRelMessage'", RelativeLayout.class);
    target.commentDetailScrollView = Utils.findRequiredViewAsType(source, R.id.commentDetailScrollView, "field 'commentDetailScrollView'", ScrollView.class);
    target.noComment = Utils.findRequiredViewAsType(source, R.id.noComment, "field 'noComment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MangerMechanismLookCommentActivity target = this.target;
    // A second call finds the target already cleared and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivBack = null;
    target.commentTitle = null;
    target.teacherName = null;
    target.teacherEditTexts = null;
    target.teacherRecyclerView = null;
    target.teacherCommentTime = null;
    target.title = null;
    target.ratingBarView = null;
    target.commentLevel = null;
    target.editText = null;
    target.studentRecyclerView = null;
    target.studentCommentTime = null;
    target.teacherEmptyView = null;
    target.teacherRelMessage = null;
    target.studentEmptyView = null;
    target.studentRelMessage = null;
    target.commentDetailScrollView = null;
    target.noComment = null;

    // Detaches the handler so the button no longer calls into the activity once the binding is
    // cleared.
    view2131820795.setOnClickListener(null);
    view2131820795 = null;
  }
}
