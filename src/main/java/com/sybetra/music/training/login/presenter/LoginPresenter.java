/*
 * Drives the login screen: checks the phone number, requests SMS codes and logs in through
 * LoginModule by code, password or WeChat. Both login paths end in dealData, which saves the long
 * token and a platform flag. It then either asks the view to choose an identity or saves the user
 * as a student, fills LoginHelper's user bean and opens MainActivity. attach must run first,
 * because it creates the modules.
 */
package com.sybetra.music.training.login.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.FastClickUtil;
import com.sybetra.music.training.base.utils.RECheckUtils;
import com.sybetra.music.training.base.utils.SharedPreferencesUtils;
import com.sybetra.music.training.login.LoginHelper;
import com.sybetra.music.training.login.activity.ForgetPasswordActivity;
import com.sybetra.music.training.login.activity.RegisterActivity;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.contract.LoginContract;
import com.sybetra.music.training.login.module.LoginModule;
import com.sybetra.music.training.login.module.ManagerLoginModule;
import com.sybetra.music.training.login.util.CryptUtil;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.yunXinSDK.util.VideoUtil;
import com.jimmy.common.util.ToastUtils;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    private LoginModule loginModule;
    private ManagerLoginModule managerLoginModule;


    @Override
    public void attach(LoginContract.View view) {
        super.attach(view);
        loginModule = new LoginModule();
        managerLoginModule = new ManagerLoginModule();
    }

    @Override
    public void onClickLogin() {
        //快速点击过滤
        if (FastClickUtil.isFastClick()) {
            return;
        }
        final String userName = getView().getInputUserName();
        // The password field carries the SMS verification code, or the password in password mode
        // (typeChoose 0, kept by the login screen).
        final String verifyCode = getView().getInputPassword();
        // A missing preference defaults to 1, so without a stored choice the input is treated as
        // an SMS code.
        final boolean passwordMode = (int) SharedPreferencesUtils.getParam(getView().getContext(), "typeChoose", 1) == 0;

        if (!RECheckUtils.checkPhoneLegal(userName)) {
            //手机号格式错误
            getView().showToast(getView().getContext().getString(R.string.login_phone_error));
            return;
        }
        // After the user name come an empty string, the code and the encrypted password, and
        // exactly one of the last two is filled. Code "123456" gives ("", "123456", ""); password
        // "pw" gives ("", "", rsaEncrypt("pw")).
        loginModule.loginModuleInfos(getView().getContext(), userName, "", passwordMode ? "" : verifyCode,
                passwordMode ? CryptUtil.rsaEncrypt(verifyCode) : "", new OnDataCallback<User>() {
            @Override
            public void onSuccessResult(User data) {
                // Platform "1" marks a phone-number login in the saved preferences.
                dealData(data, "1");
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    @Override
    public void onClickGoRegister() {
        getView().actionStartActivity(RegisterActivity.class);
    }

    @Override
    public void onClickForgetPassword() {
        getView().actionStartActivity(ForgetPasswordActivity.class);
    }

    @Override
    public void onClickCheckImg() {
        final String phoneNumber = getView().getInputUserName();
        if (!RECheckUtils.checkPhoneLegal(phoneNumber)) {
            //手机号格式错误
            getView().showToast(getView().getContext().getString(R.string.login_phone_error));
            return;
        }
        // The purpose is sent as "login" with an empty identity. The countdown starts only on
        // success, so a failed request starts none.
        loginModule.requestGetVerifyCode(getView().getContext(), phoneNumber, "login", "", new OnDataCallback() {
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

    /**
     * Set before each WeChat login request and read by dealData. A phone login leaves it
     * unchanged, so dealData uses it only when the platform is "0".
     */
    private String heagImag;

    @Override
    public void onClickWxLogin(Map<String, String> result) {
        final Context context = getView().getContext();
        heagImag = result.get("iconurl");
        loginModule.weChatLogin(context, result.get("iconurl"), result.get("name"), result.get("openid"), result.get("unionid"), new OnDataCallback<User>() {
            @Override
            public void onSuccessResult(User data) {
                dealData(data, "0");
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.showToast(context, errMsg);
            }
        });
    }

    /**
     * platform = 0 微信登录
     */
    private void dealData(User result, String platform) {
        // The user record kept is the nested detail object; only the bind-phone value is read from
        // the outer result.
        User user=result.getUserDetailMessage();
        /**
         * 保存长token
         */
        UserUtils.saveLongToken(getView().getContext(), user.getSsltoken());
        if (!TextUtils.isEmpty(platform) && "0".equals(platform)) {
            SharedPreferencesUtils.setParam(getView().getContext(), "platform", "0");
            user.setHeadimg(heagImag);
        } else {
            SharedPreferencesUtils.setParam(getView().getContext(), "platform", "1");
        }
        // With several identities the view's dialog takes over, and nothing more is saved or
        // opened here.
        if (user.isMultipleFlag()) {
            getView().showChoseIdentifyDialog(user);
        } else {
            String identity = "student";
            user.setIdentity(identity);
            user.setBindPhone(result.getBindPhone());
            UserUtils.saveUser(getView().getContext(), user);
            // Marks the session online and copies identity, id, names and bind-phone into
            // LoginHelper's user bean before MainActivity is started.
            LoginHelper.getInstance().setOnline(true);
            LoginHelper.getInstance().getUserBean().setIdentity(identity);
            LoginHelper.getInstance().getUserBean().setId(user.getId());
            LoginHelper.getInstance().getUserBean().setName(user.getName());
            LoginHelper.getInstance().getUserBean().setLogin_name(user.getLogin_name());
            LoginHelper.getInstance().getUserBean().setBindPhone(user.getBindPhone());
            LoginHelper.getInstance().getUserBean().setNickName(user.getNickName());
            //关闭页面, 跳转至主页,
            Intent intent = new Intent(getView().getContext(), MainActivity.class);
            // CLEAR_TOP drops activities above an existing MainActivity, and NEW_TASK allows the
            // start from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            getView().getContext().startActivity(intent);
            VideoUtil.initNet(getView().getContext());
            getView().closeActivity();
        }
    }
}
