/*
 * Binds the fragment_me layout: the constructor pulls 19 views out of the inflated tree, six
 * clickable ones (the two views with ids ivAvatar and qrView and four text views) get listeners
 * carrying source ids 1 to 6, and each click lands in _internalCallbackOnClick, which forwards it
 * to whichever Presenter is stored at that moment. invalidateAll sets flag 0x2 and requests a
 * rebind, and executeBindings then attaches those six listeners. Setting the presenter or user
 * only stores the value; the user is never written to any view.
 */
package com.sybetra.music.training.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.support.v4.widget.NestedScrollView;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.BR;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.me.MeContract.Presenter;

/**
 * Binding for fragment_me: the student card's avatar, public-account icon and four entries call the MePresenter; the rest is found by id.
 */
public class FragmentMeBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable private static final IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are found by id into slots 7 to 18 of
        // the bindings array; slots 0 to 6 are the root and the six clickable views the layout
        // tagged for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.manager_iv_avatar, 7);
        sViewsWithIds.put(R.id.manager_me_coupon, 8);
        sViewsWithIds.put(R.id.manager_me_message, 9);
        sViewsWithIds.put(R.id.manager_me_wallet, 10);
        sViewsWithIds.put(R.id.manager_relative_message, 11);
        sViewsWithIds.put(R.id.manager_tv_user_name, 12);
        sViewsWithIds.put(R.id.organiza_name, 13);
        sViewsWithIds.put(R.id.recycler_view_me_fragment, 14);
        sViewsWithIds.put(R.id.relative_message, 15);
        sViewsWithIds.put(R.id.sad, 16);
        sViewsWithIds.put(R.id.saoma, 17);
        sViewsWithIds.put(R.id.tv_user_name, 18);
    }
    @NonNull private final NestedScrollView mboundView0;
    @NonNull public final SimpleDraweeView ivAvatar;
    @NonNull public final ImageView qrView;
    @NonNull private final TextView mboundView3;
    @NonNull private final TextView mboundView4;
    @NonNull private final TextView mboundView5;
    @NonNull private final TextView mboundView6;
    @NonNull public final SimpleDraweeView managerIvAvatar;
    @NonNull public final TextView managerMeCoupon;
    @NonNull public final TextView managerMeMessage;
    @NonNull public final TextView managerMeWallet;
    @NonNull public final RelativeLayout managerRelativeMessage;
    @NonNull public final TextView managerTvUserName;
    @NonNull public final TextView organizaName;
    @NonNull public final RecyclerView recyclerViewMeFragment;
    @NonNull public final RelativeLayout relativeMessage;
    @NonNull public final ImageView sad;
    @NonNull public final ImageView saoma;
    @NonNull public final TextView tvUserName;
    /**
     * Read at click time rather than when listeners are attached, so a presenter set after the
     * first bind still receives clicks.
     */
    @Nullable private Presenter mMePresenter;
    /**
     * Stored for getUser only; executeBindings never reads it.
     */
    @Nullable private User mUser;
    /**
     * Each listener carries a fixed source id, 1 to 6, that _internalCallbackOnClick switches on
     * to pick the presenter method.
     */
    @Nullable private final android.view.View.OnClickListener mCallback1;
    @Nullable private final android.view.View.OnClickListener mCallback2;
    @Nullable private final android.view.View.OnClickListener mCallback3;
    @Nullable private final android.view.View.OnClickListener mCallback4;
    @Nullable private final android.view.View.OnClickListener mCallback5;
    @Nullable private final android.view.View.OnClickListener mCallback6;
    /**
     * Starts with every bit set so the binding counts as pending before the constructor runs;
     * invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 19 is the slot count, indexes 0 to 18, matching the highest id slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clearing the tag on the tag-mapped views leaves view tags free for other use; the
        // id-mapped views from slot 7 on are left untouched.
        this.mboundView0.setTag(null);
        this.ivAvatar = (SimpleDraweeView) bindings[1];
        this.ivAvatar.setTag(null);
        this.qrView = (ImageView) bindings[2];
        this.qrView.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.managerIvAvatar = (SimpleDraweeView) bindings[7];
        this.managerMeCoupon = (TextView) bindings[8];
        this.managerMeMessage = (TextView) bindings[9];
        this.managerMeWallet = (TextView) bindings[10];
        this.managerRelativeMessage = (RelativeLayout) bindings[11];
        this.managerTvUserName = (TextView) bindings[12];
        this.organizaName = (TextView) bindings[13];
        this.recyclerViewMeFragment = (RecyclerView) bindings[14];
        this.relativeMessage = (RelativeLayout) bindings[15];
        this.sad = (ImageView) bindings[16];
        this.saoma = (ImageView) bindings[17];
        this.tvUserName = (TextView) bindings[18];
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Listeners are created after the views are mapped and before invalidateAll, because the
        // first executeBindings pass attaches them.
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flag: 0x2 is the only bit executeBindings tests.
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
        // Unknown variable ids are not an error; the method returns false so the caller can tell
        // the variable was not applied.
        if (BR.mePresenter == variableId) {
            setMePresenter((Presenter) variable);
        } else if (BR.user == variableId) {
            setUser((User) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMePresenter(@Nullable Presenter mePresenter) {
        // Marks nothing dirty and requests no rebind; that is enough because clicks read
        // mMePresenter when they happen.
        this.mMePresenter = mePresenter;
    }

    @Nullable
    public Presenter getMePresenter() {
        return mMePresenter;
    }

    public void setUser(@Nullable User user) {
        // No view reads the user, so nothing is refreshed when it changes.
        this.mUser = user;
    }

    @Nullable
    public User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so an invalidateAll that arrives during
            // this pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a pass after invalidateAll; a pass with the flag clear
        // leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivAvatar.setOnClickListener(mCallback1);
            this.qrView.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Copied into a local so the null check and the call use the same presenter even if
        // setMePresenter runs in between.
        Presenter mePresenter = mMePresenter;
        if (mePresenter == null) {
            // With no presenter set, clicks are silently ignored.
            return;
        }
        // Ids outside 1 to 6 match no case and do nothing.
        switch (sourceId) {
            case 1:
                mePresenter.onClickGoProjectInfo();
                break;
            case 2:
                mePresenter.onClickShowDialog();
                break;
            case 3:
                mePresenter.onClickToCoupon();
                break;
            case 4:
                mePresenter.onClickToCollection();
                break;
            case 5:
                mePresenter.onClickToWallet();
                break;
            case 6:
                mePresenter.onclickToMessage();
                break;
        }
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_me, root, attachToRoot);
    }

    @NonNull
    public static FragmentMeBinding bind(@NonNull View view) {
        // bind accepts only a root tagged "layout/fragment_me_0"; a view inflated from any other
        // layout, or an untagged view (null tag), throws with the tag in the message.
        if (!"layout/fragment_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMeBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
