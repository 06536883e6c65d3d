/*
 * Fetches offline comments for a class and submits a comment, using RetrofitManager with a
 * progress subscriber and an OnDataCallback. The fetched list is kept in one field that each reply
 * with data replaces.
 */
package com.sybetra.music.training.course.module;

import android.content.Context;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.course.bean.StudentComment;

import java.util.ArrayList;

public class StudentModule {

    /**
     * Comment list from the latest reply with data. It stays null until the first such reply.
     */
    private ArrayList<StudentComment> commentArrayList;
    /**
     * The comment list is read from getLoginName() on the reply data. Both "no data" and "empty
     * list" reach the callback as null, so callers must treat null as "no comments" and never
     * receive an empty list.
     */
    public void getCommentList(Context context, String mechanism_id, String class_id, OnDataCallback<ArrayList<StudentComment>> callback){
        RetrofitManager.toSubscribe(ApiClient.getApiService().getOfflineCommentList(mechanism_id,class_id),
                new ProgressSubscriber<HttpResult<StudentComment>>(context, new RequestImpl<HttpResult<StudentComment>>() {
                    @Override
                    public void onNext(HttpResult<StudentComment> result) {
                        StudentComment data = result.getData();
                        if(commentArrayList==null){
                            if(data!=null){
                                commentArrayList = data.getLoginName();
                                if(commentArrayList.size()==0){
                                    callback.onSuccessResult(null);
                                }else{
                                    callback.onSuccessResult(commentArrayList);
                                }
                            }else{
                                callback.onSuccessResult(null);
                            }

                        }else {
                            if(data!=null){
                                // This empties the list handed out by the previous call before the
                                // new one replaces it. A reply without data skips this step, and
                                // the old list stays intact.
                                commentArrayList.clear();
                                commentArrayList = data.getLoginName();
                                if(commentArrayList.size()==0){
                                    callback.onSuccessResult(null);
                                }else{
                                    callback.onSuccessResult(commentArrayList);
                                }
                            }else{
                                callback.onSuccessResult(null);
                            }

                        }
                    }
                }));
    }

    /**
     * Any reply, whatever its code, is passed to onSuccessResult, so the caller must check the
     * result code itself.
     */
    public void submitCommentList(Context context, int app_user_id, String content, String student_id, int schedu_student_id, OnDataCallback<HttpResult> callback){
        RetrofitManager.toSubscribe(ApiClient.getApiService().commitCommentList(app_user_id,content,student_id,schedu_student_id),
                new ProgressSubscriber<HttpResult>(context, new RequestImpl<HttpResult>() {
                    @Override
                    public void onNext(HttpResult result) {
                        callback.onSuccessResult(result);
                    }
                }));
    }
}
