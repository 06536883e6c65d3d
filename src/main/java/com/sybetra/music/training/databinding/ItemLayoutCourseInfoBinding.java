/*
 * Binds the course info list item layout, exposing its views as public fields and holding a course
 * presenter. The constructor maps the view tree into an array of 11 slots, assigns each slot to a
 * field and calls invalidateAll to schedule the first pass. The presenter is stored by
 * setPresenter and returned by getPresenter; setting it does not touch mDirtyFlags or request a
 * rebind. executeBindings only takes and clears the pending flags, because no view value here
 * depends on the presenter. The static inflate and bind methods all reach the constructor through
 * the root tag check.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.course.CoursePresenter;

public class ItemLayoutCourseInfoBinding extends ViewDataBinding {

    /**
     * No included layouts; every view except the root is found by resource id through
     * sViewsWithIds.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout llCourseInfo;
    @NonNull
    public final TextView mechanismName;
    /**
     * Bit 2 is set by invalidateAll; no other code here sets a bit, so after the first pass the
     * value stays 0 until the next invalidateAll.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView projectName;
    @NonNull
    public final ImageView redContral;
    @NonNull
    public final View spaceline;
    @NonNull
    public final ImageView startIcon;
    @NonNull
    public final LinearLayout statusIcon;
    @NonNull
    public final TextView startTime;
    @Nullable
    private CoursePresenter mPresenter;
    @NonNull
    public final TextView stopTime;
    @NonNull
    public final TextView teacherName;

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only id 7 sets the presenter; for any other id the method returns false without changing
     * state.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            this.setPresenter((CoursePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 come from ids and slot 0 is the root, which is why the array below has 11
        // entries.
        sViewsWithIds.put(R.id.statusIcon, 1);
        sViewsWithIds.put(R.id.startIcon, 2);
        sViewsWithIds.put(R.id.red_contral, 3);
        sViewsWithIds.put(R.id.llCourseInfo, 4);
        sViewsWithIds.put(R.id.project_name, 5);
        sViewsWithIds.put(R.id.teacher_name, 6);
        sViewsWithIds.put(R.id.mechanism_name, 7);
        sViewsWithIds.put(R.id.startTime, 8);
        sViewsWithIds.put(R.id.stopTime, 9);
        sViewsWithIds.put(R.id.spaceline, 10);
    }

    public ItemLayoutCourseInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.llCourseInfo = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's binding tag is removed once the view is mapped, so the root no longer carries
        // it.
        this.rootLayout.setTag((Object) null);
        this.mechanismName = (TextView) bindings[7];
        this.projectName = (TextView) bindings[5];
        this.redContral = (ImageView) bindings[3];
        this.spaceline = (View) bindings[10];
        this.startIcon = (ImageView) bindings[2];
        this.startTime = (TextView) bindings[8];
        this.statusIcon = (LinearLayout) bindings[1];
        this.stopTime = (TextView) bindings[9];
        this.teacherName = (TextView) bindings[6];
        this.setRootTag(root);
        // The constructor's -1 becomes 2, so hasPendingBindings reports true until the first
        // executeBindings.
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

    public void setPresenter(@Nullable CoursePresenter presenter) {
        // Only stores the reference; the layout has no expression that reads it, so no rebind is
        // needed.
        this.mPresenter = presenter;
    }

    @Nullable
    public CoursePresenter getPresenter() {
        return this.mPresenter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear happen under the same lock that invalidateAll uses, so a concurrent
            // invalidation is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;

        }

    }

    @NonNull
    public static ItemLayoutCourseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutCourseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the item layout into the optional parent and returns the
        // binding it creates for that layout.
        return (ItemLayoutCourseInfoBinding) DataBindingUtil.inflate(inflater, R.layout.item_layout_course_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLayoutCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutCourseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller must add the returned root to a
        // container.
        return bind(inflater.inflate(R.layout.item_layout_course_info, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemLayoutCourseInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutCourseInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is the marker that data binding puts on this layout's root; any other view
        // throws instead of being mapped.
        if (!"layout/item_layout_course_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemLayoutCourseInfoBinding(bindingComponent, view);
        }
    }
}
