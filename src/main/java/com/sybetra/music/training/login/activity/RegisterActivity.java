/*
 * Runs the registration form, where the user picks student or teacher and enters a phone number,
 * password and verification code. The role is stored as the "registerType" preference (0 student,
 * 1 teacher) and reset to student in initViews. The register button is enabled only while all
 * three fields are non-empty. The presenter, bound into the layout, calls back through
 * countDownTime after sending a code and closeCurrentActivity after a successful registration.
 */
package com.sybetra.music.training.login.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BaseActivity;
import com.sybetra.music.training.base.utils.SharedPreferencesUtils;
import com.sybetra.music.training.databinding.ActivityRegisterBinding;
import com.sybetra.music.training.login.RegisterCodeTimer;
import com.sybetra.music.training.login.contract.RegisterContract;
import com.sybetra.music.training.login.presenter.RegisterPresenter;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity<ActivityRegisterBinding, RegisterContract.View, RegisterPresenter> implements RegisterContract.View {

    /**
     * 显示标题栏左侧按钮
     */
    @Override
    protected void setupTitle() {
        // Shows the back button of the base title bar, which initFieldBeforeMethods enables
        // through isUseDefaultTitle.
        openTitleLeftView(true);
    }

    @Override
    protected void initViews() {
        mDataBinding.setPresenter(mPresenter);
        // Each visit starts as a student registration, matching the initial selection; the role
        // buttons overwrite this value.
        SharedPreferencesUtils.setParam(getContext(), "registerType", 0);
        initEditTextListener();
    }

    /**
     * 监听editext的变化,控制按钮点击
     */
    private void initEditTextListener() {
        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // All three fields are read on every change, so the one watcher shared by the
                // inputs checks the whole form at once.
                String inputPass = getInputPassword().trim();
                String inputPhoneNum = getPhoneNumber().trim();
                String inputCode = getInputCheckMsg().trim();
                if (inputPhoneNum.length() == 0 || inputPass.length() == 0 || inputCode.length() == 0) {//验证码、密码、手机号任一为空时,不能点击
                    mDataBinding.register.setEnabled(false);
                } else {
                    mDataBinding.register.setEnabled(true);
                }
            }
        };
        mDataBinding.verifyCodeSet.addTextChangedListener(tw);
        mDataBinding.passSet.addTextChangedListener(tw);
        mDataBinding.phoneSet.addTextChangedListener(tw);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initFieldBeforeMethods() {
        isUseDefaultTitle = true;
    }


    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public String getInputPassword() {
        return mDataBinding.passSet.getText().toString().trim();
    }

    @Override
    public String getPhoneNumber() {
        return mDataBinding.phoneSet.getText().toString().trim();
    }

    @Override
    public String getInputCheckMsg() {
        return mDataBinding.verifyCodeSet.getText().toString().trim();
    }

    @Override
    public void closeCurrentActivity() {
        // Shows the success message, then returns to the previous screen.
        showToast(getString(R.string.register_success_title));
        finish();
    }

    @Override
    public void countDownTime() {
        // The countdown runs on the send-code button.
        RegisterCodeTimer timerUtil = new RegisterCodeTimer(mDataBinding.verifyCodeBtn);
        timerUtil.startTiming();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 教师注册
     */
    public void onClickTeacherRegister(View view) {
        mDataBinding.studentRegister.setTextColor(getResources().getColor(R.color.white));
        // 0xffff9376 is an opaque ARGB color that marks the chosen role, while the other label
        // turns white.
        mDataBinding.teacherRegister.setTextColor(0xffff9376);
        mDataBinding.ivStudentSelect.setVisibility(View.GONE);
        mDataBinding.ivTeacherSelect.setVisibility(View.VISIBLE);
        // Teacher is stored as 1; clearing the form then disables the register button through the
        // watcher.
        SharedPreferencesUtils.setParam(getContext(), "registerType", 1);
        clearData();
    }

    /**
     * 学生注册
     */
    public void onClickStudentRegister(View view) {
        mDataBinding.studentRegister.setTextColor(0xffff9376);
        mDataBinding.teacherRegister.setTextColor(getResources().getColor(R.color.white));
        mDataBinding.ivStudentSelect.setVisibility(View.VISIBLE);
        mDataBinding.ivTeacherSelect.setVisibility(View.GONE);
        SharedPreferencesUtils.setParam(getContext(), "registerType", 0);
        clearData();
    }

    /**
     * Each setText fires the watcher, so the register button ends up disabled.
     */
    public void clearData() {
        mDataBinding.passSet.setText("");
        mDataBinding.phoneSet.setText("");
        mDataBinding.verifyCodeSet.setText("");
    }

    public void onBackClick(View view) {//点击退出
        finish();
    }
}
