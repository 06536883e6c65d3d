package com.sybetra.music.training.application.bean;

/**
 * @desc: 应用界面原生界面指向
 */
public class NativeConstant {
    /**
     * Values for ApplicationBean.nativeId, used only when the entry's type is 0.
     */
    public static final int FOUND = 0; //发现界面
    public static final int RESERVE_HALL = 1; //休息室
    public static final int HOT_SPOT = 2; //热点
}
