/*
 * Holds typed references to the course-info screen's views, all located in one mapBindings pass:
 * an expandable comment list, a no-comment panel with its image, a title bar, a date text and the
 * root linear layout. A presenter can be stored and read back, but no view is bound to it, so
 * executeBindings does nothing beyond clearing the flags that invalidateAll set. The static
 * inflate and bind methods are the entry points, and bind rejects any root not tagged as
 * activity_me_course_info.
 */
package com.sybetra.music.training.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.me.contract.MeCourseInfoContract;

public class ActivityMeCourseInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Supplies slots 1 to 5 from view ids; slot 0 is the root, found by its layout tag.
     */
    private static final SparseIntArray sViewsWithIds;

    public final ImageView imageView;
    public final RelativeLayout llTitle;
    private final LinearLayout mboundView0;
    public final RelativeLayout rlNoComment;
    public final ExpandableListView rvCommentList;
    public final TextView tvDate;
    @Nullable
    private MeCourseInfoContract.Presenter mPresenter;
    /**
     * Only bit value 2 is ever set, by invalidateAll; it is cleared once executeBindings runs.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvCommentList, 1);
        sViewsWithIds.put(R.id.rlNoComment, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.ll_title, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
    }

    public ActivityMeCourseInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Six slots: the root plus the five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[3];
        this.llTitle = (RelativeLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is the only view here with a layout tag, so it is the only tag cleared.
        this.mboundView0.setTag(null);
        this.rlNoComment = (RelativeLayout) bindings[2];
        this.rvCommentList = (ExpandableListView) bindings[1];
        this.tvDate = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 7 is the presenter variable id; other ids return false, and a value of the wrong type
        // fails the cast.
        if (7 == variableId) {
            setPresenter((MeCourseInfoContract.Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the presenter without marking anything dirty or requesting a rebind, because no view
     * depends on it.
     */
    public void setPresenter(@Nullable MeCourseInfoContract.Presenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Nullable
    public MeCourseInfoContract.Presenter getPresenter() {
        return this.mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags so hasPendingBindings turns false; no view changes here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMeCourseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMeCourseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMeCourseInfoBinding)DataBindingUtil.<ActivityMeCourseInfoBinding>inflate(inflater, R.layout.activity_me_course_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMeCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMeCourseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the root to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.activity_me_course_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMeCourseInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMeCourseInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any root whose tag differs from the one this layout assigns, including a null tag,
        // throws rather than being bound.
        if (!"layout/activity_me_course_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMeCourseInfoBinding(bindingComponent, view);
    }
}
