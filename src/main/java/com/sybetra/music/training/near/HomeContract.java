/*
 * MVP contract for the home screen. The Presenter declares the user actions and loads: location
 * click, dialog, banners, labels, nearby organisations, tickets, nearby activities, a refresh that
 * takes a range, and navigation to search and news. The View, a BaseView, receives the resulting
 * lists of organisations, nearby activities and banners.
 */
package com.sybetra.music.training.near;

import android.content.Context;

import com.sybetra.music.training.base.BaseView;
import com.sybetra.music.training.homepage.bean.HomePageNewBannerBean;
import com.sybetra.music.training.near.bean.NearbyActivityBean;
import com.sybetra.music.training.near.bean.OrganizeData;

import java.util.List;

public interface HomeContract {

    interface Presenter {

        void locationClick();

        void dialogShow();

        void getBannerList(Context context);

        void getLabelList(Context context);

        void getNearData(String z, String e, String key);

        void getTicketList();

        void getNearActivityData(double z, double e);

        void refresh(String z, String e, String key,String range);

        void toSearchActivity();

        void toNewsActivity();

    }

    interface View extends BaseView {

        void updateUI(List<OrganizeData.MechanismListBean> data);

        void updateNearActivity(List<NearbyActivityBean.DataBean> data);

        void updateBannerUI(List<HomePageNewBannerBean.BannerListBean> data);

    }

}
