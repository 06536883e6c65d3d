/*
 * Runs loadData at most once per fragment instance, the first time the view exists and the
 * fragment is added, not hidden and marked visible.
 */
package com.sybetra.music.training.base.fragment;

import android.databinding.ViewDataBinding;

import com.sybetra.music.training.base.BaseFragment;
import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.base.BaseView;

/**
 * 懒加载 Fragment: 第一次对用户可见时才调用 loadData.
 */
public abstract class LazyFragment<B extends ViewDataBinding, V extends BaseView, P extends BasePresenter<V>>
        extends BaseFragment<B, V, P> {

    /**
     * Never reset, so a later return to the page does not load again.
     */
    private boolean isLoaded;

    protected abstract void loadData();

    @Override
    public void onResume() {
        super.onResume();
        tryLoadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            tryLoadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryLoadData();
        }
    }

    private void tryLoadData() {
        // setUserVisibleHint can arrive before the view exists, which the mDataBinding check
        // catches; onResume and onHiddenChanged retry later.
        if (!isLoaded && mDataBinding != null && isAdded() && !isHidden() && getUserVisibleHint()) {
            isLoaded = true;
            loadData();
        }
    }
}
