/*
 * Presenter for the call screen that sends chat ids, room entry and exit times, network quality
 * and class reminders to the server through AVChatMainModule and CourseModule. attach must run
 * before any other method, because it creates both modules and the other methods use them
 * directly. Most results are dropped: only network-send success and end-time updates are logged,
 * and the reminder reply is shown as a toast.
 */
package com.sybetra.music.training.yunXinSDK.activity;

import android.util.Log;

import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.course.CourseModule;
import com.jimmy.common.util.ToastUtils;

public class AVChatMainPresenter extends BasePresenter<AVChatMainContract.View> implements AVChatMainContract.Presenter {

    private AVChatMainModule avChatMainModule;
    private String TAG = "=== AVChatMainPresenter ===";
    private CourseModule courseModule;

    /**
     * Each attach builds fresh modules, replacing any left from an earlier attach.
     */
    @Override
    public void attach(AVChatMainContract.View view) {
        super.attach(view);
        avChatMainModule = new AVChatMainModule();
        courseModule = new CourseModule() ;
    }

    /**
     * 存储 chatId 至服务端
     * @param chatId chatId
     * @param voice_identity voice_identity
     */
    public void saveChatIdToServer(String chatId, String voice_identity ){
        avChatMainModule.saveChatId(chatId,voice_identity, new OnDataCallback<String>() {
            @Override
            public void onSuccessResult(String data) {

            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    /**
     * All four strings pass through unchanged, and nothing is reported back to the caller.
     */
    public void recordUserInAndOutRoomTime( final String userTimeType,final String userType,final String userId,final String room_num){

        avChatMainModule.recordUserInAndOutRoomTime(userTimeType,userType,userId,room_num, new OnDataCallback<String>() {
            @Override
            public void onSuccessResult(String data) {

            }

            @Override
            public void onError(String errMsg) {

            }
        });

    }

    /**
     *  发送网络状态给服务器
     */
    public void sendNetworkResult(String netStatusTea) {
        // On success the server's reply string is logged under this presenter's tag.
        avChatMainModule.sendNetworkQuality(netStatusTea, new OnDataCallback<String>() {
            @Override
            public void onSuccessResult(String data) {
                Log.d(TAG, "send----result " + data);
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    /**
     * Sends endTime through CourseModule.updateStartTime; both outcomes are only logged.
     */
    public void updateEndTime(final String userType , final String userName, final String room_num, String endTime) {

        courseModule.updateStartTime(userType, userName, room_num, endTime,new OnDataCallback<String>() {
            @Override
            public void onSuccessResult(String data) {
                Log.d(TAG, "更新进出房间时间success");
            }

            @Override
            public void onError(String errMsg) {
                Log.d(TAG, "更新进出房间时间error");
            }
        });
    }

    /**
     * 消息推送
     */
    public void classReminder(String mechanism_name, String teacherName, String courseName,
                              String startTime, String phoneMechanism, String phoneTeacher, String room_num) {

        courseModule.classReminder(mechanism_name, teacherName, courseName, startTime, phoneMechanism, phoneTeacher, room_num, new OnDataCallback<String>() {
            @Override
            public void onSuccessResult(String data) {
                // getView() must still return an attached view when the reply arrives, since its
                // context shows the toast. A null reply shows the text "null", because
                // String.valueOf turns null into that word.
                ToastUtils.showShortToast(getView().getContext(),String.valueOf(data));
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }
}
