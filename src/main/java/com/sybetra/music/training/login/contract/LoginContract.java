/*
 * Links the login screen to its presenter. The view supplies the phone and the password-or-code
 * input and can show a countdown or an identity-choice dialog; the presenter handles login, code,
 * WeChat and navigation clicks.
 */
package com.sybetra.music.training.login.contract;

import com.sybetra.music.training.base.BaseView;
import com.sybetra.music.training.login.bean.User;

import java.util.Map;

public interface LoginContract {

    interface View extends BaseView {

        String getInputUserName();

        String getInputPassword();

        void countDownTime();

        void showChoseIdentifyDialog(User data);

    }

    interface Presenter {

        void onClickLogin();

        void onClickGoRegister();

        void onClickForgetPassword();

        void onClickCheckImg();

        void onClickWxLogin(Map<String, String> result);

    }

}
