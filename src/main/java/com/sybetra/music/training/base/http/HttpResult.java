/*
 * Holds one server reply with a payload typed by T; with no setters or constructor arguments, the
 * private fields can only be filled by reflection.
 */
package com.sybetra.music.training.base.http;

/**
 * 服务器统一返回格式: code (200 成功), msg, success, data.
 */
public class HttpResult<T> {

    private int code;
    private String msg;
    private boolean success;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }
}
