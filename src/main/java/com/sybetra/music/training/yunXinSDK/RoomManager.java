/*
 * Wraps NIM audio and video room setup. roomCreate asks the AVChat manager to create a named
 * channel and reports the outcome through a VideoUtil.RoomCreate listener. joinRoom2 opens the
 * main call screen with the course, room and participant data. One shared instance serves both.
 */
package com.sybetra.music.training.yunXinSDK;

import android.content.Context;
import android.util.Log;

import com.sybetra.music.training.yunXinSDK.activity.AVChatMainActivity;
import com.sybetra.music.training.yunXinSDK.util.VideoUtil;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;

import java.util.ArrayList;
import java.util.Map;

public class RoomManager {

    private static final String TAG = "=== RoomManager ===";
    private static RoomManager roomManagerInstance = null;

    public static RoomManager getInstance(){
        if (roomManagerInstance == null){
            roomManagerInstance = new RoomManager();
        }
        return roomManagerInstance;
    }

    private RoomManager() {
    }

    /**
     * roomCreate must be non-null. Each outcome maps to one listener method: success calls
     * createOK, a server refusal calls createErr with its code, and a thrown error calls
     * createException.
     */
    public void roomCreate(String channelName, String extra, final VideoUtil.RoomCreate roomCreate){
        AVChatManager.getInstance().createRoom(channelName, extra, new AVChatCallback<AVChatChannelInfo>() {
            @Override
            public void onSuccess(AVChatChannelInfo avChatChannelInfo) {
                Log.i(TAG, " 房间创建成功 onFailed: code = " );
                roomCreate.createOK();
            }


            @Override
            public void onFailed(int code) {
                Log.i(TAG, " 房间创建异常 onFailed: code = " + code);
                roomCreate.createErr(code);
            }

            @Override
            public void onException(Throwable exception) {
                Log.i(TAG, "房间创建 onException: " + exception.getMessage());
                roomCreate.createException();
            }
        });
    }

    /**
     * Does nothing when courseName is null; otherwise every argument goes unchanged to
     * AVChatMainActivity.startActivity.
     */
    public void joinRoom2(Context context, boolean receivedCall, String courseName, String room_num, String user_type, ArrayList<Map> studentList, ArrayList<Map> teacherList, String course_id_string){
        		if (courseName != null) {

			AVChatMainActivity.startActivity(context, receivedCall, courseName, room_num, user_type, studentList, teacherList, course_id_string);
		}
    }

}
