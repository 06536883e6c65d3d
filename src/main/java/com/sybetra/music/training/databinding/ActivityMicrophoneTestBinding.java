/*
 * Binds the microphone-test layout: the record button, the recording row, its image and the time
 * text, found by id in slots 1 to 4, with the root in slot 0. A presenter can be stored and read
 * back, but no listener or view update in this class uses it. invalidateAll sets bit 0x2 to
 * schedule a pass, and executeBindings only clears the flags. bind checks the root's layout tag
 * before building the binding.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.BR;
import com.sybetra.music.training.me.contract.MicrophoneTestContract.Presenter;

/**
 * Binding for activity_microphone_test: record button, recording row and its length, found by id.
 */
public class ActivityMicrophoneTestBinding extends ViewDataBinding {
    @Nullable private static final IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot its view takes: four views plus the root gives the 5 slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.record_btn, 1);
        sViewsWithIds.put(R.id.record_content_layout, 2);
        sViewsWithIds.put(R.id.record_detail_view, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
    }
    @NonNull private final LinearLayout mboundView0;
    @NonNull public final Button recordBtn;
    @NonNull public final LinearLayout recordContentLayout;
    @NonNull public final ImageView recordDetailView;
    @NonNull public final TextView tvTime;
    @Nullable private Presenter mPresenter;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMicrophoneTestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count must be one more than the highest index read below, which is 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recordBtn = (Button) bindings[1];
        this.recordContentLayout = (LinearLayout) bindings[2];
        this.recordDetailView = (ImageView) bindings[3];
        this.tvTime = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set; any bit keeps hasPendingBindings true until the next pass.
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
        // Only the presenter id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.presenter == variableId) {
            setPresenter((Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable Presenter presenter) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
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
            // The flags are copied and cleared under the lock; none of the bits drives a view
            // update here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMicrophoneTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_microphone_test, root, attachToRoot);
    }

    @NonNull
    public static ActivityMicrophoneTestBinding bind(@NonNull View view) {
        // Rejects any view not inflated from activity_microphone_test, including one with a null
        // tag.
        if (!"layout/activity_microphone_test_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMicrophoneTestBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
