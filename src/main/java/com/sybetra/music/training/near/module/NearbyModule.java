/*
 * Groups the search and nearby-listing requests. Each method builds a service call from ApiClient,
 * subscribes via RetrofitManager, and reports to an OnDataCallback. Calls wrapped in
 * ProgressSubscriber receive an HttpResult envelope; some forward getData() without looking at the
 * code, while others branch on it. Calls wrapped in ManagerProgressSubscriber receive a bean with
 * its own code and message; they forward it whole when the code is 200 and otherwise send its
 * message to onError.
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
import com.sybetra.music.training.near.bean.CategoryBean;
import com.sybetra.music.training.near.bean.LabelListBean;
import com.sybetra.music.training.near.bean.OrganizeData;
import com.sybetra.music.training.near.bean.SearchHotWordsBean;
import com.sybetra.music.training.near.bean.SearchPrediction;

/**
 * Holds no fields, so each method starts one independent request, and its callback fires only from
 * that subscriber's onNext.
 */
public class NearbyModule {

    /**
     * 标签点击推荐
     */
    public void getNearbyOrganizeList(Context context, String longitude, String latitude, String keyWord, String page, OnDataCallback<OrganizeData> callback) {
        // Arguments are reordered because the service takes keyword and page before longitude and
        // latitude. The envelope's code is not checked, so getData() is forwarded as-is.
        RetrofitManager.toSubscribe(ApiClient.getApiService().labelClick(keyWord, page, longitude, latitude), new ProgressSubscriber<>(context, new RequestImpl<HttpResult<OrganizeData>>() {
            @Override
            public void onNext(HttpResult<OrganizeData> result) {
                callback.onSuccessResult(result.getData());
            }
        }));
    }

    /**
     * 根据关键词获取机构
     */
    public void getMecByKeyWord(Context context,String mecName,double longitude,double latitude , OnDataCallback<OrganizeData> callback) {
        // mecName comes first, and the coordinates are doubles here, unlike the String coordinates
        // of the paging list calls.
        RetrofitManager.toSubscribe(ApiClient.getApiService().getMecByKeyWord(mecName,longitude , latitude ), new ProgressSubscriber<>(context, new RequestImpl<HttpResult<OrganizeData>>() {
            @Override
            public void onNext(HttpResult<OrganizeData> result) {
                callback.onSuccessResult(result.getData());
            }
        }));
    }

    /**
     * 获取热门搜索词
     */
    public void getHotWordsList(Context context, OnDataCallback<LabelListBean> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().getHotWordsList(), new ProgressSubscriber<>(context, new RequestImpl<HttpResult<LabelListBean>>() {
            @Override
            public void onNext(HttpResult<LabelListBean> result) {
                // getData() is forwarded with no code check, so a failed reply arrives as a
                // success carrying whatever the data field holds.
                callback.onSuccessResult(result.getData());
            }
        }));
    }

    public void getNearList(Context context, String longitude, String latitude, String page, OnDataCallback<OrganizeData> callback) {
        // Makes the same request with the same handling as HomepageModule.getNearList; coordinates
        // and page are passed as Strings.
        RetrofitManager.toSubscribe(ApiClient.getApiService().getNearbyData(longitude, latitude, page), new ProgressSubscriber<>(context, new RequestImpl<HttpResult<OrganizeData>>() {
            @Override
            public void onNext(HttpResult<OrganizeData> result) {
                callback.onSuccessResult(result.getData());
            }
        }));
    }

    public void getCategoryList(Context context, OnDataCallback<CategoryBean> callback) {
        // The category list takes no parameters, and getData() is forwarded without a code check.
        RetrofitManager.toSubscribe(ApiClient.getApiService().categoryList(), new ProgressSubscriber<>(context, new RequestImpl<HttpResult<CategoryBean>>() {
            @Override
            public void onNext(HttpResult<CategoryBean> result) {
                callback.onSuccessResult(result.getData());
            }
        }));
    }

    /**
     * 点击条件搜索出的列表
     */
    public void categoryMechanismList(Context context,  String longitude, String latitude,String courseTypeKeyid, String page, OnDataCallback<OrganizeData> callback) {
        // Coordinates come before courseTypeKeyid and page, matching the parameter order.
        RetrofitManager.toSubscribe(ApiClient.getApiService().categoryMechanismList(longitude, latitude, courseTypeKeyid, page), new ProgressSubscriber<>(context, new RequestImpl<HttpResult<OrganizeData>>() {
            @Override
            public void onNext(HttpResult<OrganizeData> result) {
                // Code 205 is delivered as a successful null result, so callers must treat null as
                // an empty list rather than an error. A code other than 200 or 205 sends the server
                // message to onError.
                if (result.getCode()==205){
                    callback.onSuccessResult(null);
                }else  if (result.getCode()==200){
                    callback.onSuccessResult(result.getData());
                }else{
                    callback.onError(result.getMsg());
                }
            }
        }));
    }

    public void toGetSearchPredictionData(Context context, String longitude, String latitude,String pageIndex, String keyWord, OnDataCallback<SearchPrediction> callback){
        RetrofitManager.toSubscribe(ApiClient.getApiService().toGetSearchPredictionData(longitude, latitude,pageIndex, keyWord), new ManagerProgressSubscriber<>(context, new RequestImpl1<SearchPrediction>() {
            @Override
            public void onNext(SearchPrediction data) {
                // Only code 200 counts as success here; any other code, including 205, goes to
                // onError with the bean's message, whereas categoryMechanismList treats 205 as an
                // empty success.
                if (data.getCode()==200){
                    callback.onSuccessResult(data);
                }else{
                    callback.onError(data.getMsg());
                }
            }
        }));
    }

    public void toServerKeyword(Context context, double longitude, double latitude,String uid ,int searchSource, OnDataCallback<HttpResult> callback){
        // The raw HttpResult type is used, so the callback receives the untyped envelope rather
        // than extracted data.
        RetrofitManager.toSubscribe(ApiClient.getApiService().toServerKeyword(longitude, latitude,uid ,searchSource), new ProgressSubscriber<>(context, new RequestImpl<HttpResult>() {
            @Override
            public void onNext(HttpResult data) {
                // A 200 reply forwards the whole envelope; any other code passes its message to
                // onError.
                if (data.getCode()==200){
                    callback.onSuccessResult(data);
                }else{
                    callback.onError(data.getMsg());
                }
            }
        }));
    }

    public void toGetHotWords(Context context,double longitude, double latitude, OnDataCallback<SearchHotWordsBean> callback){
        // Coordinates are sent as doubles in longitude-first order.
        RetrofitManager.toSubscribe(ApiClient.getApiService().toGetHotWords(longitude,latitude), new ManagerProgressSubscriber<>(context, new RequestImpl1<SearchHotWordsBean>() {
            @Override
            public void onNext(SearchHotWordsBean data) {
                if (data.getCode()==200){
                    callback.onSuccessResult(data);
                }else{
                    callback.onError(data.getMsg());
                }
            }
        }));
    }
}
