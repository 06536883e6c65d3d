/*
 * Binds the teaching-arrangement screen. The organizePick row in slot 1 gets a click listener that
 * asks the TeachingArrangementContract presenter to run loadOrganizeList. The title, edit toggle,
 * institution name and fragment container are exposed by id. The constructor maps the tree,
 * creates the listener and flags a full rebind, and the first executeBindings attaches the
 * listener. Because the handler reads mPresenter at click time, setPresenter needs no rebind, and
 * clicks before a presenter is set do nothing.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sybetra.music.training.R;
import com.sybetra.music.training.BR;
import com.sybetra.music.training.me.contract.TeachingArrangementContract.Presenter;

/**
 * Binding for activity_teaching_arrangement: the institution row asks the presenter for the institutions; the rest is found by id.
 */
public class ActivityTeachingArrangementBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable private static final IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 belongs to the bound organizePick row, so the views found only by id take slots 2
        // to 5 of a six-entry array.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.toggle_edit, 3);
        sViewsWithIds.put(R.id.tv_organize_name, 4);
        sViewsWithIds.put(R.id.fl_fragment, 5);
    }
    @NonNull private final LinearLayout mboundView0;
    @NonNull public final LinearLayout organizePick;
    @NonNull public final TextView tvTitle;
    @NonNull public final ToggleButton toggleEdit;
    @NonNull public final TextView tvOrganizeName;
    @NonNull public final FrameLayout flFragment;
    @Nullable private Presenter mPresenter;
    @Nullable private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTeachingArrangementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.organizePick = (LinearLayout) bindings[1];
        // organizePick is both public and bound; its binding tag is cleared once mapping has
        // placed it.
        this.organizePick.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.toggleEdit = (ToggleButton) bindings[3];
        this.tvOrganizeName = (TextView) bindings[4];
        this.flFragment = (FrameLayout) bindings[5];
        setRootTag(root);
        // The listener is created before invalidateAll so the first binding pass has it to attach.
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit executeBindings needs before it attaches the row's click listener.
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
        if (BR.presenter == variableId) {
            setPresenter((Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable Presenter presenter) {
        // Only stores the reference. No dirty bit is set, because the click listener already reads
        // the current value.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // This runs only when bit 0x2 is set, which happens through invalidateAll.
            // setPresenter never sets that bit.
            this.organizePick.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        Presenter presenter = mPresenter;
        // With no presenter yet, the click is dropped.
        if (presenter == null) {
            return;
        }
        // sourceId is not checked because mCallback1 is the only listener routed here.
        presenter.loadOrganizeList();
    }

    @NonNull
    public static ActivityTeachingArrangementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_teaching_arrangement, root, attachToRoot);
    }

    @NonNull
    public static ActivityTeachingArrangementBinding bind(@NonNull View view) {
        // A missing or foreign tag throws a RuntimeException that includes the tag.
        if (!"layout/activity_teaching_arrangement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTeachingArrangementBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
