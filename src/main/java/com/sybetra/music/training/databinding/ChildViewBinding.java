/*
 * Binds the child_view layout, a RelativeLayout root holding one EditText, to two fields and an
 * optional CourseAdjustContract.Presenter. A static inflate or bind call checks the root's layout
 * tag, and the constructor maps the view tree once with mapBindings. Dirty flags are read and
 * written under the instance lock. The presenter is only stored, and executeBindings writes
 * nothing to the views.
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
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.sybetra.music.training.R;
import com.sybetra.music.training.course.activity.CourseAdjustContract;

public class ChildViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the EditText needs an id slot, at index 1, because the root takes slot 0.
        sViewsWithIds.put(R.id.editetxts, 1);
    }
    // views
    @NonNull
    public final EditText editetxts;
    @NonNull
    public final RelativeLayout relChild;
    // variables
    @Nullable
    private CourseAdjustContract.Presenter mPresenter;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ChildViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 2 is the array size: the root plus one id slot. relChild is read from index 0 and
        // editetxts from index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.editetxts = (EditText) bindings[1];
        this.relChild = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root after mapping.
        this.relChild.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the initial all-bits -1L with bit 0x2 and requests a rebind. hasPendingBindings
     * stays true until executeBindings runs.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Accepts only variable id 7 and casts its value to CourseAdjustContract.Presenter. Any other
     * id returns false and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setPresenter((CourseAdjustContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter without setting a dirty bit or requesting a rebind.
     */
    public void setPresenter(@Nullable CourseAdjustContract.Presenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Nullable
    public CourseAdjustContract.Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * Returns false because no observable fields are registered: super receives 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags under the lock so pending bindings clear. Nothing is written to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ChildViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChildViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ChildViewBinding)DataBindingUtil.<ChildViewBinding>inflate(inflater, R.layout.child_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChildViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent or attaching, then validates the view through bind.
     */
    @NonNull
    public static ChildViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.child_view, null, false), bindingComponent);
    }
    @NonNull
    public static ChildViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChildViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root tag equals layout/child_view_0, so a view from another layout, or
        // one with no tag, is refused before any cast.
        if (!"layout/child_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChildViewBinding(bindingComponent, view);
    }
}
