/*
 * Binds a phone number to an account entered through WeChat. The bind button is enabled only while
 * both the phone and code fields hold text. The check view requests an SMS code and starts a
 * countdown on success. On the bind tap, the phone and code are validated, then the saved user's
 * identity picks the route. Students go through postBindPhone with the saved openid, then dealData
 * stores the returned user. Others go through managerWeChatBindPhone with the WeChat map from the
 * intent, then post a "weChatLogin" event.
 */
package com.sybetra.music.training.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.RECheckUtils;
import com.sybetra.music.training.homepage.event.CommentCommitEvent;
import com.sybetra.music.training.login.LoginHelper;
import com.sybetra.music.training.login.RegisterCodeTimer;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.module.BindPhoneModule;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.yunXinSDK.util.VideoUtil;
import com.jimmy.common.util.DensityUtils;
import com.jimmy.common.util.ToastUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.input_phone)
    EditText inputPhone;
    @BindView(R.id.check_img)
    TextView checkImg;
    @BindView(R.id.input_verification_code)
    EditText inputVerificationCode;

    @BindView(R.id.bt_login)
    Button btLogin;
    /**
     * Intent key for the serialized WeChat info map read in onCreate. WX_INFO is not read here.
     */
    public static String WECHAT_MESSAGE = "WECHAT_MESSAGE";
    public static final String WX_INFO = "WX_INFO";
    BindPhoneModule bindPhoneModule = new BindPhoneModule();
    String identity;
    Map<String, String> wxInfo;
    String openid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Unchecked cast. The map stays null when the extra is absent, and managerBindPhone reads
        // its openid, unionid, name and iconurl keys.
        wxInfo = (Map<String, String>) intent.getSerializableExtra(WECHAT_MESSAGE);
        // This openid comes from the saved user and feeds the student route, while the manager
        // route uses the openid inside wxInfo.
        openid = UserUtils.getUser(this).getOpenId();
        btLogin.setText("绑 定");
        initEditTextListener();
    }


    /**
     * Each option sets identity and closes the dialog. Outside taps do not close it.
     */
    public void showChoseIdentifyDialog() {
        View choose = View.inflate(this, R.layout.dialog_identity_select, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ChoseIdentifyAlertDialog);
        builder.setView(choose);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);

        LinearLayout btn1 = (LinearLayout) choose.findViewById(R.id.btn1_student_identify);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindPhoneActivity.this.identity = "student";
                alertDialog.dismiss();
            }
        });
        LinearLayout btn2 = (LinearLayout) choose.findViewById(R.id.btn2_teacher_identify);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindPhoneActivity.this.identity = "teacher";
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
        // The window is sized after show() to a fixed 280 dp square, converted to pixels, and
        // centred.
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = DensityUtils.dp2px(this, 280);
        lp.height = DensityUtils.dp2px(this, 280);
        alertDialog.getWindow().setAttributes(lp);
    }

    private void initEditTextListener() {
        // One watcher serves both fields, so editing either one re-checks both. Input that is only
        // spaces trims to empty and keeps the button disabled.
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

                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                    btLogin.setEnabled(false);
                } else {
                    btLogin.setEnabled(true);
                }
            }
        };
        inputPhone.addTextChangedListener(textWatcher);
        inputVerificationCode.addTextChangedListener(textWatcher);
    }

    public String getInputPhone() {
        return inputPhone.getText().toString().trim();
    }

    public String getVerificationCode() {
        return inputVerificationCode.getText().toString().trim();
    }

    @OnClick({R.id.iv_back, R.id.check_img, R.id.bt_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                showBackDialog();
                break;
            case R.id.check_img:
                requestVerificationCode();
                break;
            case R.id.bt_login:
                // Checks run in order: phone format, then a non-empty code, then the route. A
                // failed check shows a toast and sends nothing.
                if (!RECheckUtils.checkPhoneLegal(getInputPhone())) {
                    Toast.makeText(this, getString(R.string.login_phone_error), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(getVerificationCode())) {
                    Toast.makeText(this, getString(R.string.login_hint_check_code_not_null), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The route follows the identity stored on the saved user, not the identity field
                // set by showChoseIdentifyDialog.
                if ("student".equals(UserUtils.getUser(BindPhoneActivity.this).getIdentity())) {
                    login();
                } else {
                    //学管家绑定手机号
                    managerBindPhone();
                }
                break;
        }
    }

    /**
     * 请求验证码接口
     */
    private void requestVerificationCode() {
        // A code is requested only for a non-empty, legal phone. The countdown starts only on
        // success, so a failed request leaves the check view free to tap again, and errors are
        // ignored.
        if (!TextUtils.isEmpty(getInputPhone()) && RECheckUtils.checkPhoneLegal(getInputPhone())) {
            bindPhoneModule.getWXBindMsgCode(this, getInputPhone(), new OnDataCallback() {
                @Override
                public void onSuccessResult(Object data) {
                    RegisterCodeTimer timer = new RegisterCodeTimer(checkImg);
                    timer.startTiming();
                }

                @Override
                public void onError(String errMsg) {

                }
            });
        } else {
            Toast.makeText(this, getString(R.string.login_phone_error), Toast.LENGTH_SHORT).show();
        }
    }

    private void showBackDialog() {
        // The negative button closes the screen without binding, and the positive button keeps the
        // user on it.
        new MaterialDialog.Builder(this)
                .content("登录尚未完成，是否继续绑定")
                .positiveText("继续绑定")
                .negativeText("退出绑定")
                .contentColor(getResources().getColor(R.color.app_base_text_color))
                .positiveColor(getResources().getColor(R.color.app_base_color))
                .negativeColor(getResources().getColor(R.color.app_base_text_gray_color))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                })
                .show();
    }

    private void managerBindPhone() {
        // After a successful bind, the activity shows the server message, finishes, and posts
        // CommentCommitEvent("weChatLogin") for subscribers elsewhere to react to the completed
        // WeChat login.
        bindPhoneModule.managerWeChatBindPhone(this, wxInfo.get("openid"), wxInfo.get("unionid"), wxInfo.get("name"),
                wxInfo.get("iconurl"), getInputPhone(),getVerificationCode(), new OnDataCallback<HttpResult>() {
                    @Override
                    public void onSuccessResult(HttpResult data) {
                        ToastUtils.showToast(BindPhoneActivity.this, data.getMsg());
                        finish();
                        EventBus.getDefault().post(new CommentCommitEvent("weChatLogin"));
                    }

                    @Override
                    public void onError(String errMsg) {

                    }
                });
    }

    private void login() {
        // Student route, bound with the openid read from the saved user in onCreate.
        bindPhoneModule.postBindPhone(this, getInputPhone(), openid, getVerificationCode(), new OnDataCallback<User>() {
            @Override
            public void onSuccessResult(User user) {
                finish();
                dealData(user);
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    /**
     * 登录成功后数据处理：保存用户数据
     */
    private void dealData(User result) {
        // The stored user is the nested detail object. The bind flag is copied from the outer
        // result. Identity "0" maps to "student" and any other value, such as "1", maps to
        // "teacher", set on both LoginHelper's bean and the user before saveUser so the saved copy
        // carries it.
        User user = result.getUserDetailMessage();
        // The long-lived token is saved separately from the user object.
        UserUtils.saveLongToken(this, user.getSsltoken());//长期有效token
        user.setBindPhone(result.getBindPhone());
        if ("0".equals(result.getIdentity())) {
            LoginHelper.getInstance().getUserBean().setIdentity("student");
            user.setIdentity("student");
        } else {
            LoginHelper.getInstance().getUserBean().setIdentity("teacher");
            user.setIdentity("teacher");
        }
        UserUtils.saveUser(BindPhoneActivity.this, user);
        LoginHelper.getInstance().setOnline(true);
        LoginHelper.getInstance().getUserBean().setId(user.getId());
        LoginHelper.getInstance().getUserBean().setName(user.getName());
        LoginHelper.getInstance().getUserBean().setLogin_name(user.getLogin_name());
        LoginHelper.getInstance().getUserBean().setBindPhone(user.getBindPhone());
        LoginHelper.getInstance().getUserBean().setNickName(user.getNickName());
        finish();
    }


    /**
     * 初始化保存用户数据
     *
     * @param user 用户对象
     */
    private void initUser(User user) {
        // Saves the user, marks the session online and copies fields into LoginHelper's bean. It
        // then opens MainActivity with NEW_TASK | CLEAR_TOP so activities above an existing
        // MainActivity are cleared, starts the video network setup and finishes this screen.
        UserUtils.saveUser(this, user);
        LoginHelper.getInstance().setOnline(true);
        LoginHelper.getInstance().getUserBean().setId(user.getId());
        LoginHelper.getInstance().getUserBean().setType(user.getType());
        LoginHelper.getInstance().getUserBean().setName(user.getName());
        LoginHelper.getInstance().getUserBean().setName(user.getIdentity());
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        VideoUtil.initNet(this);
        finish();
    }

}
