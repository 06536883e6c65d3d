/*
 * Binds the login layout to a LoginPresenter and routes four clicks to it. The constructor maps
 * eleven views, wraps each click source in a numbered callback and marks a full rebind.
 * executeBindings then takes and clears the dirty bits under the lock, and when the full-rebind
 * bit is set it attaches the callbacks. A click arrives in _internalCallbackOnClick, which reads
 * the presenter at that moment and calls the method matching the callback's number. Clicks are
 * dropped while no presenter is set.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybetra.music.training.BR;
import com.sybetra.music.training.R;
import com.sybetra.music.training.login.presenter.LoginPresenter;

/**
 * Binding for the activity_login layout. The login button, the code button and the register and
 * forget-password links send their clicks to the presenter; the other views are exposed by id.
 */
public class ActivityLoginBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id and fill slots 5 to 10 of the bindings array; slot 0
        // is the root and slots 1 to 4 hold the views that get click callbacks.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_user_name, 5);
        sViewsWithIds.put(R.id.input_password, 6);
        sViewsWithIds.put(R.id.tv_check_login, 7);
        sViewsWithIds.put(R.id.tv_account_login, 8);
        sViewsWithIds.put(R.id.bt_visitor_login, 9);
        sViewsWithIds.put(R.id.iv_wx, 10);
    }
    // views
    @NonNull
    public final Button btLogin;
    @NonNull
    public final Button btVisitorLogin;
    @NonNull
    public final TextView checkImg;
    @NonNull
    public final EditText inputPassword;
    @NonNull
    public final EditText inputUserName;
    @NonNull
    public final TextView ivWx;
    @NonNull
    public final TextView tvAccountLogin;
    @NonNull
    public final TextView tvCheckLogin;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // variables
    @Nullable
    private LoginPresenter mPresenter;
    // bit 0x1: presenter changed, bit 0x2: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    public ActivityLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns an array of 11 slots; the count must be one more than the highest slot read
        // below, which is 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btLogin = (Button) bindings[1];
        // Clears the tag that was used to locate this bound view, leaving the view's tag free.
        this.btLogin.setTag(null);
        this.checkImg = (TextView) bindings[2];
        this.checkImg.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.inputUserName = (EditText) bindings[5];
        this.inputPassword = (EditText) bindings[6];
        this.tvCheckLogin = (TextView) bindings[7];
        this.tvAccountLogin = (TextView) bindings[8];
        this.btVisitorLogin = (Button) bindings[9];
        this.ivWx = (TextView) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The number given to each callback comes back as sourceId: 1 is the login button, 2 the
        // code button, 3 the register link and 4 the forget-password link.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        // Sets the full-rebind bit and schedules a pass, so the listeners are attached on the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR replaces the initial all-ones value, leaving only bit 0x2
            // set.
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
        // Only the presenter variable is accepted; any other id returns false so the caller knows
        // it was not applied.
        if (BR.presenter == variableId) {
            setPresenter((LoginPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable LoginPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // If this runs before the first pass, the flags go from 0x2 to 0x3 and that pass still
            // attaches the listeners. If it runs after, the flags become 0x1 and executeBindings
            // changes nothing, because the callbacks read mPresenter only when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Nullable
    public LoginPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under one lock means bits set by another thread after
        // this point are kept for the next pass instead of lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.btLogin.setOnClickListener(mCallback1);
            this.checkImg.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        LoginPresenter presenter = mPresenter;
        // With no presenter there is no handler yet, so the click is ignored.
        if (presenter == null) {
            return;
        }
        // An id outside 1 to 4 matches no case and does nothing.
        switch (sourceId) {
            case 1:
                presenter.onClickLogin();
                break;
            case 2:
                presenter.onClickCheckImg();
                break;
            case 3:
                presenter.onClickGoRegister();
                break;
            case 4:
                presenter.onClickForgetPassword();
                break;
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_login through DataBindingUtil, which returns the binding for that
        // layout.
        return DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        // Returns the binding for a view inflated from activity_login, cast to this type.
        return (ActivityLoginBinding) DataBindingUtil.bind(view);
    }
}
