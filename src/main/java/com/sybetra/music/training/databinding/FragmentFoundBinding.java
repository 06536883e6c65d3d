/*
 * Gives typed access to the seven views of the fragment_found layout and stores a
 * FoundContract.Presenter, but binds no expressions to the views. The constructor fills an indexed
 * array from the tree, casts each entry into a field, and calls invalidateAll, which schedules a
 * pass; executeBindings then only clears the dirty flags. setFoundPresenter stores the presenter
 * without setting a flag or requesting a rebind, so the value is only ever read back through
 * getFoundPresenter. Instances come from the static inflate and bind methods, and bind checks the
 * root tag first.
 */
package com.sybetra.music.training.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sybetra.music.training.R;

public class FragmentFoundBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 1 to 6. Slot 0 is the root, which is found by its tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_banner, 1);
        sViewsWithIds.put(R.id.line_background, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 5);
        sViewsWithIds.put(R.id.rcv_found, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.LinearLayout lineBackground;
    @NonNull
    public final android.widget.FrameLayout lineBanner;
    /**
     * The root FrameLayout; it is private and is only used to clear its tag.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final com.sybetra.music.training.found.XRecycleView rcvFound;
    @NonNull
    public final android.widget.EditText search;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    // variables
    @Nullable
    private com.sybetra.music.training.found.FoundContract.Presenter mFoundPresenter;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentFoundBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 7 slots, indices 0 through 6. Each field below casts a fixed slot, so a view whose
        // type changes in the layout throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[4];
        this.lineBackground = (android.widget.LinearLayout) bindings[2];
        this.lineBanner = (android.widget.FrameLayout) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcvFound = (com.sybetra.music.training.found.XRecycleView) bindings[6];
        this.search = (android.widget.EditText) bindings[3];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves the flags non-zero, so hasPendingBindings reports true until the next
                // pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 2 is accepted; any other id returns false. A value of the wrong
            // type makes the cast throw ClassCastException.
            if (2 == variableId) {
                    setFoundPresenter((com.sybetra.music.training.found.FoundContract.Presenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setFoundPresenter(@Nullable com.sybetra.music.training.found.FoundContract.Presenter FoundPresenter) {
            // Only stores the value: no flag is set, no rebind is requested and no property change
            // is notified.
            this.mFoundPresenter = FoundPresenter;
    }
    @Nullable
    public com.sybetra.music.training.found.FoundContract.Presenter getFoundPresenter() {
        return mFoundPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is this method's only effect, and it makes hasPendingBindings return
        // false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentFoundBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFoundBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentFoundBinding)android.databinding.DataBindingUtil.<FragmentFoundBinding>inflate(inflater, com.sybetra.music.training.R.layout.fragment_found, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFoundBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFoundBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(com.sybetra.music.training.R.layout.fragment_found, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentFoundBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFoundBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag, including null, throws before the constructor
        // runs.
        if (!"layout/fragment_found_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFoundBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): foundPresenter
        flag 1 (0x2L): null
    flag mapping end*/
}
