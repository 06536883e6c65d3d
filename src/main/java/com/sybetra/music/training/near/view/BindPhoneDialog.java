/*
 * Shows a dialog that binds a phone number to the stored user's openid. The constructor reads the
 * openid, inflates the layout into an AlertDialog and attaches a text watcher, and this class
 * handles the clicks itself. Tapping check_img validates the phone number and requests a code,
 * after which RegisterCodeTimer counts down on that view. Tapping bt_login posts the phone, openid
 * and code; on success it dismisses the dialog and stores the returned user through UserUtils and
 * LoginHelper. The confirm button is enabled only while both fields hold text.
 */
package com.sybetra.music.training.near.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.RECheckUtils;
import com.sybetra.music.training.login.LoginHelper;
import com.sybetra.music.training.login.RegisterCodeTimer;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.module.BindPhoneModule;
import com.sybetra.music.training.login.util.UserUtils;
import com.jimmy.common.util.ToastUtils;

public class BindPhoneDialog implements View.OnClickListener {
    Dialog dialog;
    Context mContext;
    private EditText input_phone;
    private EditText input_verification_code;
    private TextView check_img;
    private ImageView cancle;
    private Button bt_login;
    private String openid;
    /**
     * Used for both the code request and the bind request.
     */
    BindPhoneModule  bindPhoneModule;


    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.check_img:
                requestVerificationCode();
                break;
            case R.id.bt_login:
                // Sends the trimmed field values as they stand at the moment of the tap.
                bindPhoneModule.postBindPhone(mContext, getInputPhone(), openid, getVerificationCode(), new OnDataCallback<User>() {

                    @Override
                    public void onSuccessResult(User self) {
                        ToastUtils.showToast(mContext,"绑定成功");
                        dialog.dismiss();
                        dealData(self);
                    }

                    @Override
                    public void onError(String errMsg) {

                    }
                });

                break;
            case R.id.cancle:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void requestVerificationCode() {
        // The trimmed text is what gets checked, so surrounding spaces do not count against the
        // number; an empty or rejected number gets a toast and no request.
        if (TextUtils.isEmpty(getInputPhone()) || !RECheckUtils.checkPhoneLegal(getInputPhone())) {
            Toast.makeText(mContext, mContext.getString(R.string.login_phone_error), Toast.LENGTH_SHORT).show();
            return;
        }

        bindPhoneModule.getWXBindMsgCode(mContext, getInputPhone(), new OnDataCallback() {

            @Override
            public void onSuccessResult(Object result) {
                // A new timer is created on each successful request and bound to check_img, the
                // same view that triggers the request.
                RegisterCodeTimer codeTimer = new RegisterCodeTimer(check_img);
                codeTimer.startTiming();
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    public String getInputPhone() {
        return input_phone.getText().toString().trim();
    }

    public String getVerificationCode() {
        return input_verification_code.getText().toString().trim();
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

                String userName = getInputPhone();
                String password = getVerificationCode();

                // Runs after every edit of either field; whitespace-only input counts as empty
                // because both getters trim.
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                    bt_login.setEnabled(false);
                } else {
                    bt_login.setEnabled(true);
                }
            }
        };
        input_phone.addTextChangedListener(textWatcher);
        input_verification_code.addTextChangedListener(textWatcher);
    }

    /**
     * Copies the bind response into the stored user and into LoginHelper's in-memory user. The
     * token comes from the nested detail object, while bindPhone and identity come from the outer
     * response.
     */
    private void dealData(User result) {
        User user  = result.getUserDetailMessage();
        UserUtils.saveLongToken(mContext, user.getSsltoken());
        user.setBindPhone(result.getBindPhone());

        // Identity "0" becomes "student"; any other value, including null, becomes "teacher". The
        // label is set on user before saveUser, so the stored copy carries it.
        if("0".equals(result.getIdentity())){
            LoginHelper.getInstance().getUserBean().setIdentity("student");
            user.setIdentity("student");
        }else{
            LoginHelper.getInstance().getUserBean().setIdentity("teacher");
            user.setIdentity("teacher");
        }

        UserUtils.saveUser(mContext, user);

        // Marks the session online and mirrors the saved fields into LoginHelper's user bean.
        LoginHelper.getInstance().setOnline(true);
        LoginHelper.getInstance().getUserBean().setId(user.getId());
        LoginHelper.getInstance().getUserBean().setName(user.getName());
        LoginHelper.getInstance().getUserBean().setLogin_name(user.getLogin_name());
        LoginHelper.getInstance().getUserBean().setBindPhone(user.getBindPhone());
        LoginHelper.getInstance().getUserBean().setNickName(user.getNickName());


    }

    public BindPhoneDialog(Context context) {
        mContext = context;
        // The openid is read only once, here; a user stored later is not seen by this dialog.
        openid = UserUtils.getUser(mContext).getOpenId();
        bindPhoneModule = new BindPhoneModule();
        // initDialog must run first, because it finds the EditTexts and the button that
        // initEditTextListener and onClick use.
        initDialog();
        initEditTextListener();
    }


    private void initDialog() {
        View v = LayoutInflater.from(mContext).
                inflate(R.layout.bind_phone_dialog, null);
        input_phone = v.findViewById(R.id.input_phone);
        input_verification_code = v.findViewById(R.id.input_verification_code);
        check_img = v.findViewById(R.id.check_img);
        cancle = v.findViewById(R.id.cancle);
        bt_login = v.findViewById(R.id.bt_login);
        bt_login.setOnClickListener(this);
        check_img.setOnClickListener(this);
        cancle.setOnClickListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setView(v);
        dialog = builder.create();
        // The window attributes are changed after create(), once the AlertDialog's window exists.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;   //宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;  //高度
        dialogWindow.setAttributes(lp);
    }


    public void show() {
        dialog.show();
    }


    public void dismiss() {
        dialog.dismiss();
    }


    public void setCancelable(Boolean flag) {
        // Controls whether the back key cancels the dialog.
        dialog.setCancelable(flag);
        dialog.setCancelable(flag);
    }


}
