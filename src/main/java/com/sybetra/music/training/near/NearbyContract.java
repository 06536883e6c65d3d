/*
 * The Presenter handles location and search clicks, nearby data loads and a refresh that takes a
 * range. The View receives a full organisation list through updateUI, a further ArrayList of
 * organisations through loadMoreData, and the hot tag list.
 */
package com.sybetra.music.training.near;

import com.sybetra.music.training.base.BaseView;
import com.sybetra.music.training.near.bean.OrganizeData;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 附近界面的 MVPcontact
 *
 */
public interface NearbyContract {

    interface Presenter {
        void locationClick();

        void getNearData(String z, String e, String key);

        void searchClick();

        void refresh(String z,String e,String key,String range);
    }

    interface View extends BaseView {
        void updateUI(List<OrganizeData.MechanismListBean> data);

        void loadMoreData(ArrayList<OrganizeData.MechanismListBean> data);

        void setTagListUI(List<OrganizeData.HotListBean> data);



    }
}
