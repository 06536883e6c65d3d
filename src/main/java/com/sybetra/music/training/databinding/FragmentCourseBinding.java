/*
 * Gives typed access to the views of the fragment_course layout and routes clicks on two of them
 * to a CoursePresenter. The constructor collects every view from the inflated tree into an indexed
 * array, casts each entry into a field, and creates two click listeners that call back into
 * _internalCallbackOnClick with source ids 1 and 2. invalidateAll sets dirty flag 0x2, and
 * executeBindings attaches both listeners only while that flag is set. A click reads the presenter
 * at that moment, so setPresenter may come before or after the first binding pass, and while it is
 * null clicks do nothing. The static inflate and bind methods create instances, and bind rejects
 * any root whose tag does not name this layout.
 */
package com.sybetra.music.training.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sybetra.music.training.R;

public class FragmentCourseBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a layout id to its slot in the bindings array, so R.id.rvScheduleList
        // maps to slot 16. The constructor must cast the same slots. Slots 0 to 2 are not listed;
        // they hold the root, llTitleCourse and refreshIcon, the three views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.weekBarView, 4);
        sViewsWithIds.put(R.id.slSchedule, 5);
        sViewsWithIds.put(R.id.rlMonthCalendar, 6);
        sViewsWithIds.put(R.id.mcvCalendar, 7);
        sViewsWithIds.put(R.id.wcvCalendar, 8);
        sViewsWithIds.put(R.id.rlScheduleList, 9);
        sViewsWithIds.put(R.id.course_imag, 10);
        sViewsWithIds.put(R.id.rel_online, 11);
        sViewsWithIds.put(R.id.course_online, 12);
        sViewsWithIds.put(R.id.view_flag, 13);
        sViewsWithIds.put(R.id.online_text, 14);
        sViewsWithIds.put(R.id.spacelines, 15);
        sViewsWithIds.put(R.id.rvScheduleList, 16);
        sViewsWithIds.put(R.id.space_line, 17);
        sViewsWithIds.put(R.id.rel_offline, 18);
        sViewsWithIds.put(R.id.course_offline, 19);
        sViewsWithIds.put(R.id.view_offline_flag, 20);
        sViewsWithIds.put(R.id.offline_text, 21);
        sViewsWithIds.put(R.id.space, 22);
        sViewsWithIds.put(R.id.offlineScheduleList, 23);
        sViewsWithIds.put(R.id.rlNoTask, 24);
        sViewsWithIds.put(R.id.imageView, 25);
    }
    // views
    @NonNull
    public final android.widget.ImageView courseImag;
    @NonNull
    public final android.widget.RelativeLayout courseOffline;
    @NonNull
    public final android.widget.RelativeLayout courseOnline;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.RelativeLayout llTitleCourse;
    /**
     * The root LinearLayout; it is private and is only used to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.elrolin.calendar.widget.calendar.month.MonthCalendarView mcvCalendar;
    @NonNull
    public final android.support.v7.widget.RecyclerView offlineScheduleList;
    @NonNull
    public final android.widget.TextView offlineText;
    @NonNull
    public final android.widget.TextView onlineText;
    @NonNull
    public final android.widget.ImageView refreshIcon;
    @NonNull
    public final android.widget.RelativeLayout relOffline;
    @NonNull
    public final android.widget.RelativeLayout relOnline;
    @NonNull
    public final android.widget.RelativeLayout rlMonthCalendar;
    @NonNull
    public final android.widget.RelativeLayout rlNoTask;
    @NonNull
    public final android.widget.RelativeLayout rlScheduleList;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvScheduleList;
    @NonNull
    public final com.sybetra.music.training.course.calendar.ScheduleLayout slSchedule;
    @NonNull
    public final android.view.View space;
    @NonNull
    public final android.view.View spaceLine;
    @NonNull
    public final android.view.View spacelines;
    /**
     * The only view field marked nullable, so callers should check it before use.
     */
    @Nullable
    public final android.view.View titleBar;
    @NonNull
    public final android.view.View viewFlag;
    @NonNull
    public final android.view.View viewOfflineFlag;
    @NonNull
    public final com.elrolin.calendar.widget.calendar.week.WeekCalendarView wcvCalendar;
    @NonNull
    public final com.elrolin.calendar.widget.calendar.WeekBarView weekBarView;
    // variables
    @Nullable
    private com.sybetra.music.training.course.CoursePresenter mPresenter;
    /**
     * Listener with source id 1; executeBindings attaches it to llTitleCourse.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    /**
     * Listener with source id 2; executeBindings attaches it to refreshIcon.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentCourseBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 26 slots, indices 0 through 25, from the root tree. If a layout edit changes a
        // view's type, the cast below that reads its slot throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.courseImag = (android.widget.ImageView) bindings[10];
        this.courseOffline = (android.widget.RelativeLayout) bindings[19];
        this.courseOnline = (android.widget.RelativeLayout) bindings[12];
        this.imageView = (android.widget.ImageView) bindings[25];
        this.llTitleCourse = (android.widget.RelativeLayout) bindings[1];
        // Clears the tag that mapBindings used to locate this view, now that it has been found.
        this.llTitleCourse.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mcvCalendar = (com.elrolin.calendar.widget.calendar.month.MonthCalendarView) bindings[7];
        this.offlineScheduleList = (android.support.v7.widget.RecyclerView) bindings[23];
        this.offlineText = (android.widget.TextView) bindings[21];
        this.onlineText = (android.widget.TextView) bindings[14];
        this.refreshIcon = (android.widget.ImageView) bindings[2];
        this.refreshIcon.setTag(null);
        this.relOffline = (android.widget.RelativeLayout) bindings[18];
        this.relOnline = (android.widget.RelativeLayout) bindings[11];
        this.rlMonthCalendar = (android.widget.RelativeLayout) bindings[6];
        this.rlNoTask = (android.widget.RelativeLayout) bindings[24];
        this.rlScheduleList = (android.widget.RelativeLayout) bindings[9];
        this.rvScheduleList = (android.support.v7.widget.RecyclerView) bindings[16];
        this.slSchedule = (com.sybetra.music.training.course.calendar.ScheduleLayout) bindings[5];
        this.space = (android.view.View) bindings[22];
        this.spaceLine = (android.view.View) bindings[17];
        this.spacelines = (android.view.View) bindings[15];
        this.titleBar = (android.view.View) bindings[3];
        this.viewFlag = (android.view.View) bindings[13];
        this.viewOfflineFlag = (android.view.View) bindings[20];
        this.wcvCalendar = (com.elrolin.calendar.widget.calendar.week.WeekCalendarView) bindings[8];
        this.weekBarView = (com.elrolin.calendar.widget.calendar.WeekBarView) bindings[4];
        // Attaches this binding to the root so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback19 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback20 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. That loses nothing,
                // because 0x2 alone makes executeBindings do all of its work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any flag being set until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 7 is accepted. Any other id returns false to tell the caller the
            // value was not taken. A value that is not a CoursePresenter makes the cast throw
            // ClassCastException.
            if (7 == variableId) {
                    setPresenter((com.sybetra.music.training.course.CoursePresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setPresenter(@Nullable com.sybetra.music.training.course.CoursePresenter Presenter) {
            // The field is written before the flag and the rebind request, so the next pass reads
            // the new value. Setting bit 0x1 alone changes no views, because clicks read
            // mPresenter directly.
            this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 7 that setVariable accepts, so property observers see the presenter
        // change.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public com.sybetra.music.training.course.CoursePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sybetra.music.training.course.CoursePresenter presenter = mPresenter;
        // True only after invalidateAll. For example, after setPresenter alone the flags are 0x1,
        // 0x1 & 0x2 is 0, and the listeners are not attached again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.llTitleCourse.setOnClickListener(mCallback19);
            this.refreshIcon.setOnClickListener(mCallback20);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.sybetra.music.training.course.CoursePresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.avoidErrorClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.sybetra.music.training.course.CoursePresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onRefreshClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentCourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentCourseBinding)android.databinding.DataBindingUtil.<FragmentCourseBinding>inflate(inflater, com.sybetra.music.training.R.layout.fragment_course, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCourseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // is checked.
        return bind(inflater.inflate(com.sybetra.music.training.R.layout.fragment_course, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCourseBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCourseBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // throws here instead of failing on a cast in the constructor.
        if (!"layout/fragment_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCourseBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
