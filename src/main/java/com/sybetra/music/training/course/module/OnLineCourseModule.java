/*
 * Requests PeiLian records, the mechanism reservation list and paged reservation history from the
 * API service. Each method uses ManagerProgressSubscriber with RequestImpl1. Unlike the
 * CourseClassModule methods built on those types, these test getCode() == 200 and show a toast on
 * failure rather than calling onError. On success the full response bean goes to the callback.
 */
package com.sybetra.music.training.course.module;

import android.content.Context;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.ManagerProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl1;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.course.bean.MechanismReservationHistoryBean;
import com.sybetra.music.training.course.bean.MechanismReservationbean;
import com.sybetra.music.training.course.bean.PeiLianRecordBean;
import com.jimmy.common.util.ToastUtils;

public class OnLineCourseModule {
    /**
     * The mechanism and user ids are strings and type is an int, and they are forwarded in that
     * order to peiLianRecordBean.
     */
    public void peiLianRecordList(Context context, String mechism, String userId,
                                  int type, final OnDataCallback<PeiLianRecordBean
                                          > callback){
       RetrofitManager.toSubscribe(ApiClient.getApiService().peiLianRecordBean(mechism,userId,type),
               new ManagerProgressSubscriber<PeiLianRecordBean>(context, new RequestImpl1<PeiLianRecordBean>() {
                   @Override
                   public void onNext(PeiLianRecordBean httpResult) {
                       // A non-200 code never reaches the callback, so the caller cannot react to
                       // failure beyond the toast.
                       if (httpResult != null && httpResult.getCode() == 200) {
                           callback.onSuccessResult(httpResult);
                       } else {
                           ToastUtils.showToast(context, httpResult.getMsg());
                       }
                   }
               }));
    }

    /**
     * No paging arguments are sent here, unlike mechanismReservationHistoryList.
     */
    public void mechanismReservationList(Context context, String mechanismId,
                                  final OnDataCallback<MechanismReservationbean
                                          > callback){
        RetrofitManager.toSubscribe(ApiClient.getApiService().mechanismReservationList(mechanismId),
                new ManagerProgressSubscriber<MechanismReservationbean>(context, new RequestImpl1<MechanismReservationbean>() {
                    @Override
                    public void onNext(MechanismReservationbean httpResult) {
                        if (httpResult != null && httpResult.getCode() == 200) {
                            callback.onSuccessResult(httpResult);
                        } else {
                            ToastUtils.showToast(context, httpResult.getMsg());
                        }
                    }
                }));
    }


    /**
     * Paging values pass through unchecked and in a fixed order: orgId first, then pageSize, then
     * currentpage, then appFlag. A caller asking for page 2 with 10 items per page passes 10 and
     * then 2.
     */
    public void mechanismReservationHistoryList(Context context, int
            orgId, int pageSize, int currentpage, int appFlag, final OnDataCallback<MechanismReservationHistoryBean
            > callback){
        RetrofitManager.toSubscribe(ApiClient.getApiService().yuYueHistoryList(orgId,pageSize,currentpage,appFlag),
                new ManagerProgressSubscriber<MechanismReservationHistoryBean>(context,
                        new RequestImpl1<MechanismReservationHistoryBean>() {
                    @Override
                    public void onNext(MechanismReservationHistoryBean httpResult) {
                        // Each page is delivered separately, and nothing here accumulates earlier
                        // pages.
                        if (httpResult != null && httpResult.getCode() == 200) {
                            callback.onSuccessResult(httpResult);
                        } else {
                            ToastUtils.showToast(context, httpResult.getMsg());
                        }
                    }
                }));
    }
}
