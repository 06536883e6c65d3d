/*
 * Binds the my-message layout: an editable name, a phone text and an edit text, all found by id in
 * slots 1 to 3, with the root in slot 0. A presenter can be stored and read back, but no listener
 * or view update here uses it. invalidateAll sets bit 0x2 and schedules a pass, and
 * executeBindings only clears the flags. bind checks the root's layout tag and then builds the
 * binding directly.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.BR;
import com.sybetra.music.training.me.contract.MeMyMessageContract.Presenter;

/**
 * Binding for activity_me_my_message: name, phone and the edit/save button, found by id.
 */
public class ActivityMeMyMessageBinding extends ViewDataBinding {
    @Nullable private static final IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_name, 1);
        sViewsWithIds.put(R.id.my_phone, 2);
        sViewsWithIds.put(R.id.text_editor, 3);
    }
    @NonNull private final LinearLayout mboundView0;
    @NonNull public final EditText myName;
    @NonNull public final TextView myPhone;
    @NonNull public final TextView textEditor;
    @Nullable private Presenter mPresenter;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMeMyMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots are needed: the root plus the three views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myName = (EditText) bindings[1];
        this.myPhone = (TextView) bindings[2];
        this.textEditor = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set; hasPendingBindings stays true until executeBindings runs.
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
        // Only the presenter id is accepted; any other id returns false.
        if (BR.presenter == variableId) {
            setPresenter((Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable Presenter presenter) {
        // Only stores the reference; no dirty bit is set and no rebind is requested, since
        // executeBindings never reads it.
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
            // The flags are taken and cleared together under the lock; none of the bits drives a
            // view update in this class.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMeMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_me_my_message, root, attachToRoot);
    }

    @NonNull
    public static ActivityMeMyMessageBinding bind(@NonNull View view) {
        // Rejects any view not inflated from activity_me_my_message. A view whose tag is null
        // fails too, and the message then ends in "null".
        if (!"layout/activity_me_my_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Builds the binding with the default component instead of going through
        // DataBindingUtil.bind.
        return new ActivityMeMyMessageBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
