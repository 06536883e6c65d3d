/*
 * Wires VideoContentDetailActivity to its layout. The constructor looks up each view by resource
 * id under the given root, type-checks it and stores it in the activity's fields. It routes clicks
 * from four views (back, show-all-comments, collection and share) through debounced listeners to
 * the activity's single onClick. Those four clickable views are also kept here so that unbind can
 * detach their listeners. The constructor must run after the activity's content view is set, and
 * unbind may run once: it clears the fields and listeners, and throws if called again.
 */
package com.sybetra.music.training.near.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;
import com.sybetra.music.training.near.util.IjkVideoView;
import com.sybetra.music.training.near.view.FlowViewGroup;
import com.sybetra.music.training.near.view.X5WebView;

public class VideoContentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private VideoContentDetailActivity target;

  /**
   * The clickable views are held here as well as in the activity, so unbind can still clear their
   * listeners after the activity's fields are nulled.
   */
  private View ivBackView;

  private View showAllCommentView;

  private View collectionLinearView;

  private View shareImagView;

  @UiThread
  public VideoContentDetailActivity_ViewBinding(VideoContentDetailActivity target) {
    // Searches from the window's decor view, so the whole activity layout is covered. Each
    // required lookup throws if its id is not found, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoContentDetailActivity_ViewBinding(final VideoContentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.ijkVideo = Utils.findRequiredViewAsType(source, R.id.ijkVideo, "field 'ijkVideo'", IjkVideoView.class);
    // A view that is both a field and a click target is fetched once untyped, then cast for the
    // field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores repeat clicks until its posted reset runs on the main
    // thread. All four listeners call the same onClick, which therefore has to tell the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentTitle = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'contentTitle'", TextView.class);
    target.flowViewGroup = Utils.findRequiredViewAsType(source, R.id.flowViewGroup, "field 'flowViewGroup'", FlowViewGroup.class);
    view = Utils.findRequiredView(source, R.id.showAllComment, "field 'showAllComment' and method 'onClick'");
    target.showAllComment = Utils.castView(view, R.id.showAllComment, "field 'showAllComment'", TextView.class);
    showAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_agency = Utils.findRequiredViewAsType(source, R.id.edit_agency, "field 'edit_agency'", RelativeLayout.class);
    // Layout id collectionFlagt feeds field collectionFlag; the two names differ, so renaming
    // either one must keep this pairing.
    target.collectionFlag = Utils.findRequiredViewAsType(source, R.id.collectionFlagt, "field 'collectionFlag'", ImageView.class);
    // Layout id rcvWebView backs the webView field, so that layout element must be an X5WebView or
    // the type check throws.
    target.webView = Utils.findRequiredViewAsType(source, R.id.rcvWebView, "field 'webView'", X5WebView.class);
    target.commentRel = Utils.findRequiredViewAsType(source, R.id.commentRel, "field 'commentRel'", RelativeLayout.class);
    target.comment2 = Utils.findRequiredViewAsType(source, R.id.comment2, "field 'comment2'", LinearLayout.class);
    target.comment1 = Utils.findRequiredViewAsType(source, R.id.comment1, "field 'comment1'", LinearLayout.class);
    target.commenrtText2 = Utils.findRequiredViewAsType(source, R.id.commenrtText2, "field 'commenrtText2'", TextView.class);
    target.commenrtText1 = Utils.findRequiredViewAsType(source, R.id.commenrtText1, "field 'commenrtText1'", TextView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.recommendRecler = Utils.findRequiredViewAsType(source, R.id.recommendRecler, "field 'recommendRecler'", RecyclerView.class);
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.commentEdit, "field 'commentEdit'", EditText.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.collectionLinear, "field 'collectionLinear' and method 'onClick'");
    target.collectionLinear = Utils.castView(view, R.id.collectionLinear, "field 'collectionLinear'", LinearLayout.class);
    collectionLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.toLogin = Utils.findRequiredViewAsType(source, R.id.toLogin, "field 'toLogin'", RelativeLayout.class);
    // shareImag has no field in the activity; only its click is bound, and the view is kept solely
    // so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.shareImag, "method 'onClick'");
    shareImagView = view;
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
    VideoContentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding stops referencing the activity even though the rest of unbind
    // still uses the local copy.
    this.target = null;

    // Nulling every bound field releases the views even if the activity object outlives its
    // layout.
    target.ijkVideo = null;
    target.ivBack = null;
    target.contentTitle = null;
    target.flowViewGroup = null;
    target.showAllComment = null;
    target.edit_agency = null;
    target.collectionFlag = null;
    target.webView = null;
    target.commentRel = null;
    target.comment2 = null;
    target.comment1 = null;
    target.commenrtText2 = null;
    target.commenrtText1 = null;
    target.name1 = null;
    target.name2 = null;
    target.recommendRecler = null;
    target.commentEdit = null;
    target.imageBack = null;
    target.collectionLinear = null;
    target.imageView = null;
    target.toLogin = null;

    // The listeners capture the activity through target, so they are removed through the saved
    // views, and then those references are dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    showAllCommentView.setOnClickListener(null);
    showAllCommentView = null;
    collectionLinearView.setOnClickListener(null);
    collectionLinearView = null;
    shareImagView.setOnClickListener(null);
    shareImagView = null;
  }
}
