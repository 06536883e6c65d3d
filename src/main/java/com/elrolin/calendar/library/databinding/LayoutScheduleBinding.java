/*
 * Inflates or attaches to the schedule layout and exposes its calendar, list and placeholder views
 * as typed fields. The static inflate and bind methods all lead to the constructor, which has
 * mapBindings collect eight views into an array by the slots in sViewsWithIds and then marks
 * everything dirty. No variables are bound: setVariable reports any id as set, onFieldChange
 * ignores changes, and executeBindings only clears the dirty flags. bind checks the root's tag
 * before constructing, so it rejects views not inflated from this layout.
 */
package com.elrolin.calendar.library.databinding;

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
import android.widget.RelativeLayout;

import com.elrolin.calendar.library.R;
import com.elrolin.calendar.widget.calendar.month.MonthCalendarView;
import com.elrolin.calendar.widget.calendar.schedule.ScheduleLayout;
import com.elrolin.calendar.widget.calendar.schedule.ScheduleRecyclerView;
import com.elrolin.calendar.widget.calendar.week.WeekCalendarView;

public class LayoutScheduleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array; slot 0 is the root view,
        // which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slSchedule, 1);
        sViewsWithIds.put(com.sybetra.music.training.R.id.rlMonthCalendar, 2);
        sViewsWithIds.put(com.sybetra.music.training.R.id.mcvCalendar, 3);
        sViewsWithIds.put(com.sybetra.music.training.R.id.wcvCalendar, 4);
        sViewsWithIds.put(com.sybetra.music.training.R.id.rlScheduleList, 5);
        sViewsWithIds.put(com.sybetra.music.training.R.id.rvScheduleList, 6);
        sViewsWithIds.put(R.id.rlNoTask, 7);
    }
    /**
     * Starts with every bit set; invalidateAll narrows it to the single bit 0x1, and
     * executeBindings resets it to zero.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final MonthCalendarView mcvCalendar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlMonthCalendar;
    @NonNull
    public final RelativeLayout rlNoTask;
    @NonNull
    public final RelativeLayout rlScheduleList;
    @NonNull
    public final ScheduleRecyclerView rvScheduleList;
    @NonNull
    public final ScheduleLayout slSchedule;
    @NonNull
    public final WeekCalendarView wcvCalendar;

    public LayoutScheduleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 8 is the root plus the seven ids in sViewsWithIds, and the array indices read
        // below match those slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, before setRootTag ties this binding to the root
        // view.
        this.mboundView0.setTag(null);
        this.mcvCalendar = (MonthCalendarView) bindings[3];
        this.rlMonthCalendar = (RelativeLayout) bindings[2];
        this.rlNoTask = (RelativeLayout) bindings[7];
        this.rlScheduleList = (RelativeLayout) bindings[5];
        this.rvScheduleList = (ScheduleRecyclerView) bindings[6];
        this.slSchedule = (ScheduleLayout) bindings[1];
        this.wcvCalendar = (WeekCalendarView) bindings[4];
        setRootTag(root);
        // Schedules the first binding pass through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on the instance so updates to mDirtyFlags from invalidateAll and executeBindings
        // don't interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        // Every variableId, including unknown ones, is reported as set, and nothing is stored.
        boolean variableSet = true;
        
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes 0 to super, so a
        // change here never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen together under the lock, so a concurrent invalidateAll
            // is either seen here or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static LayoutScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, while root and attachToRoot behave as
        // they do for LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutScheduleBinding)DataBindingUtil.<LayoutScheduleBinding>inflate(inflater, R.layout.layout_schedule, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container, then goes
        // through bind for the tag check.
        return bind(inflater.inflate(R.layout.layout_schedule, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutScheduleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutScheduleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout carries a different tag or none, so this throws
        // instead of casting the wrong views.
        if (!"layout/layout_schedule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutScheduleBinding(bindingComponent, view);
    }
}
