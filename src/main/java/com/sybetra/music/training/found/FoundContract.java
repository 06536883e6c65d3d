/*
 * Pairs the discovery screen's View callbacks, which FoundFragment implements, with a Presenter
 * that adds nothing to RecyclerViewContract.Presenter.
 */
package com.sybetra.music.training.found;

import com.sybetra.music.training.base.BaseView;
import com.sybetra.music.training.base.contract.RecyclerViewContract;

import java.util.ArrayList;

public interface FoundContract {

    interface View extends BaseView{

        /**
         * Returns the current search box text; FoundFragment reads it straight from the binding,
         * so an empty box gives an empty string.
         */
        String getInputText();

        /**
         * 网络请求数据后执行更新界面的回调
         * @param generalList
         * @param topList
         */
        void updateUI(ArrayList<FoundInfo> generalList, ArrayList<FoundInfo> topList);

        /**
         * 上啦加载完成后回调（刷新数据）
         * @param generalList
         * @param topList
         */
        void loadMoreData(ArrayList<FoundInfo> generalList, ArrayList<FoundInfo> topList);

        /**
         * 显示加载框
         */
        void showProgress();

        /**
         * 取消加载框
         */
        void hideProgress();
    }

    interface Presenter extends RecyclerViewContract.Presenter{

    }

}
