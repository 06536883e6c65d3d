/*
 * Groups four lists from one search: titles, mechanism rows typed by SearchOrganizaBean.DataBean,
 * and two lists that both hold SearchExperienceBean.DataBean. Each list is stored and returned by
 * reference and starts as null. The class does not keep the title count in step with any of the
 * other lists.
 */
package com.sybetra.music.training.near.bean;

import java.util.List;

public class SearchMultipleBean {

    /**
     * 标题列表
     */
    private List<String> titleList;
    /**
     * 机构列表
     */
    private List<SearchOrganizaBean.DataBean> searchMechanismList;
    /**
     * 体验课列表
     */
    private List<SearchExperienceBean.DataBean> searchExperienceCourseList;
    /**
     * 内容列表
     */
    private List<SearchExperienceBean.DataBean> searchContentInfoList;


    public List<String> getTitleList() {
        return titleList;
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }

    public List<SearchOrganizaBean.DataBean> getSearchMechanismList() {
        return searchMechanismList;
    }

    public void setSearchMechanismList(List<SearchOrganizaBean.DataBean> searchMechanismList) {
        this.searchMechanismList = searchMechanismList;
    }

    public List<SearchExperienceBean.DataBean> getSearchExperienceCourseList() {
        return searchExperienceCourseList;
    }

    public void setSearchExperienceCourseList(List<SearchExperienceBean.DataBean> searchExperienceCourseList) {
        this.searchExperienceCourseList = searchExperienceCourseList;
    }

    /**
     * Uses the same element type as searchExperienceCourseList, so an element alone does not show
     * which of the two lists it came from.
     */
    public List<SearchExperienceBean.DataBean> getSearchContentInfoList() {
        return searchContentInfoList;
    }

    public void setSearchContentInfoList(List<SearchExperienceBean.DataBean> searchContentInfoList) {
        this.searchContentInfoList = searchContentInfoList;
    }
}
