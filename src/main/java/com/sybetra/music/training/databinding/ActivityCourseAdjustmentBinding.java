/*
 * Connects the course-adjustment screen to a CourseAdjustContract presenter, routing taps on the
 * back image and the commit button to onClickBack and onClickCommit. A static inflate or bind call
 * checks the root's layout tag and runs the constructor. The constructor fills 29 view fields
 * through mapBindings, creates one click callback per button and marks everything dirty.
 * executeBindings attaches both callbacks on a full rebind. Each click then dispatches on its
 * callback id and reads whichever presenter is current at that moment. The presenter field and the
 * dirty flags are declared at the end of the class, but Java still initializes them before the
 * constructor body runs.
 */
package com.sybetra.music.training.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sybetra.music.training.R;

public class ActivityCourseAdjustmentBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 28 come from view ids; slots 0, 1 and 2 (the root, the back image and the
        // commit button) are absent because those views are found by their tags.
        sViewsWithIds.put(R.id.adjust_title, 3);
        sViewsWithIds.put(R.id.view_space, 4);
        sViewsWithIds.put(R.id.institution_name, 5);
        sViewsWithIds.put(R.id.class_name, 6);
        sViewsWithIds.put(R.id.class_name_text, 7);
        sViewsWithIds.put(R.id.view1, 8);
        sViewsWithIds.put(R.id.course_name, 9);
        sViewsWithIds.put(R.id.mechanism_name, 10);
        sViewsWithIds.put(R.id.mechanism_name_text, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.teacher, 13);
        sViewsWithIds.put(R.id.teacherImag, 14);
        sViewsWithIds.put(R.id.teacher_name, 15);
        sViewsWithIds.put(R.id.view3, 16);
        sViewsWithIds.put(R.id.class_time, 17);
        sViewsWithIds.put(R.id.time_text, 18);
        sViewsWithIds.put(R.id.view4, 19);
        sViewsWithIds.put(R.id.class_student, 20);
        sViewsWithIds.put(R.id.student, 21);
        sViewsWithIds.put(R.id.nine_rel, 22);
        sViewsWithIds.put(R.id.student_num, 23);
        sViewsWithIds.put(R.id.back, 24);
        sViewsWithIds.put(R.id.circleimag, 25);
        sViewsWithIds.put(R.id.view_space2, 26);
        sViewsWithIds.put(R.id.class_comment, 27);
        sViewsWithIds.put(R.id.recycleViews, 28);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout adjustTitle;
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final com.sybetra.music.training.course.defineview.CircleImageView circleimag;
    @NonNull
    public final android.widget.TextView classComment;
    @NonNull
    public final android.widget.TextView className;
    @NonNull
    public final android.widget.TextView classNameText;
    @NonNull
    public final android.widget.RelativeLayout classStudent;
    @NonNull
    public final android.widget.RelativeLayout classTime;
    @NonNull
    public final android.widget.Button commitComment;
    @NonNull
    public final android.widget.ImageView courseAdjustBack;
    @NonNull
    public final android.widget.RelativeLayout courseName;
    @NonNull
    public final android.widget.RelativeLayout institutionName;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mechanismName;
    @NonNull
    public final android.widget.TextView mechanismNameText;
    @NonNull
    public final android.widget.RelativeLayout nineRel;
    @NonNull
    public final com.sybetra.music.training.course.defineview.NestedExpandaleListView recycleViews;
    @NonNull
    public final android.widget.TextView student;
    @NonNull
    public final android.widget.TextView studentNum;
    @NonNull
    public final android.widget.RelativeLayout teacher;
    @NonNull
    public final com.sybetra.music.training.course.view.XCRoundImageView teacherImag;
    @NonNull
    public final android.widget.TextView teacherName;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.view.View view1;
    @NonNull
    public final android.view.View view2;
    @NonNull
    public final android.view.View view3;
    @NonNull
    public final android.view.View view4;
    @NonNull
    public final android.view.View viewSpace;
    @NonNull
    public final android.widget.RelativeLayout viewSpace2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;

    public ActivityCourseAdjustmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 29 slots, numbered 0 to 28, matching the highest index placed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.adjustTitle = (android.widget.RelativeLayout) bindings[3];
        this.back = (android.widget.ImageView) bindings[24];
        this.circleimag = (com.sybetra.music.training.course.defineview.CircleImageView) bindings[25];
        this.classComment = (android.widget.TextView) bindings[27];
        this.className = (android.widget.TextView) bindings[6];
        this.classNameText = (android.widget.TextView) bindings[7];
        this.classStudent = (android.widget.RelativeLayout) bindings[20];
        this.classTime = (android.widget.RelativeLayout) bindings[17];
        this.commitComment = (android.widget.Button) bindings[2];
        // The three tag-located views (commit button, back image and root) have their tags cleared
        // once they have been read.
        this.commitComment.setTag(null);
        this.courseAdjustBack = (android.widget.ImageView) bindings[1];
        this.courseAdjustBack.setTag(null);
        this.courseName = (android.widget.RelativeLayout) bindings[9];
        this.institutionName = (android.widget.RelativeLayout) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mechanismName = (android.widget.TextView) bindings[10];
        this.mechanismNameText = (android.widget.TextView) bindings[11];
        this.nineRel = (android.widget.RelativeLayout) bindings[22];
        this.recycleViews = (com.sybetra.music.training.course.defineview.NestedExpandaleListView) bindings[28];
        this.student = (android.widget.TextView) bindings[21];
        this.studentNum = (android.widget.TextView) bindings[23];
        this.teacher = (android.widget.RelativeLayout) bindings[13];
        this.teacherImag = (com.sybetra.music.training.course.view.XCRoundImageView) bindings[14];
        this.teacherName = (android.widget.TextView) bindings[15];
        this.timeText = (android.widget.TextView) bindings[18];
        this.view1 = (android.view.View) bindings[8];
        this.view2 = (android.view.View) bindings[12];
        this.view3 = (android.view.View) bindings[16];
        this.view4 = (android.view.View) bindings[19];
        this.viewSpace = (android.view.View) bindings[4];
        this.viewSpace2 = (android.widget.RelativeLayout) bindings[26];
        // setRootTag links the root view back to this binding.
        setRootTag(root);
        // listeners
        mCallback28 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback27 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The two callbacks must exist before this call, because the first executeBindings hands
        // them to the buttons. The ids 2 and 1 given to them are the values
        // _internalCallbackOnClick switches on.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags, so a pending 0x1 is dropped; executeBindings acts
                // only on 0x2, so nothing is lost.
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
            setPresenter((com.sybetra.music.training.course.activity.CourseAdjustContract.Presenter) variable);
        }
        else {
            // Any other id returns false, telling the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.sybetra.music.training.course.activity.CourseAdjustContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Worked flags: the constructor leaves 0x2, and a first setPresenter makes them 0x3,
            // so both listeners are attached. A later setPresenter leaves only 0x1, which
            // executeBindings ignores, because the callbacks read mPresenter when they fire.
            mDirtyFlags |= 0x1L;
        }
        // Tells any property-change listeners on this binding that variable 7 changed.
        notifyPropertyChanged(7);
        // Schedules executeBindings for later instead of running it now.
        super.requestRebind();
    }
    @Nullable
    public com.sybetra.music.training.course.activity.CourseAdjustContract.Presenter getPresenter() {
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
        com.sybetra.music.training.course.activity.CourseAdjustContract.Presenter presenter = mPresenter;

        // Both listener objects are fixed for the life of the binding, so they are attached only
        // on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            // The commit button gets the callback with id 2.
            this.commitComment.setOnClickListener(mCallback28);
            // The back image gets the callback with id 1.
            this.courseAdjustBack.setOnClickListener(mCallback27);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the callback in the constructor, so id 2 means the commit
        // button and id 1 means the back image. Any other id falls through and does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // presenter
                com.sybetra.music.training.course.activity.CourseAdjustContract.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // The presenter is read into a local once, so the null check and the call see the
                // same reference. A commit tap while no presenter is set does nothing.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {












                    presenter.onClickCommit();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // presenter
                com.sybetra.music.training.course.activity.CourseAdjustContract.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // The same single read and null check apply here: a back tap with no presenter is
                // ignored, and the screen is not closed by this class.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {












                    presenter.onClickBack();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityCourseAdjustmentBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCourseAdjustmentBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout and builds its binding, attaching the result to
        // root only when attachToRoot is true.
        return (ActivityCourseAdjustmentBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater,
            com.sybetra.music.training.R.layout.activity_course_adjustment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCourseAdjustmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCourseAdjustmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds directly, so the tag check in bind applies here
        // as well.
        return bind(inflater.inflate(com.sybetra.music.training.R.layout.activity_course_adjustment, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCourseAdjustmentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCourseAdjustmentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one whose tag has been changed, fails here
        // before any view is cast.
        if (!"layout/activity_course_adjustment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCourseAdjustmentBinding(bindingComponent, view);
    }
    // bit 0x1: presenter changed, bit 0x2: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Read by both click branches at the moment of the click. This field and mDirtyFlags above are
     * initialized right after the superclass constructor returns, so invalidateAll in the
     * constructor sees the flags already set.
     */
    @Nullable
    private com.sybetra.music.training.course.activity.CourseAdjustContract.Presenter mPresenter;
}
