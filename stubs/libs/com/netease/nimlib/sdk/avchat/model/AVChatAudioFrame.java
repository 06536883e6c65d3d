// Stand-in for NetEase AVChat's AVChatAudioFrame (not served by Maven): no audio is captured here.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatAudioFrame {
}
