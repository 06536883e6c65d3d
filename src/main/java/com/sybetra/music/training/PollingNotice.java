/*
 * Polls the server for teacher popup information on a timer and hands each non-null result to one
 * registered callback. The single instance is shared through getInstance: setCallBack supplies the
 * receiver, registered starts polling and unRegistered stops it.
 */
package com.sybetra.music.training;

import android.content.Context;
import android.widget.Toast;

import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.course.bean.TeacherPopupInfo;
import com.sybetra.music.training.course.module.CourseClassModule;
import com.sybetra.music.training.login.util.UserUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能：定时轮询教师弹窗信息
 */

public class PollingNotice {

    private static final PollingNotice ourInstance = new PollingNotice();
    private CallBack mCallBack;
    private Context mContext = TrainingApplication.getContext();
    private Timer mTimer;

    public static PollingNotice getInstance() {
        return ourInstance;
    }

    private PollingNotice() {
    }

    void registered() {
        mTimer = new Timer();
        // Runs first with no delay, then every 300000 ms (five minutes), on the Timer's own
        // background thread.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The selected mechanism and teacher ids are read from the stored user on each
                // tick, so a changed selection takes effect at the next poll.
                CourseClassModule.getTeacherPopupInfo(mContext, String.valueOf(UserUtils.getUser(mContext).getSelectMechanismId()), String.valueOf(UserUtils.getUser(mContext).getSelectTeacherId()), new OnDataCallback<TeacherPopupInfo.PopupInfoVoBean>() {
                    @Override
                    public void onSuccessResult(TeacherPopupInfo.PopupInfoVoBean result) {
                        if (result != null && mCallBack != null) {
                            mCallBack.success(result);
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        Toast.makeText(mContext, "服务器请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }, 0, 300000);
    }

    void unRegistered() {
        if (mTimer != null) {
            // A cancelled Timer cannot be reused, which is why registered creates a new one each
            // time.
            mTimer.cancel();
        }
    }

    void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    interface CallBack {
        void success(TeacherPopupInfo.PopupInfoVoBean popupInfo);
    }
}
