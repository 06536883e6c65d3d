// Stand-in for NetEase NIM's SessionTypeEnum (not served by Maven): only one-to-one sessions are used.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P
}
