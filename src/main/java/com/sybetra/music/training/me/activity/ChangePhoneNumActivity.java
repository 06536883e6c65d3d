/*
 * Changes the signed-in user's phone number. The user first requests a code: the new number is
 * validated, ChangePhoneNumberModule is asked to send a code, and a countdown starts on the code
 * button. Submit is enabled only while both the number and the code are non-empty. On submit the
 * number is checked again and sent through a manager call or a general call, chosen by identity.
 * On success the stored User's phone is replaced with the new number and saved, and the screen
 * closes.
 */
package com.sybetra.music.training.me.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.FastClickUtil;
import com.sybetra.music.training.base.utils.RECheckUtils;
import com.sybetra.music.training.login.RegisterCodeTimer;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.module.ChangePhoneNumberModule;
import com.jimmy.common.util.ToastUtils;

public class ChangePhoneNumActivity extends BActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edit_phone_num)
    EditText editPhoneNum;
    @BindView(R.id.vercode)
    TextView vercode;
    /**
     * Holds the verification code; submit reads it into a variable named password.
     */
    @BindView(R.id.imput_code)
    EditText imputCode;
    @BindView(R.id.submit_num)
    Button submitNum;
    @BindView(R.id.text_warn)
    TextView textWarn;
    /**
     * Created in onCreate and shared by the code request and both submit paths.
     */
    private ChangePhoneNumberModule changePhoneNumberModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_num);
        ButterKnife.bind(this);
        changePhoneNumberModule = new ChangePhoneNumberModule();
        // Runs after ButterKnife.bind, because the watcher is attached to the bound EditTexts.
        initEditTextListener();
    }

    @OnClick({R.id.back, R.id.vercode,R.id.submit_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.vercode:
                sendCode();
                break;
            case R.id.submit_num:
                // When isFastClick returns true the tap is ignored completely: no validation and
                // no request.
                if (!FastClickUtil.isFastClick()) {
                    // Final so the success callbacks can capture it and save it as the new phone.
                    final String userName = editPhoneNum.getText().toString().trim();
                    String password = imputCode.getText().toString().trim();
                    // An illegal number shows the error string and sends nothing. The code itself
                    // is checked here only for non-emptiness, which the button state enforces.
                    if (!RECheckUtils.checkPhoneLegal(userName)) {
                        ToastUtils.showToast(ChangePhoneNumActivity.this, (String) getResources().getText(R.string.login_phone_error));
                    } else {
                        String userId = UserUtils.getUser(this).getId();
                        String identity = UserUtils.getUser(this).getIdentity();
                        // Managers send their current stored phone, the new number and the code.
                        // Everyone else sends the new number, the user id and the code.
                        if ("manager".equals(identity)) {
                            changePhoneNumberModule.manageChangePhoneNum(ChangePhoneNumActivity.this, UserUtils.getUser(this).getPhone(), userName, password, new OnDataCallback<HttpResult>() {
                                @Override
                                public void onSuccessResult(HttpResult data) {
                                    // The toast text comes from the server message.
                                    ToastUtils.showToast(ChangePhoneNumActivity.this, data.getMsg());
                                    // The user is reloaded and only the phone changes, so other
                                    // stored fields are kept.
                                    User user = UserUtils.getUser(ChangePhoneNumActivity.this);
                                    user.setPhone(userName);
                                    UserUtils.saveUser(ChangePhoneNumActivity.this, user);
                                    finish();

                                }

                                // Manager errors are swallowed: no toast, and the screen stays
                                // open.
                                @Override
                                public void onError(String errMsg) {

                                }
                            });
                        } else {
                            // Raw OnDataCallback; the success payload is not read.
                            changePhoneNumberModule.changePhoneNum(ChangePhoneNumActivity.this, userName, userId, password, new OnDataCallback() {
                                @Override
                                public void onSuccessResult(Object data) {
                                    ToastUtils.showToast(ChangePhoneNumActivity.this, "修改成功");
                                    User user = UserUtils.getUser(ChangePhoneNumActivity.this);
                                    user.setPhone(userName);
                                    UserUtils.saveUser(ChangePhoneNumActivity.this, user);
                                    finish();
                                }

                                @Override
                                public void onError(String errMsg) {
                                    ToastUtils.showToast(ChangePhoneNumActivity.this, errMsg);
                                }
                            });
                        }
                    }
                }
                break;
        }
    }

    private void initEditTextListener() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same watcher listens to both fields, so an edit to either re-reads both. For
                // example, a typed number with an empty code keeps the button disabled.
                String userName = editPhoneNum.getText().toString().trim();
                String password = imputCode.getText().toString().trim();
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                    submitNum.setEnabled(false);
                } else {
                    submitNum.setEnabled(true);
                }
            }
        };
        editPhoneNum.addTextChangedListener(textWatcher);
        imputCode.addTextChangedListener(textWatcher);
    }

    private void sendCode(){
        String phoneNumber = editPhoneNum.getText().toString().trim();
        if (!RECheckUtils.checkPhoneLegal(phoneNumber)) {
            ToastUtils.showToast(this, (String) getResources().getText(R.string.login_phone_error));
        } else {
                // A number that fails the check shows an error and requests nothing. Otherwise the
                // module is called with "login" and an empty string as its two fixed extra
                // arguments.
                changePhoneNumberModule.getVerifyCode(this, phoneNumber, "login", "", new OnDataCallback() {
                    @Override
                    public void onSuccessResult(Object data) {
                        ToastUtils.showToast(ChangePhoneNumActivity.this, (String) getResources().getText(R.string.login_check_code_send_success));
                        // The countdown starts only after a successful send, and every success
                        // creates a new timer on the vercode view.
                        RegisterCodeTimer codeTimer = new RegisterCodeTimer(vercode);
                        codeTimer.startTiming();
                    }

                    @Override
                    public void onError(String errMsg) {
                        ToastUtils.showToast(ChangePhoneNumActivity.this, errMsg);
                    }
                });
        }
    }
}
