/*
 * Drives the student sign-in screen for the view that implements StudentMessageContract.View. It
 * loads the sign-in list for a mechanism, practice and teacher, and it submits sign-ins. attach
 * creates the StudentMessageModule and setId stores the three ids; both must run before any
 * request, because every request reads them. Teachers sign in with two taps: the first puts the
 * view into selection mode, and the second sends the students chosen in the view's map once the
 * label reads "完成". Any other identity signs in at once with only its own id.
 */
package com.sybetra.music.training.course.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.course.bean.StudentSigninMessage;
import com.sybetra.music.training.course.module.StudentMessageModule;
import com.sybetra.music.training.login.LoginHelper;
import com.jimmy.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StudengMessagePresenter extends BasePresenter<StudentMessageContract.View> implements StudentMessageContract.Presenter{
    /**
     * These ids are null until setId runs, and the same three values go into every sign-in
     * request.
     */
    private String meshanismId,practiceId,teacherId;

    private StudentMessageModule studentMessageModule;

    @Override
    public void attach(StudentMessageContract.View baseView) {
        super.attach(baseView);
        studentMessageModule=new StudentMessageModule();
    }

    @Override
    public void createItemClickListener(RecyclerView recyclerView) {
        super.createItemClickListener(recyclerView);
    }

    @Override
    public void deAttach() {
        super.deAttach();
    }

    @Override
    public StudentMessageContract.View getView() {
        return super.getView();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {
        super.onItemClick(vh, position);
    }

    @Override
    public void onClickBack() {
        getView().closeActivity();
    }

    /**
     * Becomes true once a teacher's first tap has asked the view to enter selection mode.
     */
    private boolean isFirstClick=false;

    @Override
    public void onclickSignin() {
        if (LoginHelper.getInstance().getUserBean().getIdentity().equals("teacher")){
            String text= getView().getSigninText();
            // A label that still reads "签到" resets the flag, so that tap asks for selection mode
            // again. This happens, for example, when the view refused an empty student list and
            // left the label unchanged.
            if (!TextUtils.isEmpty(text)&&text.equals("签到"))
                isFirstClick=false;
            if (!isFirstClick){
                getView().setSigninText();
                isFirstClick=true;
            }else{
                // On the second tap, the sign-in is sent only when the label reads "完成"; any other
                // text makes the tap do nothing.
                if (!TextUtils.isEmpty(text)&&text.equals("完成")) {
                    singIn();
                }
            }
        }else {
            singIn();
        }

    }

    public  void singIn(){
        if (LoginHelper.getInstance().getUserBean().getIdentity().equals("teacher")){
            // A null or empty selection from the view never reaches the module; the teacher is
            // asked to choose students instead.
            if (getView().getMap() != null&&getView().getMap().size()>0){
                map= getView().getMap();
                // The selection is serialized with fastjson and sent as the sign-in payload
                // together with the stored ids.
                String json=JSON.toJSONString(map);
                studentMessageModule.StudentSignin( getView().getContext(), meshanismId, practiceId, teacherId, json, new OnDataCallback<HttpResult>() {
                    @Override
                    public void onSuccessResult(HttpResult data) {
                        // Unlike the student branch, success here only shows a toast and does not
                        // ask the view to reload.
                        ToastUtils.showToast(getView().getContext(),"签到成功");

                    }

                    @Override
                    public void onError(String errMsg) {

                        ToastUtils.showToast(getView().getContext(),errMsg);
                    }
                });
            }else {
                ToastUtils.showToast(getView().getContext(),"请选择签到学生");
            }
        }else {
            // A student's payload is a one-entry map from the user's own id to "0". This local map
            // hides the field of the same name.
            Map<String,String>map=new HashMap<>();
            map.put(LoginHelper.getInstance().getUserBean().getId(),"0");
            String json=JSON.toJSONString(map);
            studentMessageModule.StudentSignin(getView().getContext(), meshanismId, practiceId, teacherId, json, new OnDataCallback<HttpResult>() {
                @Override
                public void onSuccessResult(HttpResult data) {
                    ToastUtils.showToast(getView().getContext(),"签到成功");
                    getView().refreshUI();
                }

                @Override
                public void onError(String errMsg) {
                    ToastUtils.showToast(getView().getContext(),errMsg);
                }
            });
        }
    }

    private Map<String,String>map=new HashMap<>();
    /**
     * Builds an object-literal string rather than strict JSON: keys are unquoted, values are
     * single-quoted, and the key "class" is skipped. For t=true and {a=1}, the loop gives
     * "{success:true,a : '1',"; the trailing comma is then deleted and "}" is added, giving
     * "{success:true,a : '1'}". A map that holds only "class" gives "{success:true}", because the
     * comma after success is the one deleted.
     */
    public static String  toJson(boolean t,Map<String,String> jsonMap) {//取出Map中的key和value进行拼接
        StringBuffer buffer = new StringBuffer();
        if (t) {
            buffer.append("{success:true");
        } else {
            buffer.append("{success:false");
        }
        if(jsonMap.size() > 0) {
            buffer.append(",");
            for (String key : jsonMap.keySet()) {
                if (key.equals("class")) {
                    continue;
                }
                String value = jsonMap.get(key);
                buffer.append(key + " : " + "'" + value + "',");
            }
            buffer.deleteCharAt(buffer.length() - 1);
        }

        buffer.append("}");
        return buffer.toString();
    }


    @Override
    public void getStudentSigninMessage(Context context, String meshanismId, String practiceId, String teacherId) {
        studentMessageModule.getStudentSigninMessage(context, meshanismId, practiceId, teacherId, new OnDataCallback<ArrayList<StudentSigninMessage>>() {
            @Override
            public void onSuccessResult(ArrayList<StudentSigninMessage> list) {
                // A null list is passed on as null, and the view then shows its own emptied list.
                if (list!=null){
                    getView().UpdateStudentUI(list);
                }else{
                    getView().UpdateStudentUI(null);
                }

            }

            // Load errors are dropped, so the view keeps whatever it already shows.
            @Override
            public void onError(String errMsg) {

            }
        });
    }

    @Override
    public void setId(String meshanismId, String practiceId, String teacherId) {
        this.meshanismId=meshanismId;
        this.practiceId=practiceId;
        this.teacherId=teacherId;
    }
}
