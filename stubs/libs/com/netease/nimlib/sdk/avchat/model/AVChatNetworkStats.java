// Stand-in for NetEase AVChat's AVChatNetworkStats (not served by Maven).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNetworkStats {
}
