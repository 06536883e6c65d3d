/*
 * Holds typed references to the teacher course-info screen's title row, month text, expandable
 * course list and empty-state panel, all found by id in one pass over the inflated tree. A
 * TeacherCourseInfoContract presenter can be stored and read back, but no view reads it and
 * executeBindings applies nothing. Callers therefore drive the views directly through the public
 * fields. Passing the presenter through setVariable has the same effect as calling setPresenter.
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
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.BR;
import com.sybetra.music.training.me.contract.TeacherCourseInfoContract.Presenter;

/**
 * Binding for activity_teacher_course_info: month title, course list and its empty view, found by id.
 */
public class ActivityTeacherCourseInfoBinding extends ViewDataBinding {
    @Nullable private static final IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0, so these four ids fill slots 1 to 4 of the five-entry array the
        // constructor requests.
        sViewsWithIds.put(R.id.ll_title, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.rvCommentList, 3);
        sViewsWithIds.put(R.id.rlNoComment, 4);
    }
    @NonNull private final LinearLayout mboundView0;
    @NonNull public final RelativeLayout llTitle;
    @NonNull public final TextView tvDate;
    @NonNull public final ExpandableListView rvCommentList;
    @NonNull public final RelativeLayout rlNoComment;
    /**
     * This is the only variable. It is kept purely so that getPresenter can hand it back.
     */
    @Nullable private Presenter mPresenter;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTeacherCourseInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llTitle = (RelativeLayout) bindings[1];
        this.tvDate = (TextView) bindings[2];
        this.rvCommentList = (ExpandableListView) bindings[3];
        this.rlNoComment = (RelativeLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit 0x2. executeBindings tests no bit, so the only effect is
            // that hasPendingBindings is true until the scheduled pass clears the flags.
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
            // A variable of another type under the presenter id fails this cast with a
            // ClassCastException.
            setPresenter((Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable Presenter presenter) {
        // Only stores the reference. It sets no dirty bit, sends no property notification and
        // requests no rebind, because nothing bound in the layout depends on the presenter.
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
            // Zeroing the flags is the whole pass, since the layout has no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityTeacherCourseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_teacher_course_info, root, attachToRoot);
    }

    @NonNull
    public static ActivityTeacherCourseInfoBinding bind(@NonNull View view) {
        // A root whose tag is missing or belongs to another layout throws a RuntimeException that
        // shows the tag found.
        if (!"layout/activity_teacher_course_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTeacherCourseInfoBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
