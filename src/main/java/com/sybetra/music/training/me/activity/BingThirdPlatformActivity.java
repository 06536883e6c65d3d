/*
 * Lets the signed-in user link a WeChat account through the Umeng share API. Tapping the binding
 * row starts WeChat authorization, but only when the stored user has no open id. The profile map
 * that comes back is posted to one of two bind endpoints, chosen by the user's identity. On a 200
 * response the label is updated, the stored User gets the open id and bind flag and is saved, and
 * the string event "weChatBind" is posted on the default EventBus. Activity results are forwarded
 * to the share API, and the API is released in onDestroy.
 */
package com.sybetra.music.training.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.jimmy.common.util.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BingThirdPlatformActivity extends BActivity {
    /**
     * Obtained in onCreate and released in onDestroy; used for the install check, the
     * authorization call and result forwarding.
     */
    UMShareAPI mShareAPI;
    /**
     * Built once in initProgressDialog. It is shown in onStart and dismissed in each of
     * onComplete, onError and onCancel, so any way the authorization ends closes it.
     */
    private MaterialDialog progressDialog;
    @BindView(R.id.tv_bind_state)
    TextView tvBindState;
    @BindView(R.id.rl_binding)
    RelativeLayout rlBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bing_third_platform);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because it attaches a listener to rlBinding, which is
        // still null before binding. mShareAPI is assigned afterwards, but the listener only reads
        // it on a tap.
        initProgressDialog();
        mShareAPI = UMShareAPI.get(this);
    }


    private void initProgressDialog() {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .content("正在启动微信，请稍等")
                .progress(true, 0)
                .progressIndeterminateStyle(true);
        progressDialog = builder.build();

        rlBinding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty treats both null and "" as unbound. With an open id already
                // present, the tap only shows a toast and sends no request.
                if (TextUtils.isEmpty(UserUtils.getUser(BingThirdPlatformActivity.this).getOpenId())) {
                    bindWeChatAuth();
                } else {
                    ToastUtils.showToast(BingThirdPlatformActivity.this, "已绑定微信");
                }
            }
        });
    }


    private void bindWeChatAuth() {

        // Without WeChat installed, no authorization starts and only a toast is shown.
        if (mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {
                    /** 授权开始的回调 */
                    progressDialog.show();
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    // The dialog is closed before the bind request starts.
                    progressDialog.dismiss();
                    requestBindWeChat(data);
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(BingThirdPlatformActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                    // A cancelled authorization closes the dialog and shows nothing.
                    progressDialog.dismiss();
                }
            });
        } else {
            Toast.makeText(this, "请安装微信再登录", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Reads the keys "openid", "iconurl", "name" and "unionid" from the authorization map; a
     * missing key gives null from Map.get and is passed on as null. Managers bind with their
     * stored phone plus the open id, while other users send the profile fields plus their user id.
     */
    private void requestBindWeChat(Map<String, String> map) {
        String identity = UserUtils.getUser(this).getIdentity();
        // The literal comes first in equals, so a null identity falls through to the general bind
        // path instead of throwing.
        if ("manager".equals(identity)) {
            RetrofitManager.toSubscribe(ApiClient.getApiService().managerBindWeChat(UserUtils.getUser(this).getPhone(), map.get("openid")),
                    new ProgressSubscriber<HttpResult>(BingThirdPlatformActivity.this, new RequestImpl<HttpResult>() {
                        @Override
                        public void onNext(HttpResult data) {
                            // Any code other than 200 leaves the label and the stored user
                            // unchanged, with no message from this callback.
                            if (data.getCode() == 200) {
                                tvBindState.setText("已绑定");
                                Toast.makeText(BingThirdPlatformActivity.this, "微信绑定成功", Toast.LENGTH_SHORT).show();
                                User user = UserUtils.getUser(BingThirdPlatformActivity.this);
                                // Storing the open id makes the next tap on the row stop at the
                                // already-bound toast instead of authorizing again.
                                user.setOpenId(map.get("openid"));
                                user.setBindPhone(true);
                                UserUtils.saveUser(BingThirdPlatformActivity.this, user);
                                // Posts a plain String, so only subscribers that accept String
                                // events receive it.
                                EventBus.getDefault().post("weChatBind");
                            }
                        }
                    }));
        } else {
            // The User carried in the response is never read; only its code decides the outcome.
            RetrofitManager.toSubscribe(ApiClient.getApiService().postBindWeChat(map.get("iconurl"), map.get("name"), map.get("openid"), map.get("unionid"), UserUtils.getUser(this).getId()),
                    new ProgressSubscriber<HttpResult<User>>(BingThirdPlatformActivity.this, new RequestImpl<HttpResult<User>>() {
                        @Override
                        public void onNext(HttpResult<User> data) {
                            if (data.getCode() == 200) {
                                tvBindState.setText("已绑定");

                                Toast.makeText(BingThirdPlatformActivity.this, "微信绑定成功", Toast.LENGTH_SHORT).show();
                                User user = UserUtils.getUser(BingThirdPlatformActivity.this);
                                user.setOpenId(map.get("openid"));
                                user.setBindPhone(true);
                                UserUtils.saveUser(BingThirdPlatformActivity.this, user);
                                EventBus.getDefault().post("weChatBind");
                            }
                        }
                    }));
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the share API in addition to the base handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy; mShareAPI is not used again by this activity.
        mShareAPI.release();
    }
}
