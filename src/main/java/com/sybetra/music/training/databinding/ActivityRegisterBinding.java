/*
 * Binds the register layout to a RegisterPresenter. The register button and the verify-code text
 * get numbered click callbacks, and the role choices, selection icons and input fields are found
 * by id. The constructor marks the full-rebind bit. executeBindings takes and clears the flags
 * under the lock and attaches both callbacks when that bit is set. A click calls
 * _internalCallbackOnClick, which reads the presenter at that moment and does nothing while none
 * is set.
 */
package com.sybetra.music.training.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybetra.music.training.BR;
import com.sybetra.music.training.R;
import com.sybetra.music.training.login.presenter.RegisterPresenter;

/**
 * Binding for the activity_register layout. The register button and the code button send their
 * clicks to the presenter; the other views are exposed by id.
 */
public class ActivityRegisterBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views listed here fill slots 3 to 9; slots 1 and 2 are the register button and the code
        // text, which carry click callbacks, and slot 0 is the root.
        sViewsWithIds.put(R.id.student_register, 3);
        sViewsWithIds.put(R.id.teacher_register, 4);
        sViewsWithIds.put(R.id.iv_student_select, 5);
        sViewsWithIds.put(R.id.iv_teacher_select, 6);
        sViewsWithIds.put(R.id.phone_set, 7);
        sViewsWithIds.put(R.id.verify_code_set, 8);
        sViewsWithIds.put(R.id.pass_set, 9);
    }
    // views
    @NonNull
    public final ImageView ivStudentSelect;
    @NonNull
    public final ImageView ivTeacherSelect;
    @NonNull
    public final EditText passSet;
    @NonNull
    public final EditText phoneSet;
    @NonNull
    public final Button register;
    @NonNull
    public final TextView studentRegister;
    @NonNull
    public final TextView teacherRegister;
    @NonNull
    public final TextView verifyCodeBtn;
    @NonNull
    public final EditText verifyCodeSet;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private RegisterPresenter mPresenter;
    // bit 0x1: presenter changed, bit 0x2: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ActivityRegisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots are needed: the highest index read below is 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.register = (Button) bindings[1];
        // Clears the tag that was used to locate this bound view.
        this.register.setTag(null);
        this.verifyCodeBtn = (TextView) bindings[2];
        this.verifyCodeBtn.setTag(null);
        this.studentRegister = (TextView) bindings[3];
        this.teacherRegister = (TextView) bindings[4];
        this.ivStudentSelect = (ImageView) bindings[5];
        this.ivTeacherSelect = (ImageView) bindings[6];
        this.phoneSet = (EditText) bindings[7];
        this.verifyCodeSet = (EditText) bindings[8];
        this.passSet = (EditText) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The numbers come back as sourceId: 1 is the register button, sent to onClickGoRegister,
        // and 2 is the code text, sent to onClickGetVerifyCode.
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces the initial all-ones value with the full-rebind bit alone.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the presenter id is accepted; any other id returns false.
        if (BR.presenter == variableId) {
            setPresenter((RegisterPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable RegisterPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // If this runs before the first pass, the flags go from 0x2 to 0x3 and the listeners
            // are still attached. If it runs afterwards, the flags become 0x1 and the pass changes
            // nothing, since the callbacks read mPresenter only on click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Nullable
    public RegisterPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step keeps bits set later for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Both listeners are final instances, so a repeated full rebind attaches the same
            // objects again.
            this.register.setOnClickListener(mCallback1);
            this.verifyCodeBtn.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        RegisterPresenter presenter = mPresenter;
        // Clicks before a presenter is set are ignored.
        if (presenter == null) {
            return;
        }
        // An id other than 1 or 2 matches no case and does nothing.
        switch (sourceId) {
            case 1:
                presenter.onClickGoRegister();
                break;
            case 2:
                presenter.onClickGetVerifyCode();
                break;
        }
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_register through DataBindingUtil and returns its binding.
        return DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return (ActivityRegisterBinding) DataBindingUtil.bind(view);
    }
}
