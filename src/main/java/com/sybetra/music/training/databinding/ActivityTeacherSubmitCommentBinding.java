/*
 * Binds the teacher submit-comment screen. A text view in slot 1 gets a click listener that calls
 * onClickSubmit on the TeacherSubmitCommentContract presenter, and the ListView is exposed by id.
 * The listener is created in the constructor and attached on the first full rebind. It reads
 * mPresenter only when clicked, so the presenter may be set before or after binding, and a click
 * with none set is ignored. setPresenter just stores the reference.
 */
package com.sybetra.music.training.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.BR;
import com.sybetra.music.training.me.contract.TeacherSubmitCommentContract.Presenter;

/**
 * Binding for activity_teacher_submit_comment: the submit text calls the presenter; the student list is found by id.
 */
public class ActivityTeacherSubmitCommentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable private static final IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 belongs to the bound text view, which mapBindings finds by its binding tag, so
        // the ListView's id takes slot 2 of three.
        sViewsWithIds.put(R.id.rlw_header, 2);
    }
    @NonNull private final LinearLayout mboundView0;
    @NonNull private final TextView mboundView1;
    @NonNull public final ListView rlwHeader;
    @Nullable private Presenter mPresenter;
    @Nullable private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTeacherSubmitCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rlwHeader = (ListView) bindings[2];
        setRootTag(root);
        // This listener has source id 1. Because it is the only listener, the click handler never
        // checks that id.
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit that executeBindings tests before it attaches the
            // listener.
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
            setPresenter((Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable Presenter presenter) {
        // No dirty bit is needed here, because the listener fetches the current presenter on every
        // click.
        this.mPresenter = presenter;
    }

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only on a full rebind. Since the presenter is read per click,
        // changing the presenter requires no reattachment.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The local copy ensures that the null check and the call use the same presenter.
        Presenter presenter = mPresenter;
        if (presenter == null) {
            return;
        }
        // sourceId is ignored because mCallback1 is the only listener routed here.
        presenter.onClickSubmit();
    }

    @NonNull
    public static ActivityTeacherSubmitCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_teacher_submit_comment, root, attachToRoot);
    }

    @NonNull
    public static ActivityTeacherSubmitCommentBinding bind(@NonNull View view) {
        // A view whose tag is missing or wrong stops here with a RuntimeException naming the tag.
        if (!"layout/activity_teacher_submit_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTeacherSubmitCommentBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
