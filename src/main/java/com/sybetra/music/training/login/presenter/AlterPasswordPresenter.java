/*
 * Validates a new password typed twice, encrypts it with CryptUtil.rsaEncrypt and asks LoginModule
 * to update it for the stored user's phone and identity. attach must run before a submit, because
 * it creates the module the submit uses. On success the server's message is shown and the screen
 * closes.
 */
package com.sybetra.music.training.login.presenter;

import android.content.Context;
import android.util.Log;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.login.contract.AlterPasswordContract;
import com.sybetra.music.training.login.module.LoginModule;
import com.sybetra.music.training.login.util.CryptUtil;
import com.sybetra.music.training.login.util.UserUtils;

public class AlterPasswordPresenter extends BasePresenter<AlterPasswordContract.View> implements AlterPasswordContract.Presenter {

    private LoginModule loginModule;

    @Override
    public void attach(AlterPasswordContract.View view) {
        super.attach(view);
        loginModule = new LoginModule();
    }

    @Override
    public void onClickSubmitPassword() {
        String inputPassword = getView().getInputPassword();
        String inputConfirmPassword = getView().getInputConfirmPassword();
        // Inputs are not trimmed, so a password of spaces passes this check. Emptiness is tested
        // before equality, so an empty pair gets the not-null message rather than the mismatch
        // one.
        if (inputPassword.length() == 0 || inputConfirmPassword.length() == 0) {
            getView().showToast(getView().getContext().getString(R.string.modify_password_new_password_not_null));
            return;
        }
        // The comparison is exact and case-sensitive: "abc" and "Abc" give the mismatch toast, and
        // nothing is sent.
        if (!inputPassword.equals(inputConfirmPassword)) {
            getView().showToast(getView().getContext().getString(R.string.modify_password_confirm_password_text));
            return;
        }
        Context mContext = getView().getContext();
        // Identity and phone come from the saved user, not from the screen.
        String type = UserUtils.getUser(mContext).getIdentity();
        String mobile = UserUtils.getUser(mContext).getPhone();
        String newPaw = CryptUtil.rsaEncrypt(inputPassword);
        loginModule.updatePasswordInfo(mContext, newPaw, mobile, type, new OnDataCallback() {
            @Override
            public void onSuccessResult(Object data) {
                Log.d("========>登陆成功","-----登陆成功--c");
                getView().showToast(data.toString());
                getView().closeActivity();
            }

            @Override
            public void onError(String errMsg) {
                getView().showToast(errMsg);
            }
        });
    }
}
