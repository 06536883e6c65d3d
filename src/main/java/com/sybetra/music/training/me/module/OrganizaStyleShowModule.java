/*
 * Works with one mechanism's style gallery through ApiClient's service: it lists entries by
 * mechanism id, uploads pictures as a map of RequestBody parts, submits videos as a list of
 * strings, and fetches an ALIBean configuration. Each call goes through
 * RetrofitManager.toSubscribe with a ProgressSubscriber. Code 200 calls back, and any other code
 * shows the server message with ToastUtils and skips the callback. No state is kept between calls.
 */
package com.sybetra.music.training.me.module;

import android.content.Context;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.me.bean.ALIBean;
import com.sybetra.music.training.me.bean.OrganizaStyleBean;
import com.jimmy.common.util.ToastUtils;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class OrganizaStyleShowModule {
    /**
     * 获取机构风采列表
     *
     * @param context
     * @param mechainId
     * @param callBack
     */
    public void getOrganizaStyleShowList(Context context, int mechainId, OnDataCallback<OrganizaStyleBean> callBack) {
        // The mechanism id is an int; the reply wraps an OrganizaStyleBean.
        RetrofitManager.toSubscribe(ApiClient.getApiService().organizStyleShoweList(mechainId),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult<OrganizaStyleBean>>() {
                    @Override
                    public void onNext(HttpResult<OrganizaStyleBean> style) {
                        if (style.getCode() == 200) {
                            // Only the OrganizaStyleBean data is handed over, not the code or
                            // message.
                            callBack.onSuccessResult(style.getData());
                        } else {
                            ToastUtils.showToast(context, style.getMsg());
                        }
                    }
                }));
    }

    /**
     * 添加图片
     *
     * @param context
     * @param mechainId
     * @param maps
     * @param callBack
     */
    public void addPic(Context context, int mechainId, Map<String, RequestBody> maps, OnDataCallback<HttpResult> callBack) {
        // The RequestBody map built by the caller is sent unchanged; the callback gets the whole
        // HttpResult on success.
        RetrofitManager.toSubscribe(ApiClient.getApiService().submitMechanismPic(mechainId, maps),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult>() {
                    @Override
                    public void onNext(HttpResult style) {
                        if (style.getCode() == 200) {
                            callBack.onSuccessResult(style);
                        } else {
                            ToastUtils.showToast(context, style.getMsg());
                        }
                    }
                }));
    }

    /**
     * 添加视频
     *
     * @param context
     * @param mechainId
     * @param list
     * @param callBack
     */
    public void addVideo(Context context, int mechainId, List<String> list, OnDataCallback<HttpResult> callBack) {
        // Videos are sent as a list of strings rather than as file parts, unlike addPic.
        RetrofitManager.toSubscribe(ApiClient.getApiService().submitMechanismVideo(mechainId, list),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult>() {
                    @Override
                    public void onNext(HttpResult style) {
                        if (style.getCode() == 200) {
                            callBack.onSuccessResult(style);
                        } else {
                            ToastUtils.showToast(context, style.getMsg());
                        }
                    }
                }));
    }


    /**
     * 获取阿里云key
     * @param context
     * @param callBack
     */
    public void getAliData(Context context,OnDataCallback<HttpResult<ALIBean>> callBack){
        // Takes no arguments and asks ALIData for the ALIBean configuration.
        RetrofitManager.toSubscribe(ApiClient.getApiService().ALIData(),
                new ProgressSubscriber<>(context,new RequestImpl<HttpResult<ALIBean>>(){
                    @Override
                    public void onNext(HttpResult<ALIBean> zegoBeanHttpResult) {
                        if(zegoBeanHttpResult.getCode() == 200){
                            // The full HttpResult is passed, so the caller reads the ALIBean from
                            // its data.
                            callBack.onSuccessResult(zegoBeanHttpResult);
                        }else {
                            ToastUtils.showToast(context,zegoBeanHttpResult.getMsg());
                        }
                    }
                }));
    }

}
