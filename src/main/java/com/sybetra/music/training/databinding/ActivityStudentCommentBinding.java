/*
 * Wraps the inflated activity_student_comment view tree and gives typed references to its ten
 * views with ids: the two divider lines, date, weekday, time, course name, agency, remaining
 * count, rating bar and comment text. The constructor has the data binding runtime walk the tree
 * once and store each view in the slot its id maps to. It then marks the binding dirty. No
 * expressions are bound, so a binding pass only clears the dirty flag, and callers fill the views
 * themselves through the public fields.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.hedgehog.ratingbar.RatingBar;

import com.sybetra.music.training.R;

/**
 * Binding for activity_student_comment (one evaluated lesson); it has no variables, its views are found by id.
 */
public class ActivityStudentCommentBinding extends ViewDataBinding {
    @Nullable private static final IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
        // so the ids take slots 1 to 10 and the array needs 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.date, 2);
        sViewsWithIds.put(R.id.weekday, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.course_name, 5);
        sViewsWithIds.put(R.id.training_agency, 6);
        sViewsWithIds.put(R.id.remaining_residual, 7);
        sViewsWithIds.put(R.id.ratingbar, 8);
        sViewsWithIds.put(R.id.string_comment, 9);
        sViewsWithIds.put(R.id.line_bottom, 10);
    }
    @NonNull private final LinearLayout mboundView0;
    @NonNull public final View line;
    @NonNull public final TextView date;
    @NonNull public final TextView weekday;
    @NonNull public final TextView time;
    @NonNull public final TextView courseName;
    @NonNull public final TextView trainingAgency;
    @NonNull public final TextView remainingResidual;
    @NonNull public final RatingBar ratingbar;
    @NonNull public final TextView stringComment;
    @NonNull public final View lineBottom;
    /**
     * Starts with every bit set, so the binding counts as pending from the moment it is created.
     * The constructor's invalidateAll narrows this to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityStudentCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping is done; setRootTag below records this binding
        // on the root so it can be looked up from that view later.
        this.mboundView0.setTag(null);
        this.line = (View) bindings[1];
        this.date = (TextView) bindings[2];
        this.weekday = (TextView) bindings[3];
        this.time = (TextView) bindings[4];
        this.courseName = (TextView) bindings[5];
        this.trainingAgency = (TextView) bindings[6];
        this.remainingResidual = (TextView) bindings[7];
        this.ratingbar = (RatingBar) bindings[8];
        this.stringComment = (TextView) bindings[9];
        this.lineBottom = (View) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is this binding's only flag and stands for a full rebind. requestRebind then
            // schedules executeBindings, which clears the flag.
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
        // The layout declares no variables, so every variable id is rejected with false and
        // nothing is stored.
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
            // The flags are read and zeroed under the lock. With no bound expressions, the only
            // effect of the pass is that hasPendingBindings turns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityStudentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating through DataBindingUtil creates this binding for the layout and returns it
        // already cast.
        return DataBindingUtil.inflate(inflater, R.layout.activity_student_comment, root, attachToRoot);
    }

    @NonNull
    public static ActivityStudentCommentBinding bind(@NonNull View view) {
        // Rejects any view whose tag is not the string data binding writes on this layout's root.
        // A null or foreign tag throws a RuntimeException that includes the tag found.
        if (!"layout/activity_student_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStudentCommentBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
