// Stand-in for NetEase AVChat's AVChatChannelInfo (not served by Maven): the room a createRoom made.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatChannelInfo {
}
