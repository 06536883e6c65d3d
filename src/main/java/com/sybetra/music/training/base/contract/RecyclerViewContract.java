/*
 * Pairs a list view that exposes, sets up and fills a RecyclerView with a presenter that loads the
 * list data.
 */
package com.sybetra.music.training.base.contract;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * @description: List View 的表现层统一接口
 */
public interface RecyclerViewContract {

    interface View<T> {

        RecyclerView getRecyclerView();

        void initRecyclerView();

        void bindListData(List<T> data);

    }

    interface Presenter {

        void loadListData();

    }

}
