/*
 * Drives the three-step password recovery screen: check the phone number, request a verification
 * code and confirm one was entered, then encrypt the new password and submit it. The phone number
 * taken in step one is kept in a field and reused by the later steps, so onClickInputPhoneNext
 * must succeed first. The view supplies the input and shows steps, toasts and the countdown.
 */
package com.sybetra.music.training.login.presenter;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.RECheckUtils;
import com.sybetra.music.training.login.activity.ForgetPasswordActivity;
import com.sybetra.music.training.login.module.LoginModule;
import com.sybetra.music.training.login.util.CryptUtil;

/**
 * 找回密码的三步: 输入手机号, 获取并填写验证码, 设置新密码 (加密后与验证码一起提交).
 */
public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordActivity> {

    /**
     * Created in attach, so no click handler may run before the view is attached.
     */
    private LoginModule loginModule;

    /**
     * Set only in step one; the verify-code and save steps read it from here rather than from the
     * view.
     */
    private String phoneNumber;

    @Override
    public void attach(ForgetPasswordActivity view) {
        super.attach(view);
        loginModule = new LoginModule();
    }

    public void onClickInputPhoneNext() {
        phoneNumber = getView().getInputPhone();
        if (!RECheckUtils.checkPhoneLegal(phoneNumber)) {
            getView().showToast(getView().getString(R.string.login_phone_error));
            return;
        }
        // Moves to step two only for a phone number that RECheckUtils accepts; otherwise the user
        // stays on step one with an error toast.
        getView().showStep(2, phoneNumber);
    }

    public void onClickGetVerify() {
        // "forget" marks the purpose of the code request. The countdown starts only after the
        // server confirms the code was sent.
        loginModule.requestGetVerifyCode(getView(), phoneNumber, "forget", "", new OnDataCallback() {
            @Override
            public void onSuccessResult(Object data) {
                getView().showToast(getView().getString(R.string.login_check_code_send_success));
                getView().countDownTime();
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    public void onClickSendVerifyNext() {
        // Only emptiness is checked here; the server checks the code itself when the new password
        // is saved.
        if (getView().getInputVerify().length() == 0) {
            getView().showToast(getView().getString(R.string.login_hint_check_code_not_null));
            return;
        }
        getView().showStep(3, phoneNumber);
    }

    public void onClickSaveNewPassword() {
        String password = getView().getInputNewPassword();
        if (password.length() == 0) {
            getView().showToast(getView().getString(R.string.modify_password_new_password_not_null));
            return;
        }
        // The password is RSA-encrypted before sending. On success the server's message is shown
        // and the screen closes.
        loginModule.forgetPassword(getView(), CryptUtil.rsaEncrypt(password), phoneNumber, getView().getInputVerify(), new OnDataCallback() {
            @Override
            public void onSuccessResult(Object data) {
                getView().showToast(String.valueOf(data));
                getView().closeActivity();
            }

            @Override
            public void onError(String errMsg) {
                getView().showToast(errMsg);
            }
        });
    }
}
