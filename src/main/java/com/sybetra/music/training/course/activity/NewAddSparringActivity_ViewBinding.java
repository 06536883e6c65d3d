/*
 * Binds NewAddSparringActivity's view fields to the views found by id under a root view, and sends
 * clicks on seven of them to the activity's single OnClick method. The constructor looks up each
 * id, casts the view to the type the field expects and stores it in the target. For each clickable
 * view it also keeps a private reference, so that unbind can still detach the listener after the
 * target's own fields have been cleared. unbind may run only once per binding: it nulls every
 * bound field, removes the listeners, and a second call throws.
 */
package com.sybetra.music.training.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;

public class NewAddSparringActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value here is what marks the bindings as already
     * cleared.
     */
    private NewAddSparringActivity target;

    /**
     * Private copies of the clickable views; unbind nulls the target's fields first, so without
     * these the listeners could not be removed afterwards.
     */
    private View ivBackView;
    private View sparringRecordingView;
    private View rlSparringClassView;
    private View rlStartTimeView;
    private View rlEndTimeView;
    private View rlSelectStudentView;
    private View btConfirmClassView;

    @UiThread
    public NewAddSparringActivity_ViewBinding(NewAddSparringActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window; setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewAddSparringActivity_ViewBinding(final NewAddSparringActivity target, View source) {
        // Each lookup fails with an exception carrying the quoted field or method description if
        // the id is absent, so the layout must contain every id below.
        this.target = target;

        View view;
        view                                = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
        target.ivBack                       = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Debouncing listener from ButterKnife, so a fast double tap does not run OnClick twice in
        // a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven clickable views share this one handler, so OnClick must tell them
                // apart by v.getId().
                target.OnClick(v);
            }
        });
        view                                    = Utils.findRequiredView(source, R.id.sparring_recording, "field 'sparringRecording' and method 'OnClick'");
        target.sparringRecording                = Utils.castView(view, R.id.sparring_recording, "field 'sparringRecording'", TextView.class);
        sparringRecordingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // Views that take no clicks use the combined find-and-cast call, and no private reference
        // is kept for them.
        target.chooseSparringClassTxt           = Utils.findRequiredViewAsType(source, R.id.choose_sparring_class_txt, "field 'chooseSparringClassTxt'", TextView.class);
        target.chooseSparringClassIv            = Utils.findRequiredViewAsType(source, R.id.choose_sparring_class_iv, "field 'chooseSparringClassIv'", ImageView.class);
        // The cast is checked: if the view at this id is not a LinearLayout, binding throws and
        // names the field, unlike the RelativeLayout rows that follow.
        target.chooseSparringClassRelative      = Utils.findRequiredViewAsType(source, R.id.choose_sparring_class_relative, "field 'chooseSparringClassRelative'", LinearLayout.class);
        target.chooseSparringTimeIv             = Utils.findRequiredViewAsType(source, R.id.choose_sparring_time_iv, "field 'chooseSparringTimeIv'", ImageView.class);
        target.chooseSparringTimeRelative       = Utils.findRequiredViewAsType(source, R.id.choose_sparring_time_relative, "field 'chooseSparringTimeRelative'", RelativeLayout.class);
        target.chooseClassStuTxt                = Utils.findRequiredViewAsType(source, R.id.choose_class_stu_txt, "field 'chooseClassStuTxt'", TextView.class);
        target.tv_end_time                      = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.tv_start_time                    = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.chooseClassStuIv                 = Utils.findRequiredViewAsType(source, R.id.choose_class_stu_iv, "field 'chooseClassStuIv'", ImageView.class);
        target.chooseClassStuRelative           = Utils.findRequiredViewAsType(source, R.id.choose_class_stu_relative, "field 'chooseClassStuRelative'", RelativeLayout.class);
        view                                    = Utils.findRequiredView(source, R.id.rl_sparring_class, "field 'rl_sparring_class' and method 'OnClick'");
        target.rl_sparring_class                = Utils.castView(view, R.id.rl_sparring_class, "field 'rl_sparring_class'", RelativeLayout.class);
        rlSparringClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view                                    = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rl_start_time' and method 'OnClick'");
        target.rl_start_time                    = Utils.castView(view, R.id.rl_start_time, "field 'rl_start_time'", RelativeLayout.class);
        rlStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view                                    = Utils.findRequiredView(source, R.id.rl_end_time, "field 'rl_end_time' and method 'OnClick'");
        target.rl_end_time                      = Utils.castView(view, R.id.rl_end_time, "field 'rl_end_time'", RelativeLayout.class);
        rlEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view                                    = Utils.findRequiredView(source, R.id.rl_select_student, "field 'rl_select_student' and method 'OnClick'");
        target.rl_select_student                = Utils.castView(view, R.id.rl_select_student, "field 'rl_select_student'", RelativeLayout.class);
        rlSelectStudentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The recycler is only bound here; its layout manager and adapter must be set by the
        // activity.
        target.newSparringRecycler              = Utils.findRequiredViewAsType(source, R.id.new_sparring_recycler, "field 'newSparringRecycler'", RecyclerView.class);
        view                                    = Utils.findRequiredView(source, R.id.bt_confirm_class, "field 'btConfirmClass' and method 'OnClick'");
        target.btConfirmClass                   = Utils.castView(view, R.id.bt_confirm_class, "field 'btConfirmClass'", Button.class);
        btConfirmClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The frame around the confirm button is bound without a listener; only the button itself
        // routes to OnClick.
        target.btConfirmClassFrame              = Utils.findRequiredViewAsType(source, R.id.bt_confirm_class_frame, "field 'btConfirmClassFrame'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewAddSparringActivity target = this.target;
        // Guards against a second unbind, and against unbind after the target was already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so any later call hits the guard
        // above even if something below fails.
        this.target = null;

        // Nulling the fields drops the activity's references to its views, so no view lookup
        // survives past unbind.
        target.ivBack                   = null;
        target.sparringRecording        = null;
        target.chooseSparringClassTxt   = null;
        target.chooseSparringClassIv    = null;
        target.chooseSparringClassRelative = null;
        target.chooseSparringTimeIv     = null;
        target.chooseSparringTimeRelative = null;
        target.chooseClassStuTxt        = null;
        target.tv_end_time              = null;
        target.tv_start_time            = null;
        target.chooseClassStuIv         = null;
        target.chooseClassStuRelative   = null;
        target.rl_sparring_class        = null;
        target.rl_start_time            = null;
        target.rl_end_time              = null;
        target.rl_select_student        = null;
        target.newSparringRecycler      = null;
        target.btConfirmClass           = null;
        target.btConfirmClassFrame      = null;

        // Clearing each listener stops the views from keeping the anonymous listeners, and through
        // them the activity, reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        sparringRecordingView.setOnClickListener(null);
        sparringRecordingView = null;
        rlSparringClassView.setOnClickListener(null);
        rlSparringClassView = null;
        rlStartTimeView.setOnClickListener(null);
        rlStartTimeView = null;
        rlEndTimeView.setOnClickListener(null);
        rlEndTimeView = null;
        rlSelectStudentView.setOnClickListener(null);
        rlSelectStudentView = null;
        btConfirmClassView.setOnClickListener(null);
        btConfirmClassView = null;
    }
}
