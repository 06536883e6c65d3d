/*
 * Binds the main layout, which has no variables and no expressions. It exposes only the bottom tab
 * bar, found by id. The constructor maps two slots and marks bit 0x1 so that one pass is
 * scheduled. executeBindings only clears the flags, and after that hasPendingBindings returns
 * false.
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
import android.widget.RelativeLayout;

import com.sybetra.music.training.R;

/**
 * Binding for the activity_main layout. It has no variables; only the bottom tab bar is exposed.
 */
public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The bar fills slot 1 and the root fills slot 0, so mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.ll_activity_main_bottom, 1);
    }
    // views
    @NonNull
    public final LinearLayout llActivityMainBottom;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts all-ones, so hasPendingBindings is already true before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llActivityMainBottom = (LinearLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // No variables exist in this layout, so every id is reported as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so clearing the flags is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_main and returns its binding through DataBindingUtil.
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return (ActivityMainBinding) DataBindingUtil.bind(view);
    }
}
