/*
 * Binds the views of the student_mes_item layout to fields and holds a Presenter variable for that
 * layout. The constructor maps the view tree into a slot array with mapBindings, casts each slot
 * into its view field, and then marks the binding dirty. executeBindings only clears the dirty
 * flags, so setting the presenter stores it without writing anything to the views. The static
 * inflate overloads either inflate through DataBindingUtil or inflate the layout directly and pass
 * the view to bind. bind checks the root tag before it constructs the binding.
 */
package com.sybetra.music.training.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sybetra.music.training.R;
import com.sybetra.music.training.course.activity.StudentMessageContract;

public class StudentMesItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null value means the layout pulls in no included layouts.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so
        // these three views fill slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stu_head_imag, 1);
        sViewsWithIds.put(R.id.stu_select, 2);
        sViewsWithIds.put(R.id.stu_name, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout itemRel;
    @NonNull
    public final com.sybetra.music.training.course.view.XCRoundImageView stuHeadImag;
    @NonNull
    public final android.widget.TextView stuName;
    @NonNull
    public final com.sybetra.music.training.course.view.XCRoundImageView stuSelect;
    // variables
    @Nullable
    private StudentMessageContract.Presenter mPresenter;

    private long mDirtyFlags = -1L;
    public StudentMesItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 4 slots: the root at index 0 plus the three id'd views. That is why the
        // casts below read indices 0 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemRel = (android.widget.RelativeLayout) bindings[0];
        this.itemRel.setTag(null);
        this.stuHeadImag = (com.sybetra.music.training.course.view.XCRoundImageView) bindings[1];
        this.stuName = (android.widget.TextView) bindings[3];
        this.stuSelect = (com.sybetra.music.training.course.view.XCRoundImageView) bindings[2];
        setRootTag(root);
        // Starts the binding dirty, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is ever set. Any nonzero value counts as a pending rebind.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings. The flag is written first, under the lock, so that the
        // scheduled pass sees it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is handled, and it goes to setPresenter. Any other id returns false, so the
        // caller knows the variable was not applied.
        if (7 == variableId) {
            setPresenter((StudentMessageContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable StudentMessageContract.Presenter Presenter) {
        // The presenter is stored without touching mDirtyFlags or requesting a rebind, because
        // executeBindings reads nothing from it.
        this.mPresenter = Presenter;
    }
    @Nullable
    public StudentMessageContract.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout has no observed fields, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags under the lock. No view update follows, so a pass only
        // clears the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static StudentMesItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StudentMesItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<StudentMesItemBinding>inflate(inflater, R.layout.student_mes_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StudentMesItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StudentMesItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind to check that the root carries this
        // layout's tag.
        return bind(inflater.inflate(R.layout.student_mes_item, null, false), bindingComponent);
    }
    @NonNull
    public static StudentMesItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StudentMesItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, such as a view from another
        // layout. The exception message includes the tag that was found.
        if (!"layout/student_mes_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StudentMesItemBinding(bindingComponent, view);
    }
}
