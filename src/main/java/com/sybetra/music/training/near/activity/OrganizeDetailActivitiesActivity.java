/*
 * Shows a group-buy web page in a WebView and connects it to native features. onCreate reads the
 * stored user and the two intent ids, binds the views, and then calls initViews. initViews
 * configures the WebView, installs a client that sends payment URLs to PayTask, registers a
 * JavaScript bridge and the file-chooser chrome client, and loads a URL built from those ids.
 * Through the bridge the page can close the screen, start another app component or ask to dial a
 * number. onActivityResult passes a picked file back to the chrome client's pending callbacks, and
 * the back key steps through WebView history before closing.
 */
package com.sybetra.music.training.near.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.MediaUtility;
import com.sybetra.music.training.base.utils.OpenFileWebChromeClient;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.jimmy.common.util.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.List;

/**
 * 功能：拼团活动页面
 */
public class OrganizeDetailActivitiesActivity extends AppCompatActivity {

    @BindView(R.id.rcvWebView)
    WebView rcvWebView;
    @BindView(R.id.title_layout)
    TextView titleLayout;
    @BindView(R.id.divider_line)
    View dividerLine;
    @BindView(R.id.flToolbar)
    FrameLayout flToolbar;
    @BindView(R.id.layout_back)
    ImageView layoutBack;
    WebOpenJavaScriptInterface webOpenJavaScriptInterface;
    /**
     * Shared with onActivityResult, which answers and then clears its pending file callbacks.
     */
    OpenFileWebChromeClient mOpenFileWebChromeClient;
    public static final String webUrl = "http://manage.example/webPage/collaborationActivities/index.html#/";
    /**
     * Intent extra keys: ACTIVITY_ID carries a long and ORGANIZE_ID a string, and both become
     * query parameters of the loaded URL.
     */
    public static final String ACTIVITY_ID = "ACTIVITY_ID";
    public static final String ORGANIZE_ID = "ORGANIZE_ID";
    private String organizeId;
    private long activityId;
    private User user;
    private String nickName;
    /**
     * Set by the page through getPageFlag and stays false until the page reports.
     */
    private boolean isFirstPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organize_detail_activities);
        // initViews uses this user without a null check, so a stored user must exist before this
        // screen opens.
        user = UserUtils.getUser(this);
        Intent intent = getIntent();
        // A missing ACTIVITY_ID gives 0, while a missing ORGANIZE_ID stays null and is
        // concatenated into the URL as the text null.
        activityId = intent.getLongExtra(ACTIVITY_ID, 0);
        organizeId = intent.getStringExtra(ORGANIZE_ID);
        // Binding must follow setContentView so the views exist, and must precede initViews, which
        // uses rcvWebView.
        ButterKnife.bind(this);
        initViews();
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initViews() {
        WebSettings mWebSettings = rcvWebView.getSettings();
        mWebSettings.setSupportZoom(true);//增加缩放
        mWebSettings.setLoadWithOverviewMode(true);//自适应
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");//设置编码
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setSupportMultipleWindows(true);
        mWebSettings.setAllowFileAccess(true); // 允许访问文件
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        rcvWebView.setVisibility(View.VISIBLE);
        // LOAD_NO_CACHE makes every load fetch from the network instead of reusing cached pages.
        rcvWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        rcvWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            // 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every branch returns true, so the WebView never navigates by itself. http(s)
                // links either go to the payment SDK or are loaded here with loadUrl, and links
                // with any other scheme are dropped.
                if (url.startsWith("http") || url.startsWith("https")) {
                    //进行支付宝判断
                    final PayTask task = new PayTask(OrganizeDetailActivitiesActivity.this);
                    // An empty order string means the URL is treated as an ordinary link and
                    // loaded in place.
                    final String orderInfo = task.fetchOrderInfoFromH5PayUrl(url);
                    if (!TextUtils.isEmpty(orderInfo)) {
                        // h5Pay blocks while the payment flow runs, so it is called on a new
                        // thread rather than the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                H5PayResultModel result = task.h5Pay(orderInfo, true);

                                Log.d("====resultCode", result.getResultCode());
                                // The result code is checked only when a return URL is supplied,
                                // and finish is posted with runOnUiThread because it must run on
                                // the UI thread.
                                if (!TextUtils.isEmpty(result.getReturnUrl())) {
                                    //调用支付宝返回判断是否为支付成功
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the code "9000" closes the screen, and any
                                            // other code leaves the page open.
                                            if ("9000".equals(result.getResultCode())) {
                                                finish();
                                            }
                                        }
                                    });
                                }
                            }
                        }).start();
                    } else {
                        view.loadUrl(url);
                    }
                } else {
                    return true;
                }
                return true;
            }
        });

        // JavaScript must stay enabled for the bridge object registered below to be callable from
        // the page.
        WebSettings settings = rcvWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webOpenJavaScriptInterface = new WebOpenJavaScriptInterface();
        // Page scripts reach this object's @JavascriptInterface methods under the name
        // PeiXueJsBridge.
        rcvWebView.addJavascriptInterface(webOpenJavaScriptInterface, "PeiXueJsBridge");
        mOpenFileWebChromeClient = new OpenFileWebChromeClient(this);
        rcvWebView.setWebChromeClient(mOpenFileWebChromeClient);
        // Falls back to the phone number when the nickname is null or empty.
        if (!TextUtils.isEmpty(user.getNickName())) {
            nickName = user.getNickName();
        } else {
            nickName = user.getPhone();
        }
        // Only the nickname is URL-encoded, since it may contain spaces or non-ASCII text. For
        // example, ORGANIZE_ID "12" and ACTIVITY_ID 5 append
        // ?mechanismId=12&promotionId=5&userId=<id>&nickname=<encoded>&openId=<openId> to the
        // string resource.
        String weburls = getString(R.string.group_buy_page_url) + "?mechanismId=" + organizeId + "&promotionId=" + activityId + "&userId=" + user.getId() + "&nickname=" + Uri.encode(nickName) + "&openId=" + user.getOpenId();
        rcvWebView.loadUrl(weburls);
        Log.d("====拼团活动", weburls);
    }

    /**
     * Page scripts call these methods on a WebView-owned thread, not the UI thread.
     */
    public class WebOpenJavaScriptInterface {
        @JavascriptInterface
        public void getPageFlag(boolean isFirst) {
            // Records whether the page reports itself as its first page.
            isFirstPage = isFirst;
        }

        @JavascriptInterface
        public void backFinish() {
            finish();
        }

        @JavascriptInterface
        public void startActivity(Intent intent) {
            // A null intent is replaced with an empty one. In either case its component is
            // overwritten with a fixed activity in another package, so this method can start only
            // that activity.
            if (intent == null) {
                intent = new Intent();
            }
            ComponentName cn = new ComponentName("com.sybetra.music.manager",
                    "com.sybetra.music.manager.homepage.activity.ManagerAddOreationActivity");
            intent.setComponent(cn);
            OrganizeDetailActivitiesActivity.this.startActivity(intent);
        }

        @JavascriptInterface
        public void callPhone(final String phone) {
            // The dialer opens only after the CALL_PHONE runtime permission is granted, and
            // ACTION_DIAL shows the number without placing the call.
            AndPermission
                    .with(OrganizeDetailActivitiesActivity.this)
                    .runtime()
                    .permission("android.permission.CALL_PHONE")
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            OrganizeDetailActivitiesActivity.this.startActivity(intent);
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            // The denial toast appears only on API 23 and above, and older
                            // versions get no message.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                ToastUtils.showToast(OrganizeDetailActivitiesActivity.this, "权限拒绝将无法使用拨打电话功能");
                            }
                        }
                    })
                    .start();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy, errors from destroy are ignored so teardown
        // continues, and the field is nulled to drop the reference.
        if (rcvWebView != null) {
            rcvWebView.removeAllViews();
            try {
                rcvWebView.destroy();
            } catch (Throwable ex) {

            }
            rcvWebView = null;
        }
    }


    @OnClick({R.id.layout_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back image is the only view bound to this handler, and it closes the screen.
            case R.id.layout_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is treated as a file pick for the chrome client's callbacks.
        if (requestCode == 1) {
            // The single-Uri callback and the Uri-array callback are each answered if pending, and
            // a cancelled or data-less result sends null.
            if (null != mOpenFileWebChromeClient.mFilePathCallback) {
                Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
                if (result != null) {
                    String path = MediaUtility.getPath(getApplicationContext(), result);
                    // MediaUtility.getPath turns the returned Uri into a file path, which is
                    // wrapped again as a file Uri for the page.
                    Uri uri = Uri.fromFile(new File(path));
                    mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(uri);
                } else {
                    mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(null);
                }
            }


            if (null != mOpenFileWebChromeClient.mFilePathCallbacks) {
                Uri result2 = (data == null || resultCode != RESULT_OK) ? null : data.getData();
                if (result2 != null) {
                    String path = MediaUtility.getPath(getApplicationContext(), result2);
                    Uri uri = Uri.fromFile(new File(path));
                    mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(new Uri[]{uri});
                } else {
                    mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(null);
                }
            }

            // Both callbacks are cleared after being answered, so a later result cannot reach a
            // chooser that has already been answered.
            mOpenFileWebChromeClient.mFilePathCallback = null;
            mOpenFileWebChromeClient.mFilePathCallbacks = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//当点击此按钮回退的时候让其不消失
            // Back goes to the previous WebView page first and closes the activity only when there
            // is no history. Returning true consumes the key in both cases.
            if (rcvWebView.canGoBack()) {
                rcvWebView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
