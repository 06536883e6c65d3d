/*
 * Builds a JSON payload from a room id, a numeric command and an optional list of accounts, and
 * sends it to a single account as a peer-to-peer custom notification through the NIM message
 * service. All callers share one lazily created instance. The method keeps no state between calls,
 * so calls need no particular order.
 */
package com.sybetra.music.training.yunXinSDK.help;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 发送系统通知 (点对点自定义通知), 内容为 {"room_id", "command", "data"} 的 JSON,
 * 由对方的 ChatRoomMemberCache 解析
 */
public class MsgHelper {
    /**
     * These keys are package-private, so other classes in this package can read and write the same
     * names.
     */
    static final String KEY_ROOM_ID = "room_id";
    static final String KEY_COMMAND = "command";
    static final String KEY_DATA = "data";

    private static MsgHelper instance;

    /**
     * The method is synchronized, so two threads that both see a null instance on first use cannot
     * each create one.
     */
    public static synchronized MsgHelper getInstance() {
        if (instance == null) {
            instance = new MsgHelper();
        }
        return instance;
    }

    private MsgHelper() {
    }

    /**
     * @param roomId   房间名
     * @param command  MeetingOptCommand 的数值
     * @param account  接收方云信账号
     * @param accounts 附带的账号列表, 可为 null
     */
    public void sendP2PCustomNotification(String roomId, int command, String account, List<String> accounts) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_ROOM_ID, roomId);
            json.put(KEY_COMMAND, command);
            // A null list leaves the data key out entirely rather than writing an empty array. For
            // example, room "r1", command 3 and null accounts give a payload with only room_id and
            // command.
            if (accounts != null) {
                json.put(KEY_DATA, new JSONArray(accounts));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // If the JSON cannot be built, the error is only printed and nothing is sent. The
            // caller gets no sign of the failure.
            return;
        }
        CustomNotification notification = new CustomNotification();
        // The receiver's account is the session id, and with the P2P session type the notification
        // goes to that one user only.
        notification.setSessionId(account);
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setContent(json.toString());
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);
    }
}
