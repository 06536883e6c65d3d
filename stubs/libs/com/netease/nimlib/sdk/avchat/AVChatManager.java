// Stand-in for NetEase AVChat's AVChatManager (NIM v5 API, not served by Maven): rooms live in this process; no camera, microphone or media.
package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every outcome is reported on the main thread. Rooms are shared by all members in the process:
 * getInstance() is the logged-in NIM account, and new AVChatManager("other") is another member
 * (a test's second device). A room goes away when its last member leaves.
 */
public class AVChatManager {
    private static final Map<String, Room> rooms = new HashMap<>();
    private static AVChatManager instance;
    private static long lastChatId;

    private final String account;
    private final List<AVChatStateObserver> stateObservers = new ArrayList<>();
    private final List<Observer<AVChatControlEvent>> controlObservers = new ArrayList<>();

    private static class Room {
        final long chatId = ++lastChatId;
        final Map<String, AVChatManager> members = new LinkedHashMap<>();
    }

    public AVChatManager(String account) {
        this.account = account;
    }

    public static synchronized AVChatManager getInstance() {
        if (instance == null) instance = new AVChatManager(null);
        return instance;
    }

    private String account() {
        return account != null ? account : NIMClient.getCurrentAccount();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** 417 when the room already exists. */
    public void createRoom(final String roomName, String extra, final AVChatCallback<AVChatChannelInfo> callback) {
        post(() -> {
            if (rooms.containsKey(roomName)) {
                callback.onFailed(417);
            } else {
                rooms.put(roomName, new Room());
                callback.onSuccess(new AVChatChannelInfo());
            }
        });
    }

    /** 404 when nobody created the room. Joining a room again only reports success again. */
    public void joinRoom2(final String roomName, AVChatType type, final AVChatCallback<AVChatData> callback) {
        post(() -> {
            Room room = rooms.get(roomName);
            if (room == null) {
                callback.onFailed(404);
                return;
            }
            String me = account();
            boolean fresh = room.members.put(me, this) == null;
            callback.onSuccess(new AVChatData(room.chatId));
            if (!fresh) return;
            for (AVChatStateObserver o : new ArrayList<>(stateObservers)) {
                o.onJoinedChannel(200, null, null, 0);
                o.onCallEstablished();
            }
            for (AVChatManager other : new ArrayList<>(room.members.values())) {
                if (other == this) continue;
                for (AVChatStateObserver o : new ArrayList<>(stateObservers)) o.onUserJoined(other.account());
                for (AVChatStateObserver o : new ArrayList<>(other.stateObservers)) o.onUserJoined(me);
            }
        });
    }

    public void leaveRoom2(final String roomName, final AVChatCallback<Void> callback) {
        post(() -> {
            Room room = rooms.get(roomName);
            String me = account();
            boolean left = room != null && room.members.remove(me) != null;
            if (left) {
                if (room.members.isEmpty()) rooms.remove(roomName);
                for (AVChatManager other : new ArrayList<>(room.members.values())) {
                    for (AVChatStateObserver o : new ArrayList<>(other.stateObservers)) o.onUserLeave(me, 0);
                }
            }
            if (callback != null) {
                if (left) callback.onSuccess(null); else callback.onFailed(404);
            }
        });
    }

    /** Delivered to the other members of the room with this chat id, through observeControlNotification. */
    public void sendControlCommand(final long chatId, final byte command, final AVChatCallback<Void> callback) {
        post(() -> {
            String me = account();
            for (Room room : rooms.values()) {
                if (room.chatId != chatId || room.members.get(me) != this) continue;
                for (AVChatManager other : new ArrayList<>(room.members.values())) {
                    if (other == this) continue;
                    for (Observer<AVChatControlEvent> o : new ArrayList<>(other.controlObservers)) o.onEvent(new AVChatControlEvent(me, command));
                }
                if (callback != null) callback.onSuccess(null);
                return;
            }
            if (callback != null) callback.onFailed(404);
        });
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        if (register) stateObservers.add(observer); else stateObservers.remove(observer);
    }

    public void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register) {
        if (register) controlObservers.add(observer); else controlObservers.remove(observer);
    }

    public boolean setupLocalVideoRender(AVChatSurfaceViewRenderer render, boolean mirror, int scalingType) {
        // Always reports success without binding anything, while the SDK attaches the local camera
        // stream to the renderer.
        return true;
    }

    /** Binding fails for an account that is not in a room with this member; unbinding (null) always works. */
    public boolean setupRemoteVideoRender(String account, AVChatSurfaceViewRenderer render, boolean mirror, int scalingType) {
        if (render == null) return true;
        for (Room room : rooms.values()) {
            if (room.members.get(account()) == this && room.members.containsKey(account)) return true;
        }
        return false;
    }

    // Device switches: nothing is captured, sent or played in this process.
    public void setParameter(String key, Object value) {
    }

    public void enableRtc() {
    }

    public void disableRtc() {
    }

    public void enableVideo() {
    }

    public void disableVideo() {
    }

    public void setChannelProfile(int profile) {
    }

    public void setupVideoCapturer(AVChatCameraCapturer capturer) {
    }

    public void startVideoPreview() {
    }

    public void stopVideoPreview() {
    }

    public void muteLocalVideo(boolean mute) {
    }

    public void muteLocalAudio(boolean mute) {
    }

    public void setMicrophoneMute(boolean mute) {
    }

    public void muteRemoteAudio(String account, boolean mute) {
    }
}
