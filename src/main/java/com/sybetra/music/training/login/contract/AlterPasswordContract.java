/*
 * Pairs a password-change screen, which supplies the new password typed twice, with a presenter
 * that handles its submit click.
 */
package com.sybetra.music.training.login.contract;

import com.sybetra.music.training.base.BaseView;

public interface AlterPasswordContract {

    interface View extends BaseView {

        String getInputPassword();

        String getInputConfirmPassword();

    }

    interface Presenter {

        void onClickSubmitPassword();

    }

}
