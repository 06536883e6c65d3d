/*
 * Wraps commit_comment_activity and exposes the student name text, a platform RatingBar and the
 * comment EditText by id after one mapping pass over the inflated tree. The layout has no
 * variables or expressions, so a binding pass changes no view. The caller reads the rating and the
 * typed comment straight from the public fields.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sybetra.music.training.R;

/**
 * Binding for commit_comment_activity (one student's stars and comment); it has no variables, its views are found by id.
 */
public class CommitCommentActivityBinding extends ViewDataBinding {
    @Nullable private static final IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root is slot 0 and the three ids take slots 1 to 3, hence the four-entry array.
        sViewsWithIds.put(R.id.tv_student_name, 1);
        sViewsWithIds.put(R.id.rating_bar, 2);
        sViewsWithIds.put(R.id.et_comment, 3);
    }
    @NonNull private final LinearLayout mboundView0;
    @NonNull public final TextView tvStudentName;
    /**
     * This is android.widget.RatingBar, not the hedgehog RatingBar that
     * ActivityStudentCommentBinding uses.
     */
    @NonNull public final RatingBar ratingBar;
    @NonNull public final EditText etComment;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CommitCommentActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStudentName = (TextView) bindings[1];
        this.ratingBar = (RatingBar) bindings[2];
        this.etComment = (EditText) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks a full rebind. requestRebind schedules executeBindings, which clears
            // it.
            mDirtyFlags = 0x1L;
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
        // There are no variables, so every id returns false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing the flags is the whole binding pass here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CommitCommentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.commit_comment_activity, root, attachToRoot);
    }

    @NonNull
    public static CommitCommentActivityBinding bind(@NonNull View view) {
        // A view whose tag is not this layout's root tag throws a RuntimeException showing the tag
        // found.
        if (!"layout/commit_comment_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommitCommentActivityBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
