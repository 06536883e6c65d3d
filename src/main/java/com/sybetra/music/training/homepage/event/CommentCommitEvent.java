package com.sybetra.music.training.homepage.event;

/**
 * EventBus 消息: 一个动作名 (如 "提交", "delete", "weChatLogin").
 */
public class CommentCommitEvent {

    private String message;

    public CommentCommitEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
