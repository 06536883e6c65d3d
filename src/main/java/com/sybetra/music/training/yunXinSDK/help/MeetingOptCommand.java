/*
 * Gives each notification command a fixed integer code, read through getValue. The codes run 1–3,
 * 10–15 and 20, so ordinal() never equals the code, and any lookup must go by getValue.
 */
package com.sybetra.music.training.yunXinSDK.help;

/**
 * 系统通知指令及其数值
 */

public enum MeetingOptCommand {

    FCNNIMSystemNotificationCommandNotifyActorsList(1),


    FCNNIMSystemNotificationCommandAskForActors(2),


    FCNNIMSystemNotificationCommandActorReply(3),


    FCNNIMSystemNotificationCommandRaiseHand(10),


    FCNNIMSystemNotificationCommandCancelRaiseHand(11),


    FCNNIMSystemNotificationCommandEnableActor(12),

    FCNNIMSystemNotificationCommandDisableActor(13),


    FCNNIMSystemNotificationCommandEnableAcceptAudio(14),


    FCNNIMSystemNotificationCommandDisableAcceptAudio(15),


    FCNNIMSystemNotificationCommandTypeNotifyList(20),

    ;

    private int value;

    MeetingOptCommand(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
