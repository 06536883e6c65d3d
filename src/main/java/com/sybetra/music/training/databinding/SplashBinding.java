/*
 * Binds the splash layout, which has no variables and no expressions: the constructor maps the
 * root FrameLayout from slot 0 and the welcome image by id into slot 1. Invalidation sets a single
 * flag that executeBindings only clears, so every pass does no view work.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sybetra.music.training.R;

/**
 * Binding for the splash layout. It has no variables; only the welcome image is exposed.
 */
public class SplashBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The welcome image is found by id into slot 1; slot 0 is the root, so the array below has
        // 2 slots.
        sViewsWithIds.put(R.id.welcome_page_img, 1);
    }
    // views
    @NonNull
    public final ImageView welcomePageImg;
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.welcomePageImg = (ImageView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; it exists just so a rebind counts as pending until
            // executeBindings runs.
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
        // With no variables, every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so the pass only clears the flags under the same lock that
            // hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.splash, root, attachToRoot);
    }

    @NonNull
    public static SplashBinding bind(@NonNull View view) {
        // DataBindingUtil picks the binding class from the view's layout tag; the cast fails if
        // the view was inflated from a different bound layout.
        return (SplashBinding) DataBindingUtil.bind(view);
    }
}
