package com.sybetra.music.training.base;

import android.support.v7.widget.RecyclerView;

/**
 * MVP 的 Presenter 基类: 持有 View, 在页面销毁时释放.
 */
public abstract class BasePresenter<V extends BaseView> {

    private V mView;

    public void attach(V view) {
        mView = view;
    }

    public void deAttach() {
        mView = null;
    }

    public V getView() {
        return mView;
    }

    /**
     * 列表条目点击的准备: 页面把列表的触摸交给 onItemClick (如 MeFragment 的 OnItemClickListener),
     * 子类在这里做点击前需要的初始化.
     */
    public void createItemClickListener(RecyclerView recyclerView) {
    }

    /**
     * 列表条目被点击
     */
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {
    }
}
