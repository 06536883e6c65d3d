/*
 * Wraps home-page and nearby network calls so that each one builds a request through ApiClient,
 * subscribes to it with RetrofitManager, and passes the outcome to an OnDataCallback. Two response
 * shapes appear. ProgressSubscriber with RequestImpl receives an HttpResult envelope, and its
 * getData() is handed on. ManagerProgressSubscriber with RequestImpl1 receives a bean that carries
 * its own code and message, and that bean is handed on whole. No state is kept between calls, so
 * the methods can be called in any order.
 */
package com.sybetra.music.training.near.module;

import android.content.Context;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ManagerProgressSubscriber;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RequestImpl1;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.homepage.bean.HomePageNewBannerBean;
import com.sybetra.music.training.near.bean.LabelListBean;
import com.sybetra.music.training.near.bean.NearbyActivityBean;
import com.sybetra.music.training.near.bean.OrganizeData;

public class HomepageModule {
    public void toGetHomeBanner(Context context,  OnDataCallback<HomePageNewBannerBean> callback){
        // The banner bean is passed on exactly as received, and its code is not checked here, so
        // callers must read any server status from inside the bean.
        RetrofitManager.toSubscribe(ApiClient.getApiService().toGetHomeBanner(), new ManagerProgressSubscriber<>(context, new RequestImpl1<HomePageNewBannerBean>() {
            @Override
            public void onNext(HomePageNewBannerBean data) {
                callback.onSuccessResult(data);
            }
        }));
    }

    public void getHomePageLabelList(Context context, OnDataCallback<LabelListBean> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().labelList(), new ProgressSubscriber<>(context, new RequestImpl<HttpResult<LabelListBean>>() {
            @Override
            public void onNext(HttpResult<LabelListBean> result) {
                // Data is unwrapped without checking the envelope's code, so a non-200 reply still
                // reaches onSuccessResult with whatever getData() holds.
                callback.onSuccessResult(result.getData());
            }
        }));
    }

    public void getNearList(Context context, String longitude, String latitude, String page, OnDataCallback<OrganizeData> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().getNearbyData(longitude, latitude, page), new ProgressSubscriber<>(context, new RequestImpl<HttpResult<OrganizeData>>() {
            @Override
            public void onNext(HttpResult<OrganizeData> result) {
                callback.onSuccessResult(result.getData());
            }
        }));
    }

    public void getNearbyOrganizeList(Context context, String longitude, String latitude,String keyWord,String page,OnDataCallback<OrganizeData> callback) {
        // Parameters are reordered for the service call: keyword and page go first, then longitude
        // and latitude.
        RetrofitManager.toSubscribe(ApiClient.getApiService().labelClick(keyWord,page,longitude,latitude), new ProgressSubscriber<>(context, new RequestImpl<HttpResult<OrganizeData>>() {
            @Override
            public void onNext(HttpResult<OrganizeData> result) {
                callback.onSuccessResult(result.getData());
            }
        }));
    }

    public void toGetNearbyActivityData(Context context, double latitude, double longitude, OnDataCallback<NearbyActivityBean> callback){
        // Latitude is sent before longitude here, which follows this method's own parameter order.
        RetrofitManager.toSubscribe(ApiClient.getApiService().toGetNearbyActivityData(latitude,longitude), new ManagerProgressSubscriber<>(context, new RequestImpl1<NearbyActivityBean>() {
            @Override
            public void onNext(NearbyActivityBean data) {
                if (data!=null&&data.getCode()==200){
                    callback.onSuccessResult(data);
                }else{
                    // A null bean yields onError(null), so the callback must accept a null
                    // message.
                    callback.onError(data != null ? data.getMsg() : null);
                }

            }
        }));
    }
}
