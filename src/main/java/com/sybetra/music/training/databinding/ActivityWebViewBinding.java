/*
 * Gives typed access to a web-view screen's back image, title text, btRight image and WebView, all
 * found by id. Nothing in the layout is bound, so setVariable rejects every variable and
 * executeBindings only clears the dirty flag. Callers load pages and wire clicks through the
 * public fields.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybetra.music.training.R;

public class ActivityWebViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root LinearLayout takes slot 0 and these four ids take slots 1 to 4, which matches
        // the five-entry array requested in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_back, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.btRight, 3);
        sViewsWithIds.put(R.id.rcvWebView, 4);
    }
    // views
    @NonNull
    public final ImageView btRight;
    @NonNull
    public final ImageView layoutBack;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final WebView rcvWebView;
    @NonNull
    public final TextView titleLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityWebViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The fields are assigned in name order rather than slot order. Each still reads the slot
        // that sViewsWithIds gives its id.
        this.btRight = (ImageView) bindings[3];
        this.layoutBack = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcvWebView = (WebView) bindings[4];
        this.titleLayout = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is this binding's only flag and marks a full rebind.
                mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared without being read, since there are no expressions to refresh.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default binding component is passed explicitly, which is the same one bind uses.
        return DataBindingUtil.<ActivityWebViewBinding>inflate(inflater, R.layout.activity_web_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View view) {
        // Anything but this layout's root tag, including null, throws a RuntimeException with the
        // tag in the message.
        if (!"layout/activity_web_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebViewBinding(DataBindingUtil.getDefaultComponent(), view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
