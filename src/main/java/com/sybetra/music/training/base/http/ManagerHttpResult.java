/*
 * Carries the status fields shared by manager-side replies; subclasses cannot set these private
 * fields, so only reflection can fill them.
 */
package com.sybetra.music.training.base.http;

/**
 * 机构端接口返回格式: code, msg, success; 子类加上各自的数据字段.
 */
public class ManagerHttpResult {

    private int code;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }
}
