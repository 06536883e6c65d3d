/*
 * Loads and submits comment data over the shared RetrofitManager and ProgressSubscriber pipeline
 * and hands the results to OnDataCallback. getStudentCommentList keeps the last grouped comment
 * list in mListData across calls, so repeated calls on one instance refill that same list object.
 * The other three methods keep no state and forward the response data or message without checking
 * the response code.
 */
package com.sybetra.music.training.me.module;

import android.content.Context;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.me.bean.CommentInfo;
import com.sybetra.music.training.me.bean.TeacherCourseInfo;

import java.util.HashMap;
import java.util.List;

public class CommentModule {
    /**
     * Grouped comments from the last student-comment reply: each map in the list holds lists of
     * CommentInfo by string key. It is null until a reply carries a list, and later calls on this
     * instance refill it.
     */
    private List<HashMap<String, List<CommentInfo>>> mListData;

    public void  getStudentCommentList(Context context, String mechanismId, String teacherId,
                                       OnDataCallback<List<HashMap<String, List<CommentInfo>>>> callBack){
        RetrofitManager.toSubscribe(ApiClient.getApiService()
                        .getStudentCommentList(mechanismId, teacherId),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult<CommentInfo>>(){
                    @Override
                    public void onNext(HttpResult<CommentInfo> figureInfoListHttpResult) {
                        // Only the data part is read here; the reply's code and message are not
                        // consulted.
                        CommentInfo studentCommentInfo = figureInfoListHttpResult.getData();
                        // First useful reply: stores the list that getConmentList returns and
                        // keeps that reference for later calls.
                        if(mListData == null) {
                            if (studentCommentInfo != null) {
                                mListData = studentCommentInfo.getConmentList();
                            }
                        } else {
                            // Later replies empty the stored list and refill it. A caller that
                            // kept the list from an earlier callback therefore sees the new
                            // contents, and if the new reply has no list, the stored list stays
                            // empty.
                            mListData.clear();
                            if (mListData != null && studentCommentInfo != null
                                    && studentCommentInfo.getConmentList() != null) {
                                mListData.addAll(studentCommentInfo.getConmentList());
                            }
                        }
                        // The callback is skipped only while no list has ever been stored; after
                        // that, an empty list is still delivered.
                        if(mListData != null) {
                            callBack.onSuccessResult(mListData);
                        }
                    }
                }));
    }

    public void getTeacherCourseList(Context context, String mechanismId, String teacherId,
                                     OnDataCallback<TeacherCourseInfo> callBack) {
        RetrofitManager.toSubscribe(ApiClient.getApiService()
                        .getTeacherCourseList(mechanismId, teacherId),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult<TeacherCourseInfo>>(){
                    @Override
                    public void onNext(HttpResult<TeacherCourseInfo> totlaCommentInfoHttpResult) {
                        TeacherCourseInfo studentCommentInfo = totlaCommentInfoHttpResult.getData();
                        // Forwards getData() whatever the response code is, so the callback may
                        // receive null.
                        callBack.onSuccessResult(studentCommentInfo);
                    }
                }));
    }

    public void submitCommentInfo(Context context, List<String> commentId, List<String> commentType,
                                  List<String> commentContent, List<String> score, OnDataCallback<String> callBack){
        // The four lists go to submitCommentList unchanged, and only the reply message reaches the
        // callback.
        RetrofitManager.toSubscribe(ApiClient.getApiService()
                        .submitCommentList(commentId, commentType, commentContent, score),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult<String>>(){
                    @Override
                    public void onNext(HttpResult<String> str) {
                        callBack.onSuccessResult(str.getMsg());
                    }
                }));
    }

    public void getCommentInfo(Context context, String commentId,OnDataCallback<List<CommentInfo>> callBack) {
        RetrofitManager.toSubscribe(ApiClient.getApiService()
                        .getCommentList(commentId),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult<List<CommentInfo>>>(){
                    @Override
                    public void onNext(HttpResult<List<CommentInfo>> commentInfo) {
                        // Passes the list data as it is, which may be null when the reply carries
                        // no data.
                        callBack.onSuccessResult(commentInfo.getData());
                    }
                }));
    }
}
