/*
 * Settings screen that shows the cache size, the phone-binding state and a WeChat binding row, and
 * sends taps to the account, cache and logout actions. onCreate registers with EventBus and fills
 * in the cache size. onStart rereads the user each time the screen becomes visible, so the phone
 * labels reflect changes made in the screens it opens. A "weChatBind" string event marks the
 * binding as done, and cache clearing finishes through a delayed Handler message. onDestroy
 * removes pending messages and unregisters from EventBus, undoing the setup done in onCreate.
 */
package com.sybetra.music.training.me.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.ClearCacheDialogUtils;
import com.sybetra.music.training.base.utils.DataCleanManager;
import com.sybetra.music.training.base.utils.DialogUtils;
import com.sybetra.music.training.base.utils.SharedPreferencesUtils;
import com.sybetra.music.training.login.LoginHelper;
import com.sybetra.music.training.login.activity.AlterPasswordActivity;
import com.sybetra.music.training.login.activity.BindPhoneActivity;
import com.sybetra.music.training.login.activity.LoginActivity;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.jimmy.common.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BActivity {


    @BindView(R.id.cache_size)
    TextView cacheSize;
    @BindView(R.id.bind_weChat)
    RelativeLayout bindWeChat;
    @BindView(R.id.type_bind_text)
    TextView textView;
    @BindView(R.id.tv_bind_state)
    TextView tvBindState;
    @BindView(R.id.rl_binding)
    RelativeLayout rlBinding;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // The matching unregister is in onDestroy; without it the bus would keep delivering events
        // to a destroyed activity.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        //获取指定缓存目录的缓存大小
        try {
            // An exception while measuring the cache is only printed, and the label keeps its
            // layout text.
            cacheSize.setText(DataCleanManager.getTotalCacheSize(this.getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reread on every onStart, not once in onCreate, so returning from the bind or
        // change-phone screens shows the new state.
        user = UserUtils.getUser(this);
        String identity = user.getIdentity();
        // "0" and "1" are the only platform values handled below; any other value, or a null bind
        // flag, matches no branch and leaves the label and the WeChat row as the layout sets them.
        String plat = (String) SharedPreferencesUtils.getParam(this, "platform", "");
        // Students expose the flag through getBindPhone and other identities through isBindPhone;
        // both branches apply the same rules. With platform "1" the label is the change-phone text
        // and the WeChat row is shown whatever the flag is. With platform "0", an explicit false
        // gives the bind text and an explicit true gives the change text.
        if ("student".equals(user.getIdentity())) {
            if ("0".equals(plat) && user.getBindPhone() != null && !user.getBindPhone()) {
                textView.setText("绑定手机");
            } else if ("0".equals(plat) && user.getBindPhone() != null && user.getBindPhone()) {
                textView.setText("更换手机");
            } else if ("1".equals(plat) && user.getBindPhone() != null && user.getBindPhone()) {
                textView.setText("更换手机");
                bindWeChat.setVisibility(View.VISIBLE);
            } else if ("1".equals(plat) && user.getBindPhone() != null && !user.getBindPhone()) {
                textView.setText("更换手机");
                bindWeChat.setVisibility(View.VISIBLE);
            }
        } else {
            if ("0".equals(plat) && user.isBindPhone() != null && !user.isBindPhone()) {
                textView.setText("绑定手机");
            } else if ("0".equals(plat) && user.isBindPhone() != null && user.isBindPhone()) {
                textView.setText("更换手机");
            } else if ("1".equals(plat) && user.isBindPhone() != null && user.isBindPhone()) {
                textView.setText("更换手机");
                bindWeChat.setVisibility(View.VISIBLE);
            } else if ("1".equals(plat) && user.isBindPhone() != null && !user.isBindPhone()) {
                textView.setText("更换手机");
                bindWeChat.setVisibility(View.VISIBLE);
            }
        }
        // Only an explicit false shows the unbound text, so a null flag reads as bound. Example: a
        // student whose getBindPhone() is null gets the bound text here, even though no label
        // branch above matched.
        if ("student".equals(identity)) {
            if (user.getBindPhone() != null && !user.getBindPhone()) {
                tvBindState.setText("未绑定");
            } else {
                tvBindState.setText("已绑定");
            }
        } else {
            if (user.isBindPhone() != null && !user.isBindPhone()) {
                tvBindState.setText("未绑定");
            } else {
                tvBindState.setText("已绑定");
            }
        }
    }

    /**
     * Runs on the main thread because it writes to a view; any posted String other than
     * "weChatBind" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        if ("weChatBind".equals(message)) {
            tvBindState.setText("已绑定");
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_personal_info, R.id.rl_change_password, R.id.change_phone_num, R.id.rl_cache, R.id.rl_about, R.id.rl_feedback, R.id.set_login_out, R.id.rl_binding, R.id.bind_weChat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_binding:
                // When platform is "0" only an explicitly false flag opens the bind screen; a
                // null flag counts as bound, as in onStart.
                if ("student".equals(user.getIdentity())) {
                    if ("0".equals(SharedPreferencesUtils.getParam(this, "platform", ""))) {
                        if (Boolean.FALSE.equals(user.getBindPhone())) {
                            startActivity(new Intent(SettingActivity.this, BindPhoneActivity.class));
                        } else {
                            startActivity(new Intent(SettingActivity.this, ChangePhoneNumActivity.class));
                        }
                    } else {
                        // Any platform other than "0" goes to the change-phone screen, whatever
                        // the flag is.
                        startActivity(new Intent(SettingActivity.this, ChangePhoneNumActivity.class));
                    }
                } else {
                    if ("0".equals(SharedPreferencesUtils.getParam(this, "platform", ""))) {
                        if (Boolean.FALSE.equals(user.isBindPhone())) {
                            startActivity(new Intent(SettingActivity.this, BindPhoneActivity.class));
                        } else {
                            startActivity(new Intent(SettingActivity.this, ChangePhoneNumActivity.class));
                        }
                    } else {
                        startActivity(new Intent(SettingActivity.this, ChangePhoneNumActivity.class));
                    }

                }
                break;
            case R.id.rl_personal_info:
                startActivity(new Intent(SettingActivity.this, MeMyMessageActivity.class));
                break;
            case R.id.bind_weChat:
                startActivity(new Intent(SettingActivity.this, BingThirdPlatformActivity.class));
                break;
            case R.id.rl_change_password:
                startActivity(new Intent(SettingActivity.this, AlterPasswordActivity.class));
                break;
            case R.id.change_phone_num:
                startActivity(new Intent(SettingActivity.this, ChangePhoneNumActivity.class));
                break;
            case R.id.rl_cache:
                // The cache is cleared right here; the dialog and the 1500 ms delayed message only
                // give visible feedback, and message 1 later resets the label and closes the
                // dialog.
                DataCleanManager.clearAllCache(this.getApplicationContext());
                mDialog = ClearCacheDialogUtils.createLoadingDialog(this, "正在清理中...");
                handler.sendEmptyMessageDelayed(1, 1500);
                break;
            case R.id.rl_about:
                startActivity(new Intent(SettingActivity.this, MeVersionInfoActivity.class));
                break;
            case R.id.rl_feedback:
                startActivity(new Intent(SettingActivity.this, FeedBackActivity.class));
                break;
            case R.id.set_login_out:
                exitLogin();
                break;
        }
    }

    //退出登录
    private void exitLogin() {
        // Logout runs only from the positive button's listener below; showing the dialog changes
        // nothing by itself.
        DialogUtils.buildAlertDialogWithCancel(this,
                getString(R.string.exit_app_dialog_title), getString(R.string.exit_app_dialog_content_text))
                .setPositiveButton(getString(R.string.exit_app_dialog_confirm_btn), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Clears the login state, opens LoginActivity, then finishes MainActivity
                        // through its static field and this screen, so Back cannot return to
                        // logged-in screens.
                        LoginHelper.getInstance().userExit();
                        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                        startActivity(intent);
                        if (MainActivity.mainActivity != null) {
                            MainActivity.mainActivity.finish();
                        }
                        finish();
                    }
                }).show();
    }

    /**
     * Loading dialog opened in the rl_cache branch and closed by handler message 1.
     */
    private Dialog mDialog;
    /**
     * The handler is created while the activity is built, so it runs on the main thread. Message 1
     * shows the success toast, sets the size label to "0.0KB" without measuring again, and closes
     * mDialog; other message codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ToastUtils.showToast(SettingActivity.this, "缓存清理成功");
                    cacheSize.setText("0.0KB");
                    ClearCacheDialogUtils.closeDialog(mDialog);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending 1500 ms message, so handleMessage cannot touch views or the dialog
        // after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }
}
