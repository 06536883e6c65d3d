/*
 * Paged reservation history: totalCount is kept apart from data, so it can exceed the size of the
 * single page in data. Entries reuse MechanismReservationbean's entry type, so both lists read
 * alike.
 */
package com.sybetra.music.training.course.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.util.List;

/**
 * 机构的历史预约, 分页
 */
public class MechanismReservationHistoryBean extends ManagerHttpResult {

    private int totalCount;
    private List<MechanismReservationbean.AppMechanismReservationListBean> data;

    public int getTotalCount() {
        return totalCount;
    }

    public List<MechanismReservationbean.AppMechanismReservationListBean> getData() {
        return data;
    }
}
