/*
 * Response for an institution's activities: it extends ManagerHttpResult and adds
 * groupSalePromotionInfoList, a list of ManagerActivityOrganizeBean.AllPromotionInfoListBean
 * entries that stays null until set and is returned by reference.
 */
package com.sybetra.music.training.near.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;
import com.sybetra.music.training.homepage.bean.ManagerActivityOrganizeBean;

import java.util.List;

/**
 * 机构详情活动Bean
 */

public class OrganizeDetailActivitiesBean extends ManagerHttpResult {


    private List<ManagerActivityOrganizeBean.AllPromotionInfoListBean> groupSalePromotionInfoList;

    public List<ManagerActivityOrganizeBean.AllPromotionInfoListBean> getGroupSalePromotionInfoList() {
        return groupSalePromotionInfoList;
    }

    public void setGroupSalePromotionInfoList(List<ManagerActivityOrganizeBean.AllPromotionInfoListBean> groupSalePromotionInfoList) {
        this.groupSalePromotionInfoList = groupSalePromotionInfoList;
    }

}
