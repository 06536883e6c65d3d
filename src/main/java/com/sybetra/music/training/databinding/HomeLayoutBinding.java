/*
 * Binds the home screen layout: it collects the layout's views into public fields and sends taps
 * on the back image to the home presenter. Construction maps the view tree once, creates a click
 * callback and calls invalidateAll, which schedules the first executeBindings pass. Setters and
 * invalidateAll set bits in mDirtyFlags under this object's lock and then request a rebind.
 * executeBindings reads the bits and clears them, and it attaches the click listener only when the
 * invalidate-all bit is set. The static inflate and bind methods are the entry points, and all of
 * them end in the constructor.
 */
package com.sybetra.music.training.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.near.HomeContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class HomeLayoutBinding extends ViewDataBinding implements
        android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts; sViewsWithIds maps view resource ids to slots in the array that
     * mapBindings returns.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ImageView bannerBacImag;
    @NonNull
    public final LinearLayout cusName;
    @NonNull
    public final SmartRefreshLayout esayRefresh;
    @NonNull
    public final ClassicsFooter footer;
    @NonNull
    public final ImageView ivBackTop;
    /**
     * Bit 1 marks a changed presenter and bit 2 marks a full invalidation; zero means nothing is
     * pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView backImage;
    @NonNull
    public final RecyclerView nestedScrollView;
    @NonNull
    public final RelativeLayout rlToolbar1;
    @NonNull
    public final TextView tvAddress1;
    @Nullable
    private HomeContract.Presenter mHomePresenter;
    /**
     * A single callback with source id 1; its clicks reach _internalCallbackOnClick.
     */
    @Nullable
    private final OnClickListener clickCallback;

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Only variable id 3 is accepted, and it is cast to the presenter type; any other id returns
     * false and changes nothing.
     */
    public boolean setVariable(final int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            this.setHomePresenter((HomeContract.Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        sIncludes = null;
        // Slots 2 to 9 are found by id. Slot 0 is the root and slot 1 the back image, which are
        // reached through their binding tags, so they need no entries here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_bac_imag, 2);
        sViewsWithIds.put(R.id.esayRefresh, 3);
        sViewsWithIds.put(R.id.nestedScrollView, 4);
        sViewsWithIds.put(R.id.footer, 5);
        sViewsWithIds.put(R.id.rlToolbar1, 6);
        sViewsWithIds.put(R.id.cus_name, 7);
        sViewsWithIds.put(R.id.tvAddress1, 8);
        sViewsWithIds.put(R.id.iv_back_top, 9);
    }

    public HomeLayoutBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // A size of 10 covers slots 0 to 9; a cast below fails if the layout's view types differ
        // from the field types.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bannerBacImag = (ImageView) bindings[2];
        this.cusName = (LinearLayout) bindings[7];
        this.esayRefresh = (SmartRefreshLayout) bindings[3];
        this.footer = (ClassicsFooter) bindings[5];
        this.ivBackTop = (ImageView) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the binding tag leaves the view tag free for other code once the view has been
        // mapped.
        this.rootLayout.setTag((Object) null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag((Object) null);
        this.nestedScrollView = (RecyclerView) bindings[4];
        this.rlToolbar1 = (RelativeLayout) bindings[6];
        this.tvAddress1 = (TextView) bindings[8];
        this.setRootTag(root);
        this.clickCallback = new OnClickListener(this, 1);
        // Replaces the initial -1 with bit 2 alone, so the first pass attaches the click listener.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void setHomePresenter(@Nullable final HomeContract.Presenter homePresenter) {
        this.mHomePresenter = homePresenter;
        synchronized (this) {
            // OR keeps any bits already pending; for example, 2 | 1 = 3 when a presenter is set
            // before the first pass.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(3);
        // The presenter is read at click time, so a later change takes effect without re-attaching
        // the listener.
        super.requestRebind();
    }

    @Nullable
    public HomeContract.Presenter getHomePresenter() {
        return this.mHomePresenter;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so a set that races with this
            // pass marks a new pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;

        }

        HomeContract.Presenter homePresenter = this.mHomePresenter;
        // Only bit 2 attaches the listener; after setHomePresenter alone the flags are 1, 1 & 2 =
        // 0, and nothing is re-set.
        if ((2L & dirtyFlags) != 0L) {
            this.backImage.setOnClickListener(this.clickCallback);
        }

    }

    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // sourceId is ignored because only one callback exists; with no presenter set, a tap does
        // nothing.
        HomeContract.Presenter homePresenter = this.mHomePresenter;
        boolean homePresenterNotNull = homePresenter != null;
        if (homePresenterNotNull) {
            homePresenter.toSearchActivity();
        }

    }

    @NonNull
    public static HomeLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (HomeLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.home_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.home_layout, null, false), bindingComponent);
    }

    @NonNull
    public static HomeLayoutBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeLayoutBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; any other view is refused rather than mapped
        // with wrong slots.
        if (!"layout/home_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new HomeLayoutBinding(bindingComponent, view);
        }
    }

}
