/*
 * Loads the students of a class session, loads who has signed in, and submits a selection, passing
 * each request to a SelectStudentModule and handing the results to the attached view. The module
 * is created in attach, so every request method needs attach to have run first. A successful
 * commit closes the screen, and a failed one shows the error text as a toast.
 */
package com.sybetra.music.training.course.presenter;

import android.content.Context;

import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.course.bean.StudentSigninMessage;
import com.sybetra.music.training.course.contract.SelectStudentContract;
import com.sybetra.music.training.course.module.SelectStudentModule;
import com.jimmy.common.util.ToastUtils;

import java.util.ArrayList;

/**
 * 选择学生Presenter
 */
public class SelectStudentPresenter extends BasePresenter<SelectStudentContract.View> implements SelectStudentContract.Presenter{

    private SelectStudentModule selectStudentModule;
    /**
     * Reused buffer for the filtered list in the "del" case. The view receives this same instance,
     * so the next load clears what the view was given.
     */
    private ArrayList<StudentSigninMessage> mlist = new ArrayList<>();

    @Override
    public void onClickBack() {
        getView().closeActivity();
    }

    @Override
    public void getAllStudent(Context context, String meshanismId, String practiceId,final String flsg) {
        selectStudentModule.getAllStudentMessage(getView().getContext(), meshanismId, practiceId, new OnDataCallback<ArrayList<StudentSigninMessage>>() {
            @Override
            public void onSuccessResult(ArrayList<StudentSigninMessage> data) {
                if (mlist != null&&mlist.size()>0){
                    mlist.clear();
                }
                if (flsg.equals("del")){
                    for (int i=0;i<data.size();i++){
                        if (data.get(i).getStudentSelectState().equals("1")){
                            mlist.add(data.get(i));
                        }
                    }
                    getView().updateStudentList(mlist);
                }else {
                    getView().updateStudentList(data);
                }
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    @Override
    public void getSigninStudentList(Context context, String meshanismId, String practiceId,String teacherId) {
        selectStudentModule.getStudentSigninMessage(context, meshanismId, practiceId, teacherId, new OnDataCallback<ArrayList<StudentSigninMessage>>() {
            @Override
            public void onSuccessResult(ArrayList<StudentSigninMessage> data) {
                getView().updateSigninStudent(data);
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    @Override
    public void commitStudent(Context context, String meshanismId, String practiceId, String teacherId, String map) {
        selectStudentModule.commitStudent(context, meshanismId, practiceId, teacherId, map, new OnDataCallback<HttpResult>() {
            @Override
            public void onSuccessResult(HttpResult data) {
                getView().closeActivity();
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.showToast(getView().getContext(),errMsg);
            }
        });
    }

    @Override
    public void attach(SelectStudentContract.View view) {
        super.attach(view);
        selectStudentModule = new SelectStudentModule();
    }
}
