/*
 * Binds the select-student layout to a SelectStudentPresenter. Only the back icon in slot 1 gets a
 * click callback; the search box, the list and the confirm text are found by id. The constructor
 * marks the full-rebind bit 0x2, and executeBindings attaches the callback when that bit is set. A
 * click reads the presenter at that moment and calls onClickBack, or does nothing while no
 * presenter is set.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybetra.music.training.BR;
import com.sybetra.music.training.R;
import com.sybetra.music.training.course.presenter.SelectStudentPresenter;

/**
 * Binding for the activity_select_student layout. The back icon sends its click to the presenter;
 * the search box, the list and the confirm text are exposed by id.
 */
public class ActivitySelectStudentBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 2 to 4; slot 1 is the back icon, which carries the click binding,
        // and slot 0 is the root.
        sViewsWithIds.put(R.id.edittext, 2);
        sViewsWithIds.put(R.id.selectStuRecycle, 3);
        sViewsWithIds.put(R.id.signinText, 4);
    }
    // views
    @NonNull
    public final EditText edittext;
    @NonNull
    public final RecyclerView selectStuRecycle;
    @NonNull
    public final TextView signinText;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    // variables
    @Nullable
    private SelectStudentPresenter mPresenter;
    // bit 0x1: presenter changed, bit 0x2: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivitySelectStudentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots are needed: the highest index read below is 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.edittext = (EditText) bindings[2];
        this.selectStuRecycle = (RecyclerView) bindings[3];
        this.signinText = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        // Clears the tag that was used to locate the back icon.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Callback 1 was created above; this marks the full rebind so the pass that follows
        // attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment leaves only bit 0x2, which is the bit executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the presenter id is accepted; any other id returns false.
        if (BR.presenter == variableId) {
            setPresenter((SelectStudentPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable SelectStudentPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Before the first pass the flags go from 0x2 to 0x3 and the listener is still
            // attached; afterwards they become 0x1 and the pass changes nothing, since the
            // callback reads mPresenter at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Nullable
    public SelectStudentPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags in one locked step keeps bits set during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attaches the same final listener on each full rebind.
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        SelectStudentPresenter presenter = mPresenter;
        // The sourceId is ignored because there is only one callback; with no presenter the click
        // is dropped.
        if (presenter != null) {
            presenter.onClickBack();
        }
    }

    @NonNull
    public static ActivitySelectStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_select_student through DataBindingUtil and returns its binding.
        return DataBindingUtil.inflate(inflater, R.layout.activity_select_student, root, attachToRoot);
    }

    @NonNull
    public static ActivitySelectStudentBinding bind(@NonNull View view) {
        return (ActivitySelectStudentBinding) DataBindingUtil.bind(view);
    }
}
