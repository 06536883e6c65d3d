/*
 * Connects ManagerActivityFragment's view fields to the views of its inflated layout and later
 * releases them. The constructor looks up each id and assigns the view to the matching field.
 * findRequiredViewAsType throws an exception naming the field if a view is missing or has another
 * type. unbind sets the same fields to null and drops the fragment reference.
 */
package com.sybetra.music.training.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;

public class ManagerActivityFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, after which null marks the bindings as cleared.
     */
    private ManagerActivityFragment target;

    @UiThread
    public ManagerActivityFragment_ViewBinding(ManagerActivityFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_head, "field 'tabLayout'", TabLayout.class);
        target.noSrcollViewPage = Utils.findRequiredViewAsType(source, R.id.vp_result, "field 'noSrcollViewPage'", ViewPager.class);
        target.backdrop = Utils.findRequiredViewAsType(source, R.id.backdrop, "field 'backdrop'", ImageView.class);
        target.imagActivity = Utils.findRequiredViewAsType(source, R.id.imag, "field 'imagActivity'", ImageView.class);
        target.organizeName = Utils.findRequiredViewAsType(source, R.id.name, "field 'organizeName'", TextView.class);
        target.courseName = Utils.findRequiredViewAsType(source, R.id.courseName, "field 'courseName'", TextView.class);
        target.label1 = Utils.findRequiredViewAsType(source, R.id.label1, "field 'label1'", TextView.class);
        target.label2 = Utils.findRequiredViewAsType(source, R.id.label2, "field 'label2'", TextView.class);
        target.label3 = Utils.findRequiredViewAsType(source, R.id.label3, "field 'label3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagerActivityFragment target = this.target;
        // A second unbind throws instead of doing nothing, so the owner must unbind exactly once
        // for each bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment's asynchronous callback detect a destroyed view
        // through organizeName == null.
        target.tabLayout = null;
        target.noSrcollViewPage = null;
        target.backdrop = null;
        target.imagActivity = null;
        target.organizeName = null;
        target.courseName = null;
        target.label1 = null;
        target.label2 = null;
        target.label3 = null;
    }
}
