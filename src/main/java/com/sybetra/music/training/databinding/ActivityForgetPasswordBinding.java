/*
 * Binds the forget-password screen's views to a presenter. The constructor finds seventeen views
 * under the inflated root, keeps the ones that have ids in public fields, and builds four click
 * listeners, each tagged with a source number. invalidateAll and setPresenter set bits in
 * mDirtyFlags and request a rebind. executeBindings then clears those bits and, when the
 * full-refresh bit is set, attaches the listeners to the three buttons and the get-verify text. A
 * click comes back through _internalCallbackOnClick, which reads the presenter current at that
 * moment, so swapping the presenter never requires reattaching listeners.
 */
package com.sybetra.music.training.databinding;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.widget.InputIconLayout;
import com.sybetra.music.training.base.widget.NumProgressLayout;
import com.sybetra.music.training.login.presenter.ForgetPasswordPresenter;

public class ActivityForgetPasswordBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts exist, so this stays null and mapBindings has nothing extra to expand.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 5 to 16 come from here, while
     * slots 0 to 4 (the root and the four clickable views) are found by their layout tags instead.
     */
    private static final SparseIntArray sViewsWithIds;

    public final Button btnInputPhoneNext;
    public final Button btnSaveNewPassword;
    public final Button btnVerifyNext;
    public final InputIconLayout inputNewPassword;
    public final InputIconLayout inputPhone;
    public final InputIconLayout inputVerify;
    public final LinearLayout llInputPhone;
    public final LinearLayout llNumProgress;
    public final LinearLayout llSavePassword;
    public final LinearLayout llSendVerify;
    private final LinearLayout mboundView0;
    public final NumProgressLayout numProgressOne;
    public final NumProgressLayout numProgressThree;
    public final NumProgressLayout numProgressTwo;
    public final TextView tvGetVerify;
    public final TextView tvSaveNewPasswordHint;
    public final TextView tvSendVerifyHint;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback3;
    private ForgetPasswordPresenter mPresenter;
    /**
     * Bit value 1 means the presenter changed and bit value 2 means every binding must be rerun;
     * zero means nothing is pending.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_num_progress, 5);
        sViewsWithIds.put(R.id.num_progress_one, 6);
        sViewsWithIds.put(R.id.num_progress_two, 7);
        sViewsWithIds.put(R.id.num_progress_three, 8);
        sViewsWithIds.put(R.id.ll_save_password, 9);
        sViewsWithIds.put(R.id.tv_save_new_password_hint, 10);
        sViewsWithIds.put(R.id.input_new_password, 11);
        sViewsWithIds.put(R.id.ll_send_verify, 12);
        sViewsWithIds.put(R.id.tv_send_verify_hint, 13);
        sViewsWithIds.put(R.id.input_verify, 14);
        sViewsWithIds.put(R.id.ll_input_phone, 15);
        sViewsWithIds.put(R.id.input_phone, 16);
    }

    public ActivityForgetPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Starts with all bits set; invalidateAll below narrows this to 2.
        this.mDirtyFlags = -1L;
        // 17 is the total slot count: twelve id-mapped views (slots 5 to 16) plus five tagged ones
        // (slots 0 to 4).
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnInputPhoneNext = (Button) bindings[4];
        // Clears the tag the layout put on this view once the view has been captured in its field.
        this.btnInputPhoneNext.setTag(null);
        this.btnSaveNewPassword = (Button) bindings[1];
        this.btnSaveNewPassword.setTag(null);
        this.btnVerifyNext = (Button) bindings[3];
        this.btnVerifyNext.setTag(null);
        this.inputNewPassword = (InputIconLayout) bindings[11];
        this.inputPhone = (InputIconLayout) bindings[16];
        this.inputVerify = (InputIconLayout) bindings[14];
        this.llInputPhone = (LinearLayout) bindings[15];
        this.llNumProgress = (LinearLayout) bindings[5];
        this.llSavePassword = (LinearLayout) bindings[9];
        this.llSendVerify = (LinearLayout) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numProgressOne = (NumProgressLayout) bindings[6];
        this.numProgressThree = (NumProgressLayout) bindings[8];
        this.numProgressTwo = (NumProgressLayout) bindings[7];
        this.tvGetVerify = (TextView) bindings[2];
        this.tvGetVerify.setTag(null);
        this.tvSaveNewPasswordHint = (TextView) bindings[10];
        this.tvSendVerifyHint = (TextView) bindings[13];
        // Tags the root with this binding so later lookups on the same root view can find it.
        setRootTag(root);
        // The second argument is the source number _internalCallbackOnClick switches on: 1 save
        // password, 2 get verify, 3 verify next, 4 phone next. Each field's suffix is one higher
        // than its number, so mCallback2 carries 1.
        this.mCallback2 = new OnClickListener(this, 1);
        this.mCallback5 = new OnClickListener(this, 4);
        this.mCallback4 = new OnClickListener(this, 3);
        this.mCallback3 = new OnClickListener(this, 2);
        // Schedules the first executeBindings, which is what attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending presenter bit is replaced by the full-refresh
            // bit, which covers it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings clears the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 7 is the only variable id handled here. Any other id returns false so the caller knows
        // the value was not applied, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (7 == variableId) {
            setPresenter((ForgetPasswordPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 1 and requests a rebind, but executeBindings acts only on bit 2, so listeners are
     * not reassigned; clicks read mPresenter directly. A null presenter is accepted and turns
     * every click into a no-op.
     */
    public void setPresenter(@Nullable ForgetPasswordPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies this binding's property callbacks that variable 7 changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public ForgetPasswordPresenter getPresenter() {
        return this.mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so there is never a field change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the same lock the setters use, so a flag set after this
        // point is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ForgetPasswordPresenter mPresenter = this.mPresenter;
        // Only the full-refresh bit attaches listeners. For example, after setPresenter alone
        // dirtyFlags is 1, 2 & 1 is 0, and nothing is touched.
        if ((2 & dirtyFlags) != 0) {
            this.btnInputPhoneNext.setOnClickListener(this.mCallback5);
            this.btnSaveNewPassword.setOnClickListener(this.mCallback2);
            this.btnVerifyNext.setOnClickListener(this.mCallback4);
            this.tvGetVerify.setOnClickListener(this.mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the number given to the listener in the constructor; a number outside 1 to 4
        // matches no case and does nothing.
        switch (sourceId) {
            case 1: {
                ForgetPasswordPresenter presenter = this.mPresenter;
                // The presenter is copied to a local and checked; with no presenter set, the click
                // is dropped.
                boolean hasPresenter = presenter != null;
                if (hasPresenter) {
                    presenter.onClickSaveNewPassword();
                }
                break;
            }
            case 2: {
                ForgetPasswordPresenter presenter = this.mPresenter;
                boolean hasPresenter = presenter != null;
                if (hasPresenter) {
                    presenter.onClickGetVerify();
                }
                break;
            }
            case 3: {
                ForgetPasswordPresenter presenter = this.mPresenter;
                boolean hasPresenter = presenter != null;
                if (hasPresenter) {
                    presenter.onClickSendVerifyNext();
                }
                break;
            }
            case 4: {
                ForgetPasswordPresenter presenter = this.mPresenter;
                boolean hasPresenter = presenter != null;
                if (hasPresenter) {
                    presenter.onClickInputPhoneNext();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding, attaching the result to
        // root only when attachToRoot is true.
        return (ActivityForgetPasswordBinding)DataBindingUtil.<ActivityForgetPasswordBinding>inflate(inflater, R.layout.activity_forget_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the root to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_forget_password, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact tag, which the layout assigns. Any other view, including
        // one with a null tag, throws instead of producing a binding whose casts would not match.
        if (!"layout/activity_forget_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetPasswordBinding(bindingComponent, view);
    }
}
