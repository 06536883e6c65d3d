/*
 * Keeps one process-wide instance that holds, per room id, the set of accounts granted speaking
 * permission, and relays room-control notifications to registered observers. Creating the instance
 * registers the notification observer, so nothing is relayed before the first getInstance call.
 * Each incoming notification is parsed for a room id and a command, then every registered observer
 * gets the callback for that command with the sender's account.
 */
package com.sybetra.music.training.yunXinSDK.help;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 房间成员缓存: 记录各房间有发言权限的成员, 并把收到的系统通知 (MsgHelper 发出) 分发给 MeetingControlObserver
 */
public class ChatRoomMemberCache {

    private static ChatRoomMemberCache instance;

    private final Map<String, Set<String>> permissionMembers = new HashMap<>();
    private final List<MeetingControlObserver> meetingControlObservers = new ArrayList<>();

    /**
     * Synchronized so two threads cannot each create an instance and register the notification
     * observer twice.
     */
    public static synchronized ChatRoomMemberCache getInstance() {
        if (instance == null) {
            instance = new ChatRoomMemberCache();
        }
        return instance;
    }

    private ChatRoomMemberCache() {
        // The true flag registers the observer, and it stays registered for the life of this
        // instance.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, true);
    }

    public void savePermissionMemberById(String roomId, String account) {
        // Empty or null ids are ignored, so no key or member is ever empty.
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(account)) {
            return;
        }
        Set<String> members = permissionMembers.get(roomId);
        if (members == null) {
            members = new HashSet<>();
            permissionMembers.put(roomId, members);
        }
        // Members are a set, so saving the same account twice leaves one entry.
        members.add(account);
    }

    public void clearRoomCache(String roomId) {
        // Drops the whole room entry; an unknown id does nothing.
        permissionMembers.remove(roomId);
    }

    public void registerMeetingControlObserver(MeetingControlObserver observer, boolean register) {
        if (register) {
            // Duplicates are skipped, so an observer registered twice is still called once per
            // event, and one unregister removes it.
            if (!meetingControlObservers.contains(observer)) {
                meetingControlObservers.add(observer);
            }
        } else {
            meetingControlObservers.remove(observer);
        }
    }

    private final Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification notification) {
            String roomId;
            int command;
            try {
                // Content that is not JSON, or that lacks either key, throws here and the
                // notification is dropped.
                JSONObject json = new JSONObject(notification.getContent());
                roomId = json.getString(MsgHelper.KEY_ROOM_ID);
                command = json.getInt(MsgHelper.KEY_COMMAND);
            } catch (JSONException e) {
                // 不是 MsgHelper 发出的通知
                return;
            }
            String account = notification.getFromAccount();
            // Iterates over a copy, so an observer may register or unregister from inside its
            // callback without a ConcurrentModificationException.
            for (MeetingControlObserver observer : new ArrayList<>(meetingControlObservers)) {
                // A command that matches none of the six values calls no observer.
                if (command == MeetingOptCommand.FCNNIMSystemNotificationCommandEnableActor.getValue()) {
                    observer.enableActor(roomId, account);
                } else if (command == MeetingOptCommand.FCNNIMSystemNotificationCommandDisableActor.getValue()) {
                    observer.disableActor(roomId, account);
                } else if (command == MeetingOptCommand.FCNNIMSystemNotificationCommandEnableAcceptAudio.getValue()) {
                    observer.enableAcceptAudio(roomId, account);
                } else if (command == MeetingOptCommand.FCNNIMSystemNotificationCommandDisableAcceptAudio.getValue()) {
                    observer.disableAcceptAudio(roomId, account);
                } else if (command == MeetingOptCommand.FCNNIMSystemNotificationCommandTypeNotifyList.getValue()) {
                    observer.teacherIntoRoom(roomId, account);
                } else if (command == MeetingOptCommand.FCNNIMSystemNotificationCommandRaiseHand.getValue()) {
                    observer.hangUpStudent(roomId, account);
                }
            }
        }
    };

    /**
     * 房间控制指令的回调
     */
    public interface MeetingControlObserver {
        void enableActor(String roomId, String account);

        void disableActor(String roomId, String account);

        void enableAcceptAudio(String roomId, String account);

        void disableAcceptAudio(String roomId, String account);

        void teacherIntoRoom(String roomId, String account);

        void hangUpStudent(String roomId, String account);
    }
}
