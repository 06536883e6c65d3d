/*
 * Connects the alter-password screen to an AlterPasswordPresenter so that a tap on the submit
 * button reaches the presenter. A static inflate or bind call checks the root's layout tag and
 * then runs the constructor. The constructor looks up the views with mapBindings and
 * sViewsWithIds, creates the click callback and marks everything dirty. The presenter is stored
 * through setPresenter or setVariable, and executeBindings, which runs after requestRebind,
 * attaches the callback to the button only on a full rebind. A click reads whichever presenter is
 * current at that moment, so swapping presenters never requires attaching the listener again.
 */
package com.sybetra.music.training.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sybetra.music.training.R;

public class ActivityAlterPasswordBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array that mapBindings returns; slots 0
        // and 1 are missing here because those two views are located by their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_input_phone, 2);
        sViewsWithIds.put(R.id.input_new_password, 3);
        sViewsWithIds.put(R.id.confirm_new_password, 4);
    }
    // views
    @NonNull
    public final android.widget.Button btnInputPhoneNext;
    @NonNull
    public final com.sybetra.music.training.base.widget.InputIconLayout confirmNewPassword;
    @NonNull
    public final com.sybetra.music.training.base.widget.InputIconLayout inputNewPassword;
    @NonNull
    public final android.widget.LinearLayout llInputPhone;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.sybetra.music.training.login.presenter.AlterPasswordPresenter mPresenter;
    // bit 0x1: presenter changed, bit 0x2: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityAlterPasswordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots, 0 to 4: slot 0 is the outer layout, slot 1 is the button, and slots 2 to 4
        // come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnInputPhoneNext = (android.widget.Button) bindings[1];
        // The button and the root were found by their tags, and each tag is cleared once it has
        // been read.
        this.btnInputPhoneNext.setTag(null);
        this.confirmNewPassword = (com.sybetra.music.training.base.widget.InputIconLayout) bindings[4];
        this.inputNewPassword = (com.sybetra.music.training.base.widget.InputIconLayout) bindings[3];
        this.llInputPhone = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The flags start with every bit set, and invalidateAll narrows them to the full-rebind
        // bit. The callback has to exist before this call because the first executeBindings hands
        // it to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags instead of OR-ing into them, so a pending 0x1 is
                // dropped; nothing is lost, because executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any invalidateAll or setPresenter until executeBindings clears the
            // flags.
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
            setPresenter((com.sybetra.music.training.login.presenter.AlterPasswordPresenter) variable);
        }
        else {
            // Any other id returns false, telling the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.sybetra.music.training.login.presenter.AlterPasswordPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Worked flags: after the constructor they are 0x2, and a first setPresenter makes
            // them 0x3, so executeBindings sees 0x2 and attaches the listener. A later
            // setPresenter leaves only 0x1, which executeBindings ignores, yet the next click
            // still uses the new presenter because the callback reads mPresenter itself.
            mDirtyFlags |= 0x1L;
        }
        // Tells any property-change listeners on this binding that variable 7 changed.
        notifyPropertyChanged(7);
        // Schedules executeBindings for later instead of running it now.
        super.requestRebind();
    }
    @Nullable
    public com.sybetra.music.training.login.presenter.AlterPasswordPresenter getPresenter() {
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
            // Copying and clearing inside the lock means a setPresenter that lands during this
            // pass sets a fresh bit and triggers another pass, instead of having its bit erased.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // presenter
        com.sybetra.music.training.login.presenter.AlterPasswordPresenter presenter = mPresenter;

        if ((dirtyFlags & 0x2L) != 0) {

            // The listener object never changes, so it is attached only on a full rebind.
            this.btnInputPhoneNext.setOnClickListener(mCallback1);
        }
    }
    /**
     * Receives every click routed through mCallback1; sourceId is not checked because 1 is the
     * only id this class creates.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.sybetra.music.training.login.presenter.AlterPasswordPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The presenter is read into a local once, so the null check and the call use the same
        // reference even if setPresenter runs in between. A click while no presenter is set does
        // nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {













            presenter.onClickSubmitPassword();
        }
    }
    @NonNull
    public static ActivityAlterPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAlterPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout and builds its binding, attaching the result to
        // root only when attachToRoot is true.
        return (ActivityAlterPasswordBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater,
            com.sybetra.music.training.R.layout.activity_alter_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAlterPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAlterPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds directly, so the tag check in bind applies here
        // as well.
        return bind(inflater.inflate(com.sybetra.music.training.R.layout.activity_alter_password, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAlterPasswordBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAlterPasswordBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one whose tag has been changed, fails here
        // before any view is cast.
        if (!"layout/activity_alter_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAlterPasswordBinding(bindingComponent, view);
    }

}
