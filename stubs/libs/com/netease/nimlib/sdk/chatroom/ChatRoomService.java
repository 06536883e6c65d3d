// Stand-in for NetEase NIM's ChatRoomService (not served by Maven).
package com.netease.nimlib.sdk.chatroom;

public class ChatRoomService {
    /** No chat room is ever entered in this process, so there is nothing to leave. */
    public void exitChatRoom(String roomId) {
    }
}
