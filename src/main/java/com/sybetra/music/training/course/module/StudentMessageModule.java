/*
 * Loads the sign-in list for a session and submits a student sign-in through RetrofitManager with
 * a progress subscriber. The loaded list is kept in one field that each reply replaces. Results
 * reach the caller through an OnDataCallback.
 */
package com.sybetra.music.training.course.module;

import android.content.Context;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.course.bean.StudentSigninMessage;

import java.util.ArrayList;

public class StudentMessageModule {

    /**
     * Latest sign-in list handed to the caller. It stays null until a reply with data arrives.
     */
    private ArrayList<StudentSigninMessage> arrayList;

    /**
     * Unlike the sibling in SelectStudentModule, a reply without data still calls back, with null.
     */
    public void getStudentSigninMessage(final Context context, String meshanismId, String practiceId, String teacherId, OnDataCallback<ArrayList<StudentSigninMessage>> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().studentSigninList(meshanismId, practiceId, teacherId),
                new ProgressSubscriber<HttpResult<StudentSigninMessage>>(context, new RequestImpl<HttpResult<StudentSigninMessage>>() {


                    @Override
                    public void onNext(HttpResult<StudentSigninMessage> result) {
                        StudentSigninMessage studentSigninMessage = result.getData();
                        if (arrayList == null) {
                            if (studentSigninMessage != null) {
                                arrayList = studentSigninMessage.getSignInList();
                                callback.onSuccessResult(arrayList);
                            } else {
                                callback.onSuccessResult(null);
                            }

                        } else {
                            // This clear runs before the data check. A reply without data
                            // therefore empties the list the caller already holds and then reports
                            // null, while arrayList keeps pointing at the emptied list.
                            arrayList.clear();
                            if (studentSigninMessage != null) {
                                arrayList = studentSigninMessage.getSignInList();
                                callback.onSuccessResult(arrayList);
                            } else {
                                callback.onSuccessResult(null);
                            }
                        }


                    }

                }));
    }


    /**
     * Sends the sign-in with the image references as one string. A null reply calls neither
     * onSuccessResult nor onError.
     */
    public void StudentSignin(Context context, String meshanismId, String practiceId, String teacherId, String imgs, OnDataCallback<HttpResult> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().studentSignin(meshanismId, practiceId, teacherId, imgs),
                new ProgressSubscriber<HttpResult>(context, new RequestImpl<HttpResult>() {
                    @Override
                    public void onNext(HttpResult result) {

                        if(result!=null){
                            // Only code 200 is success; any other code passes the server message
                            // to onError.
                            if(result.getCode()==200){
                                callback.onSuccessResult(result);
                            }else{
                                callback.onError(result.getMsg());
                            }

                        }

                    }
                }));
    }


}
