package com.sybetra.music.training.login.bean;

/**
 * 注册接口返回的数据; 注册结果只看 HttpResult 的 msg, 不读其中的字段.
 */
public class RegisterBean {
}
