/*
 * Holds typed references to the seven views of the hotspot screen, all found in one mapBindings
 * pass in the constructor: a web view, a toolbar frame, a title, a divider, back and right-hand
 * images, and the root frame. A presenter is kept, but nothing is bound to it. setPresenter only
 * stores the value, and executeBindings only clears the pending flags that invalidateAll set.
 * Instances come from the static inflate or bind methods, which check that the root view belongs
 * to activity_hotspot.
 */
package com.sybetra.music.training.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.found.WebViewContentContract;

public class ActivityHotspotBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Supplies slots 1 to 6 from these view ids; slot 0 is the root, found by its layout tag.
     */
    private static final SparseIntArray sViewsWithIds;

    public final ImageView btRight;
    public final View dividerLine;
    public final FrameLayout flToolbar;
    public final ImageView layoutBack;
    private final FrameLayout mboundView0;
    public final WebView rcvWebView;
    public final TextView titleLayout;
    @Nullable
    private WebViewContentContract.Presenter mPresenter;
    /**
     * Only bit value 2 is ever set, by invalidateAll; zero means no rebind is pending.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcvWebView, 1);
        sViewsWithIds.put(R.id.flToolbar, 2);
        sViewsWithIds.put(R.id.title_layout, 3);
        sViewsWithIds.put(R.id.divider_line, 4);
        sViewsWithIds.put(R.id.layout_back, 5);
        sViewsWithIds.put(R.id.btRight, 6);
    }

    public ActivityHotspotBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Seven slots: the root plus the six id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btRight = (ImageView) bindings[6];
        this.dividerLine = (View) bindings[4];
        this.flToolbar = (FrameLayout) bindings[2];
        this.layoutBack = (ImageView) bindings[5];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the root carried a layout tag among these views, so it is the only one whose tag is
        // cleared.
        this.mboundView0.setTag(null);
        this.rcvWebView = (WebView) bindings[1];
        this.titleLayout = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 7 is the presenter variable id; any other id is reported back as not applied.
        if (7 == variableId) {
            setPresenter((WebViewContentContract.Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets no dirty bit and requests no rebind, since no view reads the presenter; the value is
     * only held for getPresenter.
     */
    public void setPresenter(@Nullable WebViewContentContract.Presenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Nullable
    public WebViewContentContract.Presenter getPresenter() {
        return this.mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read only to be reset. No view is updated, so this call just ends the
        // pending state that hasPendingBindings reports.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityHotspotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHotspotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityHotspotBinding)DataBindingUtil.<ActivityHotspotBinding>inflate(inflater, R.layout.activity_hotspot, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHotspotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHotspotBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_hotspot, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHotspotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHotspotBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws for any view whose tag differs from the one the hotspot layout gives its root,
        // including a null tag.
        if (!"layout/activity_hotspot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHotspotBinding(bindingComponent, view);
    }
}
