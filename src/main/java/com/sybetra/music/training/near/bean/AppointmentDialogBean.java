/*
 * Packages one institution's ID with its course list for an appointment dialog; constructing it
 * resets every course's checked flag, so the dialog opens with nothing selected.
 */
package com.sybetra.music.training.near.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 约课bean
 */

public class AppointmentDialogBean implements Serializable {

    /**
     * 机构ID
     */
    private int mechanismId;
    /**
     * 机构课程列表
     */
    private List<OrganizeDetailData.MechanismInfoBean.MechanismCourseListBean> mechanismCourseList;

    public int getMechanismId() {
        return mechanismId;
    }

    public List<OrganizeDetailData.MechanismInfoBean.MechanismCourseListBean> getMechanismCourseList() {
        return mechanismCourseList;
    }

    public AppointmentDialogBean(int mechanismId, List<OrganizeDetailData.MechanismInfoBean.MechanismCourseListBean> mechanismCourseList) {
        this.mechanismId = mechanismId;
        this.mechanismCourseList = mechanismCourseList;
        // The list is stored, not copied, so this loop changes the caller's own course objects. A
        // null list throws NullPointerException here.
        for (int i = 0; i < mechanismCourseList.size(); i++) {
            mechanismCourseList.get(i).setChecked(false);
        }
    }
}
