/*
 * Links the registration screen, which supplies phone, password and SMS code and can run a
 * countdown or close itself, to a presenter for the register and get-code clicks.
 */
package com.sybetra.music.training.login.contract;

import com.sybetra.music.training.base.BaseView;

public interface RegisterContract {

    interface View extends BaseView {

        String getPhoneNumber();

        String getInputPassword();

        String getInputCheckMsg();

        void countDownTime();

        void closeCurrentActivity();

    }

    interface Presenter {

        void onClickGoRegister();

        void onClickGetVerifyCode();

    }

}
