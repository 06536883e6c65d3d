/*
 * Binds the offline comment item layout, exposing its student, expand-arrow, absenteeism and
 * attendance views as public fields. The constructor maps the view tree into 13 slots, assigns
 * each slot to a typed field and schedules a first pass with invalidateAll. A course-adjust
 * presenter can be stored and read back, but storing it sets no flag and requests no rebind.
 * executeBindings only clears the pending flags, so all view content is set by whatever code holds
 * the public fields. The static inflate and bind methods all lead to the constructor through a
 * check of the root tag.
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
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.course.activity.CourseAdjustContract;
import com.sybetra.music.training.course.view.XCRoundImageView;

public class OfflineCommentItemBinding extends ViewDataBinding {

    /**
     * No included layouts; sViewsWithIds supplies the slot for each view id, and the root takes
     * slot 0.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ImageView absenteeism;
    @NonNull
    public final LinearLayout absenteeismLine;
    @NonNull
    public final TextView absenteeismText;
    @NonNull
    public final LinearLayout arrRel;
    @NonNull
    public final ImageView attendance;
    @NonNull
    public final LinearLayout attendanceLinear;
    @NonNull
    public final TextView attendanceText;
    @NonNull
    public final XCRoundImageView commentImag;
    @NonNull
    public final TextView commentName;
    @NonNull
    public final ImageView expandArror;
    /**
     * Only invalidateAll sets a bit here (2), so hasPendingBindings is true just between an
     * invalidation and the next pass.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private CourseAdjustContract.Presenter mPresenter;
    @NonNull
    public final LinearLayout studentMes;
    @NonNull
    public final View viewSpace;

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only id 7 is taken, cast to the course-adjust presenter; a value of another type would fail
     * the cast, and other ids return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            this.setPresenter((CourseAdjustContract.Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Twelve id entries fill slots 1 to 12; together with the root at slot 0, the mapped array
        // needs 13 entries.
        sViewsWithIds.put(R.id.view_space, 1);
        sViewsWithIds.put(R.id.student_mes, 2);
        sViewsWithIds.put(R.id.comment_imag, 3);
        sViewsWithIds.put(R.id.comment_name, 4);
        sViewsWithIds.put(R.id.arr_rel, 5);
        sViewsWithIds.put(R.id.expand_arror, 6);
        sViewsWithIds.put(R.id.absenteeism_line, 7);
        sViewsWithIds.put(R.id.absenteeism, 8);
        sViewsWithIds.put(R.id.absenteeism_text, 9);
        sViewsWithIds.put(R.id.attendance_linear, 10);
        sViewsWithIds.put(R.id.attendance, 11);
        sViewsWithIds.put(R.id.attendance_text, 12);
    }

    public OfflineCommentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Each cast below assumes the view at that id has the field's type; XCRoundImageView must
        // be the exact view class declared for comment_imag.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.absenteeism = (ImageView) bindings[8];
        this.absenteeismLine = (LinearLayout) bindings[7];
        this.absenteeismText = (TextView) bindings[9];
        this.arrRel = (LinearLayout) bindings[5];
        this.attendance = (ImageView) bindings[11];
        this.attendanceLinear = (LinearLayout) bindings[10];
        this.attendanceText = (TextView) bindings[12];
        this.commentImag = (XCRoundImageView) bindings[3];
        this.commentName = (TextView) bindings[4];
        this.expandArror = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carries a binding tag in this layout; clearing it after mapping frees the
        // tag.
        this.rootLayout.setTag((Object) null);
        this.studentMes = (LinearLayout) bindings[2];
        this.viewSpace = (View) bindings[1];
        this.setRootTag(root);
        // Overwrites the -1 set above with 2, so the first executeBindings sees a pending
        // invalidation.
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

    public void setPresenter(@Nullable CourseAdjustContract.Presenter presenter) {
        // Stores the reference only; there is no dirty bit and no rebind, since no expression in
        // this layout reads it.
        this.mPresenter = presenter;
    }

    @Nullable
    public CourseAdjustContract.Presenter getPresenter() {
        return this.mPresenter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and reset under the lock that invalidateAll also takes, so the
            // two never interleave.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static OfflineCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OfflineCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into the given parent, or into none, and returns the binding that
        // DataBindingUtil builds for this layout.
        return (OfflineCommentItemBinding) DataBindingUtil.inflate(inflater, R.layout.offline_comment_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OfflineCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OfflineCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then bind checks the root tag before constructing the
        // binding.
        return bind(inflater.inflate(R.layout.offline_comment_item, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static OfflineCommentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OfflineCommentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged as this layout's root is accepted; other views throw with their
        // actual tag in the message.
        if (!"layout/offline_comment_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new OfflineCommentItemBinding(bindingComponent, view);
        }
    }

}
