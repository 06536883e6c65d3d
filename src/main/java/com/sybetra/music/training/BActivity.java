/*
 * Base activity that shows class-status dialogs for teacher users from two sources: a local
 * broadcast with action ACTION_DEDUCTION_NOTICE_DIALOG, and the PollingNotice callback. onCreate
 * registers the receiver and sets this activity as the polling callback, and onDestroy unregisters
 * the receiver. Both paths hand the popup data to a new DialogUtils.
 */
package com.sybetra.music.training;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.sybetra.music.training.course.bean.TeacherPopupInfo;
import com.sybetra.music.training.login.util.UserUtils;

public abstract class BActivity extends AppCompatActivity implements  PollingNotice.CallBack {
    /**
     * Held so onDestroy can unregister the same receiver that showDialog registered; each
     * showDialog call replaces it.
     */
    BroadcastReceiver broadcastReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showDialog();
        PollingNotice.getInstance().setCallBack(this);
    }


    public void showDialog(){
        //通过IntentFilter来制定要接受的广播
        IntentFilter intentFilter = new IntentFilter();
        //指定过滤器IntentFilter中的 action 是  ACTION_DEDUCTION_NOTICE_DIALOG
        intentFilter.addAction("ACTION_DEDUCTION_NOTICE_DIALOG");
        /**
         * 指定广播接收器对象broadcastReceiver并注册它
         */
        broadcastReceiver = new BroadcastReceiver() {
                //接受广播时的回调方法 onReceive
            @Override
            public void onReceive(Context context, Intent intent) {
                // 若得到的action是正要过滤的action
                if(!TextUtils.isEmpty(UserUtils.getUser(BActivity.this).getIdentity())){
                    // The dialog appears only when the stored user's identity is exactly teacher
                    // and the intent carries a non-null PopupInfoVoBean extra; anything else is
                    // ignored silently.
                    if("teacher".equals(UserUtils.getUser(BActivity.this).getIdentity())){
                        if(intent.getAction().equals("ACTION_DEDUCTION_NOTICE_DIALOG")) {
                                // 弹出扣课提示框
                            TeacherPopupInfo.PopupInfoVoBean popupInfoVoBean = (TeacherPopupInfo.PopupInfoVoBean) intent.getSerializableExtra("PopupInfoVoBean");
                            if (popupInfoVoBean != null) {
                                new DialogUtils(BActivity.this).dialogProp(popupInfoVoBean);
                            }
                        }
                    }
                }

            }
        };

        /**
         * 动态注册广播接收器（应用内广播，其他应用发不进来）
         */
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
    }



    @Override
    public void success(TeacherPopupInfo.PopupInfoVoBean teacherPopupInfo) {
        // Unlike the broadcast path, this callback makes no identity or null check before building
        // the dialog.
        new DialogUtils(BActivity.this).dialogProp(teacherPopupInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消广播注册
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }
}
