/*
 * Password recovery screen driven by ForgetPasswordPresenter, which is set on the data binding.
 * showStep decides which of the three input panels is visible and dims the later step numbers.
 * Getters return the trimmed input text, and countDownTime starts the countdown on the get-code
 * view.
 */
package com.sybetra.music.training.login.activity;

import android.view.View;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BaseActivity;
import com.sybetra.music.training.databinding.ActivityForgetPasswordBinding;
import com.sybetra.music.training.login.RegisterCodeTimer;
import com.sybetra.music.training.login.presenter.ForgetPasswordPresenter;

/**
 * 找回密码页面: 三步依次显示, 上方的步骤条标出当前一步.
 */
public class ForgetPasswordActivity extends BaseActivity<ActivityForgetPasswordBinding, ForgetPasswordActivity, ForgetPasswordPresenter> {

    @Override
    protected void setupTitle() {
        setTitleText("找回密码", R.color.white);
        openTitleLeftView(true);
    }

    @Override
    protected void initViews() {
        mDataBinding.setPresenter(mPresenter);
        // Starts at step 1, before any phone number is known.
        showStep(1, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    /**
     * 显示第 step 步 (1 输入手机号, 2 验证码, 3 新密码)
     */
    public void showStep(int step, String phone) {
        // Exactly one panel is visible for steps 1 to 3. Any other value hides all three.
        mDataBinding.llInputPhone.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        mDataBinding.llSendVerify.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
        mDataBinding.llSavePassword.setVisibility(step == 3 ? View.VISIBLE : View.GONE);
        // Step two is at full opacity from step 2 on, step three only at step 3, and otherwise
        // both are at 0.4.
        mDataBinding.numProgressTwo.setAlpha(step >= 2 ? 1f : 0.4f);
        mDataBinding.numProgressThree.setAlpha(step == 3 ? 1f : 0.4f);
        // Both hints are rewritten on every call. When phone is null, as at step 1, concatenation
        // writes the text "null" into them.
        mDataBinding.tvSendVerifyHint.setText("验证码将发送至 " + phone);
        mDataBinding.tvSaveNewPasswordHint.setText("请为 " + phone + " 设置新密码");
    }

    public void countDownTime() {
        // Each call builds a fresh 60-second timer bound to the get-code view.
        new RegisterCodeTimer(mDataBinding.tvGetVerify).startTiming();
    }

    public String getInputPhone() {
        // Spaces at either end are dropped, so a phone typed with a trailing space still reads
        // cleanly.
        return mDataBinding.inputPhone.getInputText().toString().trim();
    }

    public String getInputVerify() {
        return mDataBinding.inputVerify.getInputText().toString().trim();
    }

    public String getInputNewPassword() {
        return mDataBinding.inputNewPassword.getInputText().toString().trim();
    }
}
