/*
 * Loads an order list page, loads one order's detail, and deletes an order through ApiClient's
 * service, each subscribed through RetrofitManager.toSubscribe. Every reply with code 200 goes to
 * onSuccessResult, and any other goes to onError with the server message. The list and delete
 * calls use ProgressSubscriber with RequestImpl. The detail call uses ManagerProgressSubscriber
 * with RequestImpl1, because OrderDetailBean itself carries the code and message. The class has no
 * fields.
 */
package com.sybetra.music.training.me.module;

import android.content.Context;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ManagerProgressSubscriber;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RequestImpl1;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.me.bean.MyOrderBean;
import com.sybetra.music.training.me.bean.OrderDetailBean;

public class MyOrderModule {
    /**
     * 大类订单列表
     *
     * @param context
     * @param openKey
     * @param userKey
     * @param callBack
     */
    public void toGetOrder(Context context, String openKey, String userKey, int type, int page, int size,
                           OnDataCallback<HttpResult<MyOrderBean>> callBack) {
        // type, page and size are sent unchanged; this method does no range check, so paging
        // limits are set by the server.
        RetrofitManager.toSubscribe(ApiClient.getApiService().toGetOrder(openKey, userKey, type, page, size),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult<MyOrderBean>>() {
                    @Override
                    public void onNext(HttpResult<MyOrderBean> result) {
                        if (result != null && result.getCode() == 200) {
                            // The whole HttpResult is passed so the caller gets both the
                            // MyOrderBean page and the status.
                            callBack.onSuccessResult(result);
                        } else {
                            callBack.onError(result.getMsg());
                        }
                    }
                }));
    }

    /**
     * 订单详情
     *
     * @param context
     * @param promotionId
     * @param openKey
     * @param userKey
     * @param promotionOrderType
     * @param callBack
     */
    public void toGetOrderDetailMes(Context context, String promotionId, String openKey, String userKey,
                                    int promotionOrderType, String team, OnDataCallback<OrderDetailBean> callBack) {
        // The order is identified by promotionId, promotionOrderType and team together with the
        // two keys; delete uses the same five values in the same order.
        RetrofitManager.toSubscribe(ApiClient.getApiService()
                        .toGetOrderDetailMes(promotionId, openKey, userKey, promotionOrderType, team),
                new ManagerProgressSubscriber<>(context, new RequestImpl1<OrderDetailBean>() {
                    @Override
                    public void onNext(OrderDetailBean oblect) {
                        if (oblect != null && oblect.getCode() == 200) {
                            // The bean is both the reply and the payload, so it is handed over as
                            // it is.
                            callBack.onSuccessResult(oblect);
                        } else {
                            callBack.onError(oblect.getMsg());
                        }
                    }
                }));

    }

    /**
     * 删除订单
     *
     * @param context
     * @param promotionId
     * @param openKey
     * @param userKey
     * @param promotionOrderType
     * @param callBack
     */
    public void toDeleteOrder(Context context, String promotionId, String openKey, String userKey,
                              int promotionOrderType, String team, OnDataCallback<HttpResult> callBack) {
        // Takes the same identifying arguments as toGetOrderDetailMes, so values from a loaded
        // detail can be reused to delete that order.
        RetrofitManager.toSubscribe(ApiClient.getApiService()
                        .toDeleteOrder(promotionId, openKey, userKey, promotionOrderType, team),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult>() {
                    @Override
                    public void onNext(HttpResult o) {
                        if (o != null && o.getCode() == 200) {
                            // On success the caller gets the raw HttpResult; any local list
                            // refresh is up to the caller.
                            callBack.onSuccessResult(o);
                        } else {
                            callBack.onError(o.getMsg());
                        }
                    }
                }));
    }
}
