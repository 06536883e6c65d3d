package com.sybetra.music.training.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetra.music.training.R;
import com.sybetra.music.training.me.widget.NestRecyclerView;

public class ManagerToDoFragment_ViewBinding implements Unbinder {
  private ManagerToDoFragment target;

  @UiThread
  public ManagerToDoFragment_ViewBinding(ManagerToDoFragment target, View source) {
    this.target = target;

    target.todoRecycleView = Utils.findRequiredViewAsType(source, R.id.todoRecycleView, "field 'todoRecycleView'", NestRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerToDoFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.todoRecycleView = null;
    target.emptyView = null;
  }
}
