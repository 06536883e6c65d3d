/*
 * Declares the teaching-arrangement screen. The presenter loads the organization list, initializes
 * it and edits the plan list from a boolean choice. The view receives organization entries for
 * initialization or for list display.
 */
package com.sybetra.music.training.me.contract;

import com.sybetra.music.training.base.BaseView;
import com.sybetra.music.training.me.bean.OrganizationBean;

import java.util.List;

public interface TeachingArrangementContract {
    interface View extends BaseView {
        void initOrganize(List<OrganizationBean.MlistBean> mlist);

        void showOrganizeListUI(List<OrganizationBean.MlistBean> mlist);
    }

    interface Presenter {
        void loadOrganizeList();

        void editPlanList(boolean choseResult);

        void initOrganize();
    }
}
