/*
 * Submits teacher comments with images and loads existing course comments through RetrofitManager
 * with a progress subscriber. A reply with code 200 goes to the callback, and any other code is
 * shown as a toast on the caller's Context. The caller's onError is never called from here, and no
 * state is kept between calls.
 */
package com.sybetra.music.training.course.module;

import android.content.Context;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.course.bean.CourseCommentBean;
import com.jimmy.common.util.ToastUtils;

import java.util.Map;

import okhttp3.RequestBody;

public class TeacherCommentModule {

    /**
     * The service call takes the arguments in a different order from this method: imgs goes
     * fourth, then commentid, then student_comment, and schedu_id goes last. Keep that order when
     * either signature changes.
     */
    public void submitCommentList(final Context context, int schedu_student_id, int student_id, int teacher_id, String student_comment, int commentid, String schedu_id, Map<String, RequestBody> imgs, OnDataCallback<HttpResult> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().submitTeacherComment(schedu_student_id, student_id, teacher_id, imgs, commentid, student_comment, schedu_id),
                new ProgressSubscriber<HttpResult>(context, new RequestImpl<HttpResult>() {
                    @Override
                    public void onNext(HttpResult result) {

                        // For codes other than 200, only a toast shows the server message, so a
                        // failed submit gives the caller no callback.
                        if (result != null && result.getCode() == 200) {
                            callback.onSuccessResult(result);
                        } else {
                            ToastUtils.showToast(context,result.getMsg());
                        }


                    }
                }));
    }


    /**
     * Passes the whole HttpResult wrapper, not just the comment bean, so the caller reads the data
     * from it.
     */
    public void getAllComment(final Context context,int class_students_id, int student_id, String schedu_id, OnDataCallback<HttpResult<CourseCommentBean>> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().courseComment(class_students_id, student_id, schedu_id),
                new ProgressSubscriber<HttpResult<CourseCommentBean>>(context, new RequestImpl<HttpResult<CourseCommentBean>>() {
                    @Override
                    public void onNext(HttpResult<CourseCommentBean> result) {

                        if (result != null && result.getCode() == 200) {
                            callback.onSuccessResult(result);
                        } else {
                            ToastUtils.showToast(context,result.getMsg());
                        }


                    }
                }));
    }


    /**
     * Posts to the teacherComment endpoint. Unlike submitCommentList, it takes teacher_id as a
     * String and adds the schedu int, and the images go last. Failures are handled the same way,
     * with a toast and no callback.
     */
    public void submitTeacherComment(final Context context, int schedu_student_id, int comment_id, String teacher_id, String student_comment, String schedu_id, int schedu, Map<String, RequestBody> imgs, OnDataCallback<HttpResult> callback){
        RetrofitManager.toSubscribe(ApiClient.getApiService().teacherComment(schedu_student_id,comment_id,teacher_id,student_comment,schedu_id,schedu,imgs),
                new ProgressSubscriber<HttpResult>(context, new RequestImpl<HttpResult>() {
                    @Override
                    public void onNext(HttpResult result) {

                        if (result != null && result.getCode() == 200) {
                            callback.onSuccessResult(result);
                        } else {
                            ToastUtils.showToast(context,result.getMsg());
                        }


                    }
                }));

    }

}
