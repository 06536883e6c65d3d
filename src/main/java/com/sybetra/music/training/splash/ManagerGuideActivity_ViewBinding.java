/*
 * Connects a ManagerGuideActivity to the views of its layout. The constructor looks up each
 * required view by id, stores it in the activity's fields, and sends clicks on the start button
 * and the skip text to the activity's one onClick method. unbind undoes this and may run only
 * once. The two View fields exist so unbind can detach those two listeners.
 */
package com.sybetra.music.training.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;

public class ManagerGuideActivity_ViewBinding implements Unbinder {
    private ManagerGuideActivity target;

    private View view2131821168;
    private View view2131821169;

    @UiThread
    public ManagerGuideActivity_ViewBinding(ManagerGuideActivity target) {
        // Views are searched under the activity window's decor view, so the activity's content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManagerGuideActivity_ViewBinding(final ManagerGuideActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, quoting the description string, when the id is absent from
        // source, so a layout without either clickable view stops binding here.
        view = Utils.findRequiredView(source, R.id.guide_ib_start, "field 'guideIbStart' and method 'onClick'");
        target.guideIbStart = Utils.castView(view, R.id.guide_ib_start, "field 'guideIbStart'", ImageButton.class);
        view2131821168 = view;
        // Both listeners call the same onClick, which must tell the two views apart by id. The
        // debouncing base class drops a repeat click that arrives in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textSkip, "field 'textSkip' and method 'onClick'");
        target.textSkip = Utils.castView(view, R.id.textSkip, "field 'textSkip'", TextView.class);
        view2131821169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These four images and the pager get no listeners, so unbind only has to null their
        // fields.
        target.point1 = Utils.findRequiredViewAsType(source, R.id.point1, "field 'point1'", ImageView.class);
        target.point2 = Utils.findRequiredViewAsType(source, R.id.point2, "field 'point2'", ImageView.class);
        target.point3 = Utils.findRequiredViewAsType(source, R.id.point3, "field 'point3'", ImageView.class);
        target.point4 = Utils.findRequiredViewAsType(source, R.id.point4, "field 'point4'", ImageView.class);
        target.managerGuideVP = Utils.findRequiredViewAsType(source, R.id.managerGuideVP, "field 'managerGuideVP'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagerGuideActivity target = this.target;
        // A null target means unbind already ran, and a second call fails instead of touching
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.guideIbStart = null;
        target.textSkip = null;
        target.point1 = null;
        target.point2 = null;
        target.point3 = null;
        target.point4 = null;
        target.managerGuideVP = null;

        // Removing the listeners stops the views from holding the anonymous classes that reference
        // the activity.
        view2131821168.setOnClickListener(null);
        view2131821168 = null;
        view2131821169.setOnClickListener(null);
        view2131821169 = null;
    }
}
