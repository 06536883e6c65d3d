/*
 * Wraps organization-detail requests: detail info, teacher list, collection state and changes,
 * tickets, experience classes, recommendations, video content, comment lists and comment posting.
 * Each method builds a call from ApiClient, subscribes through RetrofitManager, and reports
 * through an OnDataCallback from onNext. Calls with ProgressSubscriber get an HttpResult envelope
 * and forward either getData() or getMsg(), sometimes after checking the code. Calls with
 * ManagerProgressSubscriber get a bean carrying its own code and forward it whole on 200.
 * takeTicket is the only method that reads the user through UserUtils and LoginHelper before
 * choosing between sending a request, showing a toast, or opening LoginActivity.
 */
package com.sybetra.music.training.near.module;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ManagerProgressSubscriber;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RequestImpl1;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.carefullychoosen.bean.CarefullyChooseHotBean;
import com.sybetra.music.training.login.LoginHelper;
import com.sybetra.music.training.login.activity.LoginActivity;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.near.bean.CollectionBean;
import com.sybetra.music.training.near.bean.ContentDetailCommentBean;
import com.sybetra.music.training.near.bean.ContentRecommendBean;
import com.sybetra.music.training.near.bean.EcperienceClassBean;
import com.sybetra.music.training.near.bean.OrganizaStyleTeacherBean;
import com.sybetra.music.training.near.bean.OrganizeDetailData;
import com.sybetra.music.training.near.bean.TeacherListData;
import com.sybetra.music.training.near.bean.VideoContentDetailBean;
import com.jimmy.common.util.ToastUtils;

import okhttp3.RequestBody;

/**
 * Keeps no fields, so every method is an independent request, and results come back only through
 * the supplied callback.
 */
public class OrganizeDetailModule {

    /**
     * 获取机构详情
     */
    public void getOrganizeDetailInfo(Context context, String openId, int userId, String longitudeAndLatitude, OnDataCallback<OrganizeDetailData> callback) {
        // The combined longitudeAndLatitude string is sent as a single value, and data is
        // forwarded without a code check.
        RetrofitManager.toSubscribe(ApiClient.getApiService().getMechanismInfoById(openId, longitudeAndLatitude), new ProgressSubscriber<>(context, new RequestImpl<HttpResult<OrganizeDetailData>>() {
            @Override
            public void onNext(HttpResult<OrganizeDetailData> result) {
                callback.onSuccessResult(result.getData());
            }
        }));
    }

    public void getTeacherList(Context context, String longitude, OnDataCallback<TeacherListData> callback) {
        // The single String argument goes straight to the service, and the reply's data is
        // forwarded unchecked.
        RetrofitManager.toSubscribe(ApiClient.getApiService().getTeacherList(longitude), new ProgressSubscriber<>(context, new RequestImpl<HttpResult<TeacherListData>>() {
            @Override
            public void onNext(HttpResult<TeacherListData> result) {
                callback.onSuccessResult(result.getData());
            }
        }));
    }

    public void userGetNewTicket(Context context,  int userId, int ticketId,String openId,  OnDataCallback<Object> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().userGetNewTicket(userId, ticketId, openId), new ProgressSubscriber<>(context, new RequestImpl<HttpResult<Object>>() {
            @Override
            public void onNext(HttpResult<Object> result) {
                // The ticket reply has no typed payload, so the callback gets getData() as a plain
                // Object.
                callback.onSuccessResult(result.getData());
            }
        }));
    }

    /**
     * 判断机构是否被收藏
     */
    public void isCollect(Context context, String openId, String userId, String mechanismId, OnDataCallback<CollectionBean> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().isCollect(openId, userId, mechanismId), new ProgressSubscriber<>(context, new RequestImpl<HttpResult<CollectionBean>>() {
            @Override
            public void onNext(HttpResult<CollectionBean> result) {
                // Collection state arrives as a CollectionBean in data, and the envelope's code is
                // not checked.
                callback.onSuccessResult(result.getData());
            }
        }));
    }

    /**
     * 收藏取消收藏操作
     */
    public void collectionOperation(Context context, String openId, String userId,String mcId, String cancelOrPut, OnDataCallback<String> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().collectionOperation(openId, userId, mcId, cancelOrPut), new ProgressSubscriber<>(context, new RequestImpl<HttpResult<String>>() {
            @Override
            public void onNext(HttpResult<String> result) {
                // The server message, not data, is what reaches onSuccessResult, so the caller's
                // String is the message text. Because the code is not checked, a failure message
                // also arrives as a success.
                callback.onSuccessResult(result.getMsg());
            }
        }));
    }

    public void collectionDelete(Context context, String openId, String userId,boolean isDeleteAll,String mcId, OnDataCallback<String> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().collectionDelete(openId, userId, isDeleteAll, mcId), new ProgressSubscriber<>(context, new RequestImpl<HttpResult<String>>() {
            @Override
            public void onNext(HttpResult<String> result) {
                // As in collectionOperation, the message is forwarded as the success value
                // whatever the code.
                callback.onSuccessResult(result.getMsg());
            }
        }));
    }

    /**
     * 领取优惠卡券
     */
    public void takeTicket(Context context, String mcId, OnDataCallback<String> callback) {
        // The user's identity decides the path. Identity "student" sends the request even if
        // LoginHelper reports offline, because identity is checked first. An empty or other
        // identity while offline opens login. A non-student identity while online only gets a
        // toast.
        String identity = UserUtils.getUser(context).getIdentity();
        if (!TextUtils.isEmpty(identity) && identity.equals("student")) {
            // Id and openId are read from the user again at call time, and the callback only ever
            // receives the message, never ticket data.
            RetrofitManager.toSubscribe(ApiClient.getApiService().takeTicket(UserUtils.getUser(context).getId(),UserUtils.getUser(context).getOpenId(),mcId), new ProgressSubscriber<>(context, new RequestImpl<HttpResult<Object>>() {
                @Override
                public void onNext(HttpResult<Object> result) {
                    if (result.getCode() == 200) {
                        callback.onSuccessResult(result.getMsg());
                    } else if (result.getCode() == 205) {
                        ToastUtils.showToast(context, result.getMsg());
                    }
                }
            }));
        } else if (!LoginHelper.getInstance().isOnline()) {
            // The toast asks the user to log in before claiming a coupon, and then LoginActivity
            // is started from the given context.
            Toast.makeText(context, "很抱歉,请登录后再领取优惠券", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        } else {
            // Reached when logged in with an identity other than student; the toast says only
            // students can claim coupons, and no request is made.
            Toast.makeText(context, "只有学生能领取优惠券", Toast.LENGTH_SHORT).show();
        }
    }

    public void toGetExperienceClassData(Context context, String mechId,String mode, OnDataCallback<EcperienceClassBean> callback){
        // mode is sent with mechId; the bean is forwarded whole on 200, otherwise its message goes
        // to onError.
        RetrofitManager.toSubscribe(ApiClient.getApiService().toGetExperienceClassData(mechId,mode), new ManagerProgressSubscriber<>(context, new RequestImpl1<EcperienceClassBean>() {
            @Override
            public void onNext(EcperienceClassBean data) {
                if (data.getCode()==200){
                    callback.onSuccessResult(data);
                }else{
                    callback.onError(data.getMsg());
                }
            }
        }));
    }

    public void toGetWonderfulRecommendData(Context context,String mechId,int page,String mode, OnDataCallback<CarefullyChooseHotBean> callback){
        // page is an int here, and success forwards the whole CarefullyChooseHotBean.
        RetrofitManager.toSubscribe(ApiClient.getApiService().toGetWonderfulRecommendData(mechId,page,mode), new ManagerProgressSubscriber<>(context, new RequestImpl1<CarefullyChooseHotBean>() {
            @Override
            public void onNext(CarefullyChooseHotBean data) {
                if (data.getCode()==200){
                    callback.onSuccessResult(data);
                }else{
                    callback.onError(data.getMsg());
                }
            }
        }));
    }

    /**
     * 获取机构风采
     * @param context
     * @param mechId
     * @param callback
     */
    public void toGetOrganizaStyleData(Context context,String mechId, OnDataCallback<OrganizaStyleTeacherBean> callback){
        RetrofitManager.toSubscribe(ApiClient.getApiService().toGetOrganizaStyleData(mechId), new ProgressSubscriber<>(context, new RequestImpl<HttpResult<OrganizaStyleTeacherBean>>() {
            @Override
            public void onNext(HttpResult<OrganizaStyleTeacherBean> data) {
                // Unlike the unchecked calls above, this envelope is checked: 200 extracts data,
                // and any other code sends the message to onError.
                if (data.getCode()==200){
                    callback.onSuccessResult(data.getData());
                }else{
                    callback.onError(data.getMsg());
                }
            }
        }));
    }

    /**
     * 获取视频详情数据
     */
    public void toGetContentDetalMes(Context context,String userId, String openId, String courseKeyid, OnDataCallback<VideoContentDetailBean> callback){
        // userId and openId go with courseKeyid, so the detail request is tied to the given user.
        RetrofitManager.toSubscribe(ApiClient.getApiService().toGetContentDetalMes(userId,openId,courseKeyid), new ProgressSubscriber<>(context, new RequestImpl<HttpResult<VideoContentDetailBean>>() {
            @Override
            public void onNext(HttpResult<VideoContentDetailBean> data) {
                if (data.getCode()==200){
                    callback.onSuccessResult(data.getData());
                }else{
                    callback.onError(data.getMsg());
                }
            }
        }));
    }

    /**
     * 获取体验课评论列表数据
     */
    public void toGetContentCommentMes(Context context, String courseKeyid, Integer page, OnDataCallback<ContentDetailCommentBean> callback){
        // page is a boxed Integer and is passed through unchanged, so a null value reaches the
        // service call as null.
        RetrofitManager.toSubscribe(ApiClient.getApiService().toGetContentCommentMes(courseKeyid,page), new ProgressSubscriber<>(context, new RequestImpl<HttpResult<ContentDetailCommentBean>>() {
            @Override
            public void onNext(HttpResult<ContentDetailCommentBean> data) {
                if (data.getCode()==200){
                    callback.onSuccessResult(data.getData());
                }else{
                    callback.onError(data.getMsg());
                }
            }
        }));
    }

    /**
     * This overload returns the self-describing ContentRecommendBean, while the five-argument
     * overload of the same name returns a raw HttpResult.
     */
    public void toGetContentRecommendData(Context context, String courseKeyid, String label, OnDataCallback<ContentRecommendBean> callback){
        RetrofitManager.toSubscribe(ApiClient.getApiService().toGetContentRecommendData(courseKeyid,label), new ManagerProgressSubscriber<>(context, new RequestImpl1<ContentRecommendBean>() {
            @Override
            public void onNext(ContentRecommendBean data) {
                if (data.getCode()==200){
                    callback.onSuccessResult(data);
                }else{
                    callback.onError(data.getMsg());
                }
            }
        }));
    }

    /**
     * The body is built by the caller and sent unchanged; on 200 the whole raw envelope is
     * returned.
     */
    public void toSendComment(Context context, RequestBody requestBody, OnDataCallback<HttpResult> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().toSendComment(requestBody), new ProgressSubscriber<>(context, new RequestImpl<HttpResult>() {
            @Override
            public void onNext(HttpResult data) {
                if (data.getCode()==200){
                    callback.onSuccessResult(data);
                }else{
                    callback.onError(data.getMsg());
                }
            }
        }));
    }

    /**
     * Shares its name with the label-based overload but sends a different request with user,
     * course and mode, and Java picks between the two by argument count.
     */
    public void toGetContentRecommendData(Context context,String userId, String openID,String courseId,String mode, OnDataCallback<HttpResult> callback){
        RetrofitManager.toSubscribe(ApiClient.getApiService().toGetContentRecommendData(userId,openID,courseId,mode), new ProgressSubscriber<>(context, new RequestImpl<HttpResult>() {
            @Override
            public void onNext(HttpResult data) {
                if (data.getCode()==200){
                    callback.onSuccessResult(data);
                }else{
                    callback.onError(data.getMsg());
                }
            }
        }));
    }
}
