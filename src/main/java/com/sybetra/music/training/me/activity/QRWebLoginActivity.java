/*
 * Confirms a web login from a scanned QR code. onCreate reads the QR content from the "QRMessage"
 * extra and loads the stored user. Tapping confirm sends both to the qrLogin API, along with the
 * chosen organization's system user id. A 200 reply shows the server message and closes the
 * screen; any other code shows the message and leaves the screen open, so the user can confirm
 * again. Back and cancel close the screen without sending a request.
 */
package com.sybetra.music.training.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class QRWebLoginActivity extends BActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.comment_title)
    RelativeLayout commentTitle;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.imag)
    ImageView imag;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.confirm)
    TextView confirm;
    /**
     * QR content from the intent, sent unchanged as the first qrLogin argument.
     */
    private String QRMessage;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrweb_login);
        ButterKnife.bind(this);
        QRMessage = getIntent().getStringExtra("QRMessage");
        user = UserUtils.getUser(this);
        //1，要先拿到二维码中的敏感信息
        //2，拿User对象


    }

    @OnClick({R.id.iv_back, R.id.cancle, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back arrow and cancel share one branch, and both only close the screen.
            case R.id.iv_back:
            case R.id.cancle:
                finish();
                break;
            case R.id.confirm:
                // The user id comes from the organization at the user's selectOrganizePosition in
                // managerMechanismInfoList, so the login is made for the organization currently
                // chosen, not for the first one in the list.
                RetrofitManager.toSubscribe(ApiClient.getApiService().qrLogin(QRMessage, user.getManagerMechanismInfoList().get(user.getSelectOrganizePosition()).getSysUserId()),
                        new ProgressSubscriber<HttpResult>(this, new RequestImpl<HttpResult>() {
                            @Override
                            public void onNext(HttpResult result) {
                                if (result.getCode() == 200) {
                                    ToastUtils.showToast(QRWebLoginActivity.this, result.getMsg());
                                    finish();
                                } else {
                                    Toast.makeText(QRWebLoginActivity.this, String.valueOf(result.getMsg()), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));
                break;
        }
    }
}
