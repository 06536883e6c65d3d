/*
 * Connects the activity_student_message layout to a StudengMessagePresenter. The back image in
 * slot 1 and the sign-in text in slot 2 each get a click listener, and the source id of the
 * listener routes the click to onClickBack or onclickSignin. setPresenter stores the presenter and
 * flags a rebind, but executeBindings attaches the listeners only on a full rebind. The click
 * handler reads the presenter at click time, so a presenter set or replaced after the first pass
 * still receives clicks, and clicks with no presenter are dropped. The RecyclerView is exposed by
 * id for the caller to fill.
 */
package com.sybetra.music.training.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybetra.music.training.BR;
import com.sybetra.music.training.R;
import com.sybetra.music.training.course.activity.StudengMessagePresenter;

/**
 * Binding for the activity_student_message layout. The back icon and the sign-in text send their
 * clicks to the presenter; the student grid is exposed by id.
 */
public class ActivityStudentMessageBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView needs an entry here. Slots 1 and 2 hold views the layout binds,
        // and mapBindings finds those by their binding tags.
        sViewsWithIds.put(R.id.studentMesRecycle, 3);
    }
    // views
    @NonNull
    public final TextView signinText;
    @NonNull
    public final RecyclerView studentMesRecycle;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    // variables
    @Nullable
    private StudengMessagePresenter mPresenter;
    // bit 0x1: presenter changed, bit 0x2: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ActivityStudentMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        // Each bound view has its binding tag cleared after mapping, as the root's was.
        this.mboundView1.setTag(null);
        this.signinText = (TextView) bindings[2];
        this.signinText.setTag(null);
        this.studentMesRecycle = (RecyclerView) bindings[3];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 requests a full rebind, which is the only state in which executeBindings
            // attaches the click listeners. A pending 0x1 alone would attach nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((StudengMessagePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable StudengMessagePresenter Presenter) {
        // The presenter is stored before the dirty bit 0x1 is set and observers of the presenter
        // property are notified. executeBindings applies nothing for 0x1 alone, because the
        // listeners look up mPresenter on each click.
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Nullable
    public StudengMessagePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This runs only after invalidateAll. Setting listeners again on a later full rebind
        // replaces them with the same two objects.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.signinText.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        StudengMessagePresenter presenter = mPresenter;
        // A click that arrives before any presenter is set does nothing.
        if (presenter == null) {
            return;
        }
        // The cases match the ids given to mCallback1 and mCallback2. Any other source id falls
        // through without a call.
        switch (sourceId) {
            case 1:
                presenter.onClickBack();
                break;
            case 2:
                presenter.onclickSignin();
                break;
        }
    }

    @NonNull
    public static ActivityStudentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_student_message, root, attachToRoot);
    }

    @NonNull
    public static ActivityStudentMessageBinding bind(@NonNull View view) {
        // Unlike the other bindings here, bind runs no tag check of its own. It casts whatever
        // binding DataBindingUtil.bind returns for the view.
        return (ActivityStudentMessageBinding) DataBindingUtil.bind(view);
    }
}
