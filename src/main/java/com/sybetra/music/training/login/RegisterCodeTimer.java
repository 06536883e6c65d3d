/*
 * Countdown for a get-code button. startTiming disables the view and starts a 60-second countdown.
 * Each one-second tick shows the seconds left, and finishing restores the text and re-enables the
 * view.
 */
package com.sybetra.music.training.login;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时: 60 秒内不能再次点击, 结束后恢复.
 */
public class RegisterCodeTimer extends CountDownTimer {

    private TextView mView;

    public RegisterCodeTimer(TextView view) {
        super(60000, 1000);
        mView = view;
    }

    public void startTiming() {
        mView.setEnabled(false);
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds by integer division. For example, 59400 ms shows 59.
        mView.setText(millisUntilFinished / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        mView.setText("重新获取");
        mView.setEnabled(true);
    }
}
