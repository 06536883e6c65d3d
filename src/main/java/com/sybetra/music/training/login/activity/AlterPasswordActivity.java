/*
 * Screen for entering and confirming a new password. It binds AlterPasswordPresenter into the
 * layout and serves the presenter the trimmed text of both fields through the contract's getters.
 */
package com.sybetra.music.training.login.activity;

import android.view.View;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BaseActivity;
import com.sybetra.music.training.databinding.ActivityAlterPasswordBinding;
import com.sybetra.music.training.login.contract.AlterPasswordContract;
import com.sybetra.music.training.login.presenter.AlterPasswordPresenter;

public class AlterPasswordActivity extends BaseActivity<ActivityAlterPasswordBinding, AlterPasswordContract.View, AlterPasswordPresenter>
        implements AlterPasswordContract.View {
    @Override
    protected void setupTitle() {

    }

    @Override
    protected void initViews() {
        // Setting the presenter on the binding lets the layout route its actions to the presenter.
        mDataBinding.setPresenter(mPresenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_password;
    }

    @Override
    protected AlterPasswordPresenter createPresenter() {
        return new AlterPasswordPresenter();
    }

    @Override
    public String getInputPassword() {
        // Leading and trailing spaces are trimmed, so a password made only of spaces arrives as an
        // empty string.
        return mDataBinding.inputNewPassword.getInputText().toString().trim();
    }

    @Override
    public String getInputConfirmPassword() {
        return mDataBinding.confirmNewPassword.getInputText().toString().trim();
    }

    public void onClickModifyPasswordBack(View v) {
        finish();
    }
}
