/*
 * Fetches, uploads and deletes a teacher's header images through ApiClient's service, each call
 * subscribed with RetrofitManager.toSubscribe and a ProgressSubscriber. The fetch is keyed by int
 * mechanismId and teacherId; upload and delete are keyed by teacherInfoDetailsId. In every method,
 * a reply with code 200 passes the whole HttpResult to the callback, and any other reply shows its
 * message with ToastUtils without calling back. The class holds no fields, so calls can be made in
 * any order.
 */
package com.sybetra.music.training.me.module;

import android.content.Context;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.homepage.bean.ManagerTeacherShowBean;
import com.jimmy.common.util.ToastUtils;

import java.util.Map;

import okhttp3.RequestBody;

public class ManagerTeacherShowModule {
    /**
     * 展示画像
     * @param context
     * @param mechanismId
     * @param teacherId
     * @param onDataCallback
     */
    public void getTeacherHeader(Context context, int mechanismId, int teacherId,
                                 OnDataCallback<HttpResult<ManagerTeacherShowBean>> onDataCallback){
        // Both ids are ints here, while most other modules in this package pass ids as strings.
        RetrofitManager.toSubscribe(ApiClient.getApiService().teacherHeaderPic(mechanismId,teacherId),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult<ManagerTeacherShowBean>>(){
                    @Override
                    public void onNext(HttpResult<ManagerTeacherShowBean> httpResult) {
                        // Only code 200 counts as success; the caller receives the full HttpResult
                        // and reads the ManagerTeacherShowBean from its data.
                        if(httpResult!=null&&httpResult.getCode()==200){
                            onDataCallback.onSuccessResult(httpResult);
                        }else {
                            ToastUtils.showToast(context,httpResult.getMsg());
                        }
                    }
                }));
    }

    /**
     * 上传个人画像
     * @param context
     * @param teacherInfoDetailsId
     * @param map
     * @param onDataCallback
     */
    public void addHeaderPic(Context context, int teacherInfoDetailsId, Map<String,RequestBody> map,
                             OnDataCallback<HttpResult> onDataCallback){
        // The map of RequestBody parts built by the caller goes unchanged to teacherAddHeaderPic;
        // this method neither inspects nor adds entries.
        RetrofitManager.toSubscribe(ApiClient.getApiService().teacherAddHeaderPic(teacherInfoDetailsId,map),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult>(){
                    @Override
                    public void onNext(HttpResult httpResult) {
                        if(httpResult!=null&&httpResult.getCode()==200){
                            // The callback gets the reply itself, not a refreshed image list, so a
                            // caller that shows the images has to fetch them again.
                            onDataCallback.onSuccessResult(httpResult);
                        }else {
                            ToastUtils.showToast(context,httpResult.getMsg());
                        }
                    }
                }));
    }

    /**
     * 删除个人画像
     * @param context
     * @param teacherInfoDetailsId
     * @param onDataCallback
     */
    public void deleteHeaderPic(Context context, int teacherInfoDetailsId,
                                OnDataCallback<HttpResult> onDataCallback){
        // Deletion is keyed by teacherInfoDetailsId, the same kind of id that addHeaderPic uploads
        // against.
        RetrofitManager.toSubscribe(ApiClient.getApiService().toDeleteTeacherHeaderPic(teacherInfoDetailsId),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult>(){
                    @Override
                    public void onNext(HttpResult httpResult) {
                        if(httpResult!=null&&httpResult.getCode()==200){
                            onDataCallback.onSuccessResult(httpResult);
                        }else {
                            ToastUtils.showToast(context,httpResult.getMsg());
                        }
                    }
                }));
    }
}
