// Stand-in for NetEase AVChat's AVChatControlEvent (not served by Maven): a control command from another room member.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatControlEvent {
    private final String account;
    private final byte command;

    public AVChatControlEvent(String account, byte command) {
        this.account = account;
        this.command = command;
    }

    public String getAccount() {
        return account;
    }

    public byte getControlCommand() {
        return command;
    }
}
