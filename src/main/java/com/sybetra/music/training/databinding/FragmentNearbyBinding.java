/*
 * Binds the fragment_nearby layout: the root LinearLayout comes from tag slot 0 and the
 * RecyclerView is found by id into slot 1. The Nearby presenter variable is only stored;
 * executeBindings just clears the dirty flags because nothing is bound. Each inflate overload ends
 * in DataBindingUtil or in bind(view, component), and the latter checks the layout tag before
 * building the binding.
 */
package com.sybetra.music.training.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sybetra.music.training.R;

/**
 * Binds the fragment_nearby layout. It only holds view references; no expression or listener is
 * bound.
 */
public class FragmentNearbyBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has no binding expression, so it is located by id into slot 1; slot 0
        // is the tagged root.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    @Nullable
    private com.sybetra.music.training.near.NearbyContract.Presenter mNearbyPresenter;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentNearbyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 for the root and 1 for the RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The id-found view keeps its tag; only the tagged root has its tag cleared.
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping at the end of the class; the presenter's flag 0x1
                // is never set by the shown code.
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
            // Any other variable id leaves the binding unchanged and returns false.
            if (com.sybetra.music.training.BR.nearbyPresenter == variableId) {
                    setNearbyPresenter((com.sybetra.music.training.near.NearbyContract.Presenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setNearbyPresenter(@Nullable com.sybetra.music.training.near.NearbyContract.Presenter NearbyPresenter) {
            // Stores only; no flag is raised and no rebind is requested.
            this.mNearbyPresenter = NearbyPresenter;
    }
    @Nullable
    public com.sybetra.music.training.near.NearbyContract.Presenter getNearbyPresenter() {
        return mNearbyPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to apply, the pass only resets the flags so hasPendingBindings turns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentNearbyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNearbyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentNearbyBinding)android.databinding.DataBindingUtil.<FragmentNearbyBinding>inflate(inflater, com.sybetra.music.training.R.layout.fragment_nearby, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentNearbyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNearbyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the layout tag is
        // checked.
        return bind(inflater.inflate(com.sybetra.music.training.R.layout.fragment_nearby, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentNearbyBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNearbyBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not "layout/fragment_nearby_0", including an untagged view,
        // with a RuntimeException naming the tag.
        if (!"layout/fragment_nearby_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNearbyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): nearbyPresenter
        flag 1 (0x2L): null
    flag mapping end*/
}
