/*
 * Handles the registration screen's two actions: registering a student or teacher, and requesting
 * the SMS code. Both first call getRegisterMsg, which refreshes the trimmed phone, password and
 * code fields from the view. The registerType preference is read on each click and picks the
 * student or teacher path. The password is RSA-encrypted before RegisterModule sends it.
 */
package com.sybetra.music.training.login.presenter;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.RECheckUtils;
import com.sybetra.music.training.base.utils.SharedPreferencesUtils;
import com.sybetra.music.training.login.contract.RegisterContract;
import com.sybetra.music.training.login.module.LoginModule;
import com.sybetra.music.training.login.module.RegisterModule;
import com.sybetra.music.training.login.util.CryptUtil;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    private LoginModule loginModule;
    private RegisterModule registerModule;

    /**
     * These three fields are written only by getRegisterMsg and are read right after it within the
     * same click.
     */
    private String passWord;

    private String phoneNumber;

    private String verifyCode;

    @Override
    public void attach(RegisterContract.View view) {
        super.attach(view);
        loginModule = new LoginModule();
        registerModule = new RegisterModule();
    }

    @Override
    public void onClickGoRegister() {
        getRegisterMsg();
        // Emptiness is checked after trimming, so input of only spaces counts as empty and gets
        // the not-null message before any phone check.
        if (phoneNumber.length() == 0 || passWord.length() == 0 || verifyCode.length() == 0) {
            getView().showToast(getView().getContext().getString(R.string.register_data_not_null));
            return;
        }
        if (!RECheckUtils.checkPhoneLegal(phoneNumber)) {
            //手机号格式错误
            getView().showToast(getView().getContext().getString(R.string.login_phone_error));
            return;
        }
        // A missing preference defaults to 0, the student path; every other value, not just 1,
        // takes the teacher branch.
        int registerType = (int) SharedPreferencesUtils.getParam(getView().getContext(), "registerType", 0);
        if (registerType == 0) {//学生注册
            //经过加密后传输给网络
            String encryptPwd = CryptUtil.rsaEncrypt(passWord);
            registerModule.studentRegisterModuleInfo(getView().getContext(), phoneNumber, encryptPwd, verifyCode, new OnDataCallback() {
                @Override
                public void onSuccessResult(Object data) {
                    // Closes on the module's success callback.
                    getView().closeCurrentActivity();
                }

                @Override
                public void onError(String errMsg) {

                }
            });
        } else {//老师注册
            String encryptPwd = CryptUtil.rsaEncrypt(passWord);
            // RegisterModule toasts failures and never calls onError, so the screen stays open
            // when registration fails.
            registerModule.teacherRegisterModuleInfo(getView().getContext(), phoneNumber, encryptPwd, verifyCode, new OnDataCallback() {
                @Override
                public void onSuccessResult(Object data) {
                    getView().closeCurrentActivity();
                }

                @Override
                public void onError(String errMsg) {

                }
            });
        }
    }


    @Override
    public void onClickGetVerifyCode() {
        getRegisterMsg();
        if (!RECheckUtils.checkPhoneLegal(phoneNumber)) {
            //手机号格式错误
            getView().showToast(getView().getContext().getString(R.string.login_phone_error));
            return;
        }
        // Type 0 sends "student", 1 sends "teacher", and any other value sends an empty identity
        // flag.
        String identifyFlag="";
        int registerType=(int) SharedPreferencesUtils.getParam(getView().getContext(),"registerType",0);
        if(registerType==0){//学生注册
             identifyFlag="student";
        }else if(registerType==1){
            identifyFlag="teacher";
        }
        // Unlike registering, no empty-field check runs first; only the phone format gates the
        // request, which is sent with purpose "register".
        loginModule.requestGetVerifyCode(getView().getContext(), phoneNumber, "register", identifyFlag, new OnDataCallback() {
            @Override
            public void onSuccessResult(Object data) {
                //发送验证码成功
                getView().showToast(getView().getContext().getString(R.string.login_check_code_send_success));
                getView().countDownTime();
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }


    public void getRegisterMsg() {
        // Trimming strips surrounding spaces, so "  abc " becomes "abc" for both the empty checks
        // and the request.
        passWord = getView().getInputPassword().trim();
        phoneNumber = getView().getPhoneNumber().trim();
        verifyCode = getView().getInputCheckMsg().trim();
    }
}
