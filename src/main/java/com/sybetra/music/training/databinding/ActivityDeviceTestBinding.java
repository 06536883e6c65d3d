/*
 * Wraps the device-test screen layout, exposing its voice-test row, its camera-test row and a
 * divider view as fields, and holding a DeviceTestContract presenter. A static inflate or bind
 * call checks the root's layout tag and runs the constructor, which fills the fields through
 * mapBindings. No view reads the presenter and no listener is attached here, so executeBindings
 * only clears the dirty flags. Any click handling on these rows has to be set up by the code that
 * holds this binding.
 */
package com.sybetra.music.training.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sybetra.music.training.R;

public class ActivityDeviceTestBinding extends android.databinding.ViewDataBinding  {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are array slots 1 to 3; slot 0 is the root, which is found
        // by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yuyin_test, 1);
        sViewsWithIds.put(R.id.view1, 2);
        sViewsWithIds.put(R.id.camera_test, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout cameraTest;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.view.View view1;
    @NonNull
    public final android.widget.LinearLayout yuyinTest;
    // variables
    @Nullable
    private com.sybetra.music.training.me.contract.DeviceTestContract.Presenter mPresenter;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDeviceTestBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, 0 to 3: the root plus the three views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cameraTest = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root was located by its tag, so only its tag is cleared.
        this.mboundView0.setTag(null);
        this.view1 = (android.view.View) bindings[2];
        this.yuyinTest = (android.widget.LinearLayout) bindings[1];
        setRootTag(root);
        // The flags start with every bit set and are narrowed to 0x2, so hasPendingBindings
        // reports true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags instead of OR-ing into them; nothing else ever sets a
                // bit in this class.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between an invalidateAll and the next executeBindings, because
            // setPresenter never touches the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id of the presenter variable
        if (7 == variableId) {
            // A value of any other type passed under this id fails the cast with a
            // ClassCastException.
            setPresenter((com.sybetra.music.training.me.contract.DeviceTestContract.Presenter) variable);
        }
        else {
            // Any other id returns false, telling the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    // the presenter is not bound to any view, so no rebind is requested
    public void setPresenter(@Nullable com.sybetra.music.training.me.contract.DeviceTestContract.Presenter Presenter) {
        this.mPresenter = Presenter;
    }
    @Nullable
    public com.sybetra.music.training.me.contract.DeviceTestContract.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed zero observed fields to the superclass, so no field change ever
        // calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags to zero under the lock is the whole effect of a pass, which
            // turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityDeviceTestBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeviceTestBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout and builds its binding, attaching the result to
        // root only when attachToRoot is true.
        return (ActivityDeviceTestBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater,
            com.sybetra.music.training.R.layout.activity_device_test, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDeviceTestBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeviceTestBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds directly, so the tag check in bind applies here
        // as well.
        return bind(inflater.inflate(com.sybetra.music.training.R.layout.activity_device_test, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDeviceTestBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeviceTestBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one whose tag has been changed, fails here
        // before any view is cast.
        if (!"layout/activity_device_test_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDeviceTestBinding(bindingComponent, view);
    }
}
