/*
 * Runs the search requests for combined results, organizations, content and experience classes.
 * Each method builds a service call from ApiClient and subscribes through RetrofitManager. In
 * onNext it sends code-200 replies to onSuccessResult and every other code's message to onError.
 * The combined search uses ProgressSubscriber and hands on the whole HttpResult envelope, while
 * the others use ManagerProgressSubscriber and hand on their self-describing beans.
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
import com.sybetra.music.training.near.bean.SearchExperienceBean;
import com.sybetra.music.training.near.bean.SearchMultipleBean;
import com.sybetra.music.training.near.bean.SearchOrganizaBean;

public class SearchModule {
    /**
     * The callback is typed with the full envelope, so callers read getData() themselves and can
     * also see the code and message.
     */
    public void toGetSearchMulpitleData(Context context, String courseName, String longitude, String  latitude , OnDataCallback<HttpResult<SearchMultipleBean>> callback){
        RetrofitManager.toSubscribe(ApiClient.getApiService().toGetSearchMulpitleData(courseName,longitude,latitude), new ProgressSubscriber<>(context, new RequestImpl<HttpResult<SearchMultipleBean>>() {
            @Override
            public void onNext(HttpResult<SearchMultipleBean> data) {
                if (data.getCode()==200){
                    callback.onSuccessResult(data);
                }else{
                    callback.onError(data.getMsg());
                }
            }
        }));
    }

    public void toGetSearchorganizaData(Context context, String mechName,String pageIndex, String longitude, String  latitude , OnDataCallback<SearchOrganizaBean> callback){
        // Arguments keep their order: name, pageIndex, then longitude and latitude as Strings.
        RetrofitManager.toSubscribe(ApiClient.getApiService().toGetSearchorganizaData(mechName,pageIndex,longitude,latitude), new ManagerProgressSubscriber<>(context, new RequestImpl1<SearchOrganizaBean>() {
            @Override
            public void onNext(SearchOrganizaBean data) {
                if (data.getCode()==200){
                    callback.onSuccessResult(data);
                }else{
                    callback.onError(data.getMsg());
                }
            }
        }));
    }

    public void toGetSearchContentData(Context context, String content, String pageIndex , OnDataCallback<SearchExperienceBean> callback){
        // Only the text and page are sent; unlike the other three searches, no coordinates are
        // involved.
        RetrofitManager.toSubscribe(ApiClient.getApiService().toGetSearchContentData(content,pageIndex), new ManagerProgressSubscriber<>(context, new RequestImpl1<SearchExperienceBean>() {
            @Override
            public void onNext(SearchExperienceBean data) {
                // Shares SearchExperienceBean with toGetSearchExperienceData, so one callback type
                // can serve both result lists.
                if (data.getCode()==200){
                    callback.onSuccessResult(data);
                }else{
                    callback.onError(data.getMsg());
                }
            }
        }));
    }

    public void toGetSearchExperienceData(Context context, String courseName, String pageIndex, String longitude, String latitude, OnDataCallback<SearchExperienceBean> callback){
        // Uses the same response handling as content search, but the course name is sent with page
        // and location.
        RetrofitManager.toSubscribe(ApiClient.getApiService().toGetSearchExperienceData(courseName,pageIndex,longitude,latitude), new ManagerProgressSubscriber<>(context, new RequestImpl1<SearchExperienceBean>() {
            @Override
            public void onNext(SearchExperienceBean data) {
                if (data.getCode()==200){
                    callback.onSuccessResult(data);
                }else{
                    callback.onError(data.getMsg());
                }
            }
        }));
    }
}
