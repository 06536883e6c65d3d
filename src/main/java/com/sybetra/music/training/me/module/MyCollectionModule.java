/*
 * Fetches and deletes a user's favorites through ApiClient's service. Each call passes openid and
 * userID, and each is subscribed through RetrofitManager.toSubscribe. getCollectionList and
 * deleteOperation forward the data or message without checking the code. toGetCollectionContent
 * and toDeleteCollectionContent send code 200 to onSuccessResult and any other code to onError
 * with the message. toGetCollectionContent reads its reply through ManagerProgressSubscriber and
 * RequestImpl1 instead of the ProgressSubscriber and RequestImpl that the rest use. No state is
 * kept.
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
import com.sybetra.music.training.me.bean.CollectionContentBean;
import com.sybetra.music.training.near.bean.OrganizeData;

import java.util.List;

public class MyCollectionModule {
    /**
     * 获取我的收藏列表
     * @param context
     * @param openid
     * @param userID
     * @param callBack
     */
    public void getCollectionList(Context context, String openid, String userID, OnDataCallback<OrganizeData> callBack){
        RetrofitManager.toSubscribe(ApiClient.getApiService().getCollectionList(openid, userID),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult<OrganizeData>>(){
                    @Override
                    public void onNext(HttpResult<OrganizeData> httpResult) {
                        // Passes the OrganizeData payload whatever the response code is, so it may
                        // be null.
                        callBack.onSuccessResult(httpResult.getData());
                    }
                }));
    }

    /**
     * 我的收藏删除操作
     * @param context
     * @param openid
     * @param userID
     * @param type
     * @param favoritesIds
     * @param callBack
     */
    public void deleteOperation(Context context, String openid, String userID, boolean type, String favoritesIds,
                                OnDataCallback<String> callBack){
        // The boolean type and the favoritesIds string go straight to collectionDelete; this
        // method does not split or check the ids.
        RetrofitManager.toSubscribe(ApiClient.getApiService().collectionDelete(openid, userID, type, favoritesIds),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult<String>>(){
                    @Override
                    public void onNext(HttpResult<String> httpResult) {
                        // Only the reply message is forwarded, and it is treated as success
                        // regardless of the code.
                        callBack.onSuccessResult(httpResult.getMsg());
                    }
                }));
    }

    /**
     * 获取订单收藏列表
     * @param context
     * @param openid
     * @param userID
     * @param callBack
     */
    public void toGetCollectionContent(Context context,String openid,String userID,
                                       OnDataCallback<List<CollectionContentBean.DataBean>> callBack){
        RetrofitManager.toSubscribe(ApiClient.getApiService()
                .toGetCollectionContent(openid,userID),
                new ManagerProgressSubscriber<>(context, new RequestImpl1<CollectionContentBean>(){
                    @Override
                    public void onNext(CollectionContentBean oblect) {
                        if(oblect.getCode()==200){
                            // Hands over only the DataBean list, not the wrapper, which matches
                            // the callback's List type.
                            callBack.onSuccessResult(oblect.getData());
                        }else {
                            callBack.onError(oblect.getMsg());
                        }
                    }
                }));
    }

    /**
     * 删除收藏
     * @param context
     * @param openId
     * @param userID
     * @param type
     * @param courseId
     * @param callBack
     */
    public void toDeleteCollectionContent(Context context,String openId,String userID,boolean type,
                                          String courseId,OnDataCallback<HttpResult> callBack){
        // Takes a single courseId, unlike deleteOperation's favoritesIds string; the boolean type
        // is passed through as given.
        RetrofitManager.toSubscribe(ApiClient.getApiService()
                .toDeleteCollectionContent(openId,userID,type,courseId),
                new ProgressSubscriber<>(context,new RequestImpl<HttpResult>(){
                    @Override
                    public void onNext(HttpResult httpResult) {
                        if(httpResult.getCode()==200){
                            // The whole HttpResult is passed on success so the caller can read the
                            // message or code.
                            callBack.onSuccessResult(httpResult);
                        }else {
                            callBack.onError(httpResult.getMsg());
                        }
                    }
                }));
    }
}
