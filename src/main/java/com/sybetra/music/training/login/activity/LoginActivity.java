/*
 * Runs the login screen: account and password or verification-code login, WeChat authorization,
 * and a visitor entry that goes straight to the main screen. initViews binds the presenter into
 * the layout, wires the listeners and builds the progress dialog. The presenter does the actual
 * login and calls back into this view through countDownTime, showChoseIdentifyDialog and the two
 * input getters. Once the user picks an identity, userSelectClick saves the user, fills the
 * LoginHelper singleton and opens the main screen. The EventBus registration in initViews is
 * paired with the unregister in onDestroy.
 */
package com.sybetra.music.training.login.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BaseActivity;
import com.sybetra.music.training.base.utils.SharedPreferencesUtils;
import com.sybetra.music.training.databinding.ActivityLoginBinding;
import com.sybetra.music.training.homepage.event.CommentCommitEvent;
import com.sybetra.music.training.login.LoginHelper;
import com.sybetra.music.training.login.RegisterCodeTimer;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.contract.LoginContract;
import com.sybetra.music.training.login.presenter.LoginPresenter;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.yunXinSDK.util.VideoUtil;
import com.jimmy.common.util.DensityUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginContract.View, LoginPresenter> implements LoginContract.View {


    LoginActivity activity;
    /**
     * Obtained in initViews, fed activity results in onActivityResult, and released in onDestroy.
     */
    UMShareAPI mShareAPI;

    /**
     * Indeterminate "logging in" dialog, shown only while WeChat authorization is pending.
     */
    private MaterialDialog progressDialog;

    /**
     * Login mode flag: 1 is verification-code mode, which is the starting state, and 0 is password
     * mode; onClickLoginModel toggles it and writes it to the "typeChoose" preference.
     */
    private int typeChoose = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initFieldBeforeMethods() {
        // Turns off the base class's default title bar, which is why setupTitle is empty.
        isUseDefaultTitle = false;
    }

    @Override
    protected void setupTitle() {

    }

    @Override
    protected void initViews() {
        // Must stay matched by the unregister in onDestroy, or the bus keeps a reference to the
        // finished activity.
        EventBus.getDefault().register(this);
        activity = this;
        Log.d("===kkkkk", activity.getPackageName());
        // Lets click bindings in the layout call presenter methods directly.
        mDataBinding.setPresenter(mPresenter);
        mShareAPI = UMShareAPI.get(this);
        // Runtime permission requests exist only from API 23; earlier versions grant permissions
        // at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestMyPermission();
        }
        mDataBinding.btVisitorLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTaskRoot()) {//登录页是任务栈的根页面时,先打开主页再关闭
                    // Without this, finishing the only activity would empty the task and leave the
                    // app.
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                }
                finish();
            }
        });
        // Must run before setWXLoginListener, because the auth callbacks show and dismiss this
        // dialog.
        initProgressDialog();
        initEditTextListener();
        setWXLoginListener();
    }


    /**
     * 请求权限
     */
    private void requestMyPermission() {
        String[] mPermissionList = new String[]{Manifest.permission.READ_LOGS, Manifest.permission.SET_DEBUG_APP,
                Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.WRITE_APN_SETTINGS};
        // 123 is the request code handed back to onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, mPermissionList, 123);
    }

    private void initProgressDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .content("登录中，请稍等")
                .progress(true, 0)
                .progressIndeterminateStyle(true);
        progressDialog = builder.build();
    }

    private void setWXLoginListener() {
        mDataBinding.ivWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weChatLogin();
            }
        });
    }

    /**
     * 微信登录
     */
    public void weChatLogin() {
        // Authorization is attempted only when WeChat is installed; otherwise the user just gets a
        // toast.
        if (mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    progressDialog.show();
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    progressDialog.dismiss();
                    // The map of platform user fields returned by the SDK goes to the presenter,
                    // which performs the app login.
                    mPresenter.onClickWxLogin(map);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    progressDialog.dismiss();
                    Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    // A cancel only closes the dialog and shows no message.
                    progressDialog.dismiss();
                }
            });
        } else {
            Toast.makeText(mContext, "请安装微信再登录", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 监听editext,密码和账号不为空的时候,button才会被激活
     */
    private void initEditTextListener() {
        TextWatcher inputTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are read fresh on each change, so the one watcher attached to both
                // inputs can judge them as a pair.
                String userName = getInputUserName();
                String userPassword = getInputPassword();
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPassword)) {
                    mDataBinding.btLogin.setEnabled(false);
                } else {
                    mDataBinding.btLogin.setEnabled(true);
                }
            }
        };
        mDataBinding.inputUserName.addTextChangedListener(inputTextWatcher);
        mDataBinding.inputPassword.addTextChangedListener(inputTextWatcher);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void countDownTime() {
        // Starts the countdown on the code button; the presenter calls this after a code is sent,
        // and each call makes a new timer.
        RegisterCodeTimer timerUtil = new RegisterCodeTimer(mDataBinding.checkImg);
        timerUtil.startTiming();
    }


    /**
     * 选择身份dialog
     */
    @Override
    public void showChoseIdentifyDialog(final User user) {
        // The presenter calls this for a user who can act as teacher or manager; either button
        // completes the login with that identity.
        View choseView = View.inflate(getContext(), R.layout.dialog_two_button_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ChoseIdentifyAlertDialog);
        //设置Dialog布局
        builder.setView(choseView);
        final AlertDialog alertDialog = builder.create();

        LinearLayout btn1 = (LinearLayout) choseView.findViewById(R.id.btn1_teacher_identify);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userSelectClick("teacher", user);
            }
        });
        LinearLayout btn2 = (LinearLayout) choseView.findViewById(R.id.btn2_manager_identify);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userSelectClick("manager", user);
            }
        });

        //显示dialog
        alertDialog.show();
        // Changed after show() so the values land on the displayed window: centered, 260dp square,
        // converted to pixels for the screen density.
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;    // 居中
        lp.height = DensityUtils.dp2px(this, 260);
        lp.width = DensityUtils.dp2px(this, 260);
        alertDialog.getWindow().setAttributes(lp);
    }

    /**
     * 选择用户类型点击
     */
    private void userSelectClick(String identity, User user) {
        // A teacher id comes from getTeacherUserId, a manager id from the first mechanism entry,
        // so "manager" needs a non-empty list; with mechanisms [A, B], A's id is stored.
        user.setId(String.valueOf(identity.equals("teacher") ? (Object) user.getTeacherUserId() : (Object) user.getManagerMechanismInfoList().get(0).getMechanismId()));
        user.setIdentity(identity);
        user.setBindPhone(user.getBindPhone());
        // The user is persisted first, then identity, id, names and phone are copied into the
        // LoginHelper singleton and the session is marked online for the rest of the app.
        UserUtils.saveUser(mContext, user);
        LoginHelper.getInstance().getUserBean().setIdentity(identity);
        LoginHelper.getInstance().setOnline(true);
        LoginHelper.getInstance().getUserBean().setId(user.getId());

        LoginHelper.getInstance().getUserBean().setName(user.getName());
        LoginHelper.getInstance().getUserBean().setLogin_name(user.getLogin_name());
        LoginHelper.getInstance().getUserBean().setBindPhone(user.getBindPhone());
        LoginHelper.getInstance().getUserBean().setNickName(user.getNickName());
        Intent intent = new Intent(mContext, MainActivity.class);
        // CLEAR_TOP removes any activities above an existing main screen; closeActivity then
        // removes this page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        VideoUtil.initNet(mContext);
        closeActivity();
    }

    @Override
    public String getInputUserName() {
        // Trimmed, so input of only whitespace counts as empty for the button check.
        return mDataBinding.inputUserName.getText().toString().trim();
    }

    @Override
    public String getInputPassword() {
        return mDataBinding.inputPassword.getText().toString().trim();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(CommentCommitEvent event) {
        // Other screens trigger WeChat login by posting this message; it is delivered on the main
        // thread because the callbacks touch the dialog.
        if ("weChatLogin".equals(event.getMessage())) {
            weChatLogin();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mShareAPI.release();
        // Resets the stored mode to code login (1), matching the field's starting value for the
        // next visit.
        SharedPreferencesUtils.setParam(getContext(), "typeChoose", 1);
    }

    /**
     * 切换登录模式
     */
    public void onClickLoginModel(View view) {
        if (typeChoose == 1) {//切换到 密码
            // The code button is hidden, and the shared field is cleared because it holds either
            // the password or the code.
            mDataBinding.checkImg.setVisibility(View.GONE);
            mDataBinding.tvCheckLogin.setVisibility(View.GONE);
            mDataBinding.inputPassword.setText("");
            mDataBinding.inputPassword.setHint("密码");
            mDataBinding.tvAccountLogin.setText("验证码登录");
            typeChoose = 0;
        } else if (typeChoose == 0) {//切换到 验证码
            // Switching back changes only the hint and leaves the field's text as it is.
            mDataBinding.inputPassword.setHint("验证码");
            mDataBinding.tvCheckLogin.setVisibility(View.GONE);
            mDataBinding.checkImg.setVisibility(View.VISIBLE);
            mDataBinding.tvAccountLogin.setText("密码登录");
            typeChoose = 1;
        }
        // Written after every toggle, so anything reading "typeChoose" sees the current mode.
        SharedPreferencesUtils.setParam(getContext(), "typeChoose", typeChoose);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the SDK so the WeChat authorization can finish and the
        // UMAuthListener callbacks fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
