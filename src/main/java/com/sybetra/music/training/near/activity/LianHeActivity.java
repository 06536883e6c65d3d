/*
 * Hosts a web page in a WebView and connects it to native features. onCreate reads the activity
 * and organization ids from the intent. initViews then configures the WebView, registers a
 * JavaScript bridge and a file-chooser chrome client, and loads the page with user and activity
 * values in the query string. Navigations are intercepted: Alipay H5 pay URLs are paid natively
 * and other http(s) URLs load in the same view. onActivityResult returns chosen files to the
 * chrome client's pending callbacks, and the back key walks the WebView history before closing.
 */
package com.sybetra.music.training.near.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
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
 * 功能：联合招生活动html
 */

public class LianHeActivity extends AppCompatActivity {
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
    /**
     * Exposed to page scripts under the name PeiXueJsBridge in initViews.
     */
    WebOpenJavaScriptInterface webOpenJavaScriptInterface;
    /**
     * Chrome client that also holds the pending file-chooser callbacks, which onActivityResult
     * completes and then clears.
     */
    OpenFileWebChromeClient mOpenFileWebChromeClient;
    /**
     * Read from the ACTIVITY_ID long extra, and 0 when the caller did not supply it; sent to the
     * page as promotionId.
     */
    private long activityId;
    /**
     * Read from the ORGANIZE_ID string extra, and null when it is absent; sent URL-encoded as
     * mechanismId.
     */
    private String organizeId;//机构id
    /**
     * Name sent to the page as nickname: the user's nickname, or the phone number when the
     * nickname is empty.
     */
    private String nickName;
    public static final String webUrl = "https://www.training.example/weixinShare/unionActivities/index.html#/";
    /**
     * Intent extra keys callers must use: ACTIVITY_ID carries a long and ORGANIZE_ID a String.
     */
    public static final String ACTIVITY_ID = "ACTIVITY_ID";
    public static final String ORGANIZE_ID = "ORGANIZE_ID";

    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lian_he);
        // The user is loaded before initViews because the page URL is built from its id, openId
        // and nickname or phone.
        user = UserUtils.getUser(LianHeActivity.this);
        Intent intent = getIntent();
        activityId = intent.getLongExtra(ACTIVITY_ID, 0);
        organizeId = intent.getStringExtra(ORGANIZE_ID);
        // Binding must come after setContentView so the views exist, and before initViews, which
        // reads rcvWebView.
        ButterKnife.bind(this);
        initViews();
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initViews() {
        WebSettings mWebSettings = rcvWebView.getSettings();
        mWebSettings.setSupportZoom(true);//允许支持缩放（要显示缩放的按钮需调用setBuiltInZoomControls方法）
        mWebSettings.setLoadWithOverviewMode(true);//设置为true时，则等同画面会自动适配屏幕大小
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");//网页编码
        mWebSettings.setLoadsImagesAutomatically(true);//是否自动加载图片
        mWebSettings.setSupportMultipleWindows(true);//是否允许使用多窗口
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);//是否开启本地DOM存储
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);//是否允许自动打开窗口
        rcvWebView.setVisibility(View.VISIBLE);
        // With no cache, every load fetches the page from the network.
        rcvWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        rcvWebView.setWebViewClient(new WebViewClient() {
            //当网页加载完成时调用
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            // Every navigation is handled here and true is always returned, so the WebView never
            // loads a URL on its own. An http(s) URL that PayTask recognises as an H5 pay URL is
            // paid through the Alipay SDK. Any other http(s) URL is loaded explicitly with
            // loadUrl, and URLs with other schemes are not loaded at all.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http") || url.startsWith("https")) {
                    PayTask task = new PayTask(LianHeActivity.this);
                    // Non-empty order info marks the URL as a pay URL; an empty result means it is
                    // an ordinary page.
                    String payOrderInfo = task.fetchOrderInfoFromH5PayUrl(url);
                    if (!TextUtils.isEmpty(payOrderInfo)) {
                        System.out.println("paytask:::::" + url);
                        // h5Pay blocks until the payment flow ends, so it runs on a new thread and
                        // the outcome is handled back on the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                System.out.println("payTask:::" + payOrderInfo);
                                final H5PayResultModel result = task.h5Pay(payOrderInfo, true);
                                // Nothing happens unless the result carries a return URL. In that
                                // case only result code "9000" closes the activity, and any other
                                // code leaves the page as it is.
                                if (!TextUtils.isEmpty(result.getReturnUrl())) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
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
                }
                return true;
            }
        });
        WebSettings settings = rcvWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 注册内部对象给js
        webOpenJavaScriptInterface = new WebOpenJavaScriptInterface();
        // Page scripts call the @JavascriptInterface methods of this object through
        // window.PeiXueJsBridge.
        rcvWebView.addJavascriptInterface(webOpenJavaScriptInterface, "PeiXueJsBridge");
//        html5客户端回调
        mOpenFileWebChromeClient = new OpenFileWebChromeClient(this);
        rcvWebView.setWebChromeClient(mOpenFileWebChromeClient);
        // The nickname wins when it is non-empty; otherwise the phone number is sent as the
        // nickname parameter.
        if (!TextUtils.isEmpty(user.getNickName())) {
            nickName = user.getNickName();
        } else {
            nickName = user.getPhone();
        }
        // Each value is escaped with Uri.encode and appended to the union_page_url string
        // resource. For example, organizeId "12" and activityId 5 give
        // "?mechanismId=12&promotionId=5&userId=...".
        rcvWebView.loadUrl(getString(R.string.union_page_url) + "?mechanismId=" + Uri.encode(organizeId) + "&promotionId=" + activityId + "&userId=" + Uri.encode(String.valueOf(user.getId())) + "&openId=" + Uri.encode(String.valueOf(user.getOpenId())) + "&nickname=" + Uri.encode(nickName));
    }

    /**
     * Only the back image is routed here, and it closes the page whatever the WebView history
     * holds, unlike the back key.
     */
    @OnClick({R.id.layout_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back://退出
                finish();
                break;
        }
    }

    // 内部对象
    public class WebOpenJavaScriptInterface {
        /**
         * Lets the page close the whole activity instead of navigating back inside the WebView.
         */
        @JavascriptInterface
        public void backFinish() {//返回关闭
            finish();
        }

        /**
         * Asks for CALL_PHONE at runtime through AndPermission. When it is granted, this opens the
         * dialer with the number filled in via ACTION_DIAL, which does not place the call itself.
         * The phone string is used as given after "tel:".
         */
        @JavascriptInterface
        public void callPhone(final String phone) {//拨打电话
            AndPermission.with(LianHeActivity.this)
                    .runtime()
                    .permission(Manifest.permission.CALL_PHONE)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            Intent intent = new Intent(Intent.ACTION_DIAL,
                                    Uri.parse("tel:" + phone));
                            LianHeActivity.this.startActivity(intent);
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            //权限检测 安卓6.0以下直接执行onGranted回调  权限被拒绝执行onDenied回调
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                ToastUtils.showToast(LianHeActivity.this, "权限拒绝将无法使用拨打电话功能");
                            }
                        }
                    })
                    .start();
        }

        /**
         * When the page passes true, this opens an explicit component in a separate application
         * package; false does nothing. If that package is not installed, startActivity throws
         * ActivityNotFoundException.
         */
        @JavascriptInterface
        public void startActivity(boolean isStart) {
            if (isStart) {
                ToastUtils.showToast(LianHeActivity.this, "他来了，来了");
                Intent intent = new Intent();
                //包名  包名+类名(全路径)
                ComponentName cn = new ComponentName("com.sybetra.music.manager", "com.sybetra.music.manager.homepage.activity.ManagerAddOreationActivity");
                intent.setComponent(cn);
                LianHeActivity.this.startActivity(intent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After super.onDestroy, the WebView is stripped of its child views and destroyed, and any
        // error thrown by destroy is swallowed. The field is then set to null so later code sees
        // no view.
        if (rcvWebView != null) {
            rcvWebView.removeAllViews();
            try {
                rcvWebView.destroy();
            } catch (Throwable ex) {

            }
            rcvWebView = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri result = null;
        // Request code 1 is treated as the file-chooser result. The chrome client may hold a
        // single-Uri callback, a Uri-array callback or both, and each one that is present gets an
        // answer.
        if (requestCode == 1) {
            if (mOpenFileWebChromeClient.mFilePathCallback != null) {
                // A cancelled pick or missing data yields null, and null is still delivered so the
                // page's pending chooser request completes.
                result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
                if (result != null) {
                    String imagePath = MediaUtility.getPath(getApplicationContext(), result);
                    Uri realUri = Uri.fromFile(new File(imagePath));
                    mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(realUri);
                } else {
                    mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(null);
                }
            }
            if (mOpenFileWebChromeClient.mFilePathCallbacks != null) {
                result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
                if (result != null) {//处理返回返回单张图片的结果
                    String imagePath = MediaUtility.getPath(getApplicationContext(), result);
                    Uri realUri = Uri.fromFile(new File(imagePath));
                    mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(new Uri[]{realUri});
                } else {
                    mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(null);
                }
            }
            // Both callbacks are cleared after answering, so a later result cannot reach a stale
            // callback.
            mOpenFileWebChromeClient.mFilePathCallback = null;
            mOpenFileWebChromeClient.mFilePathCallbacks = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean value = false;
        // Back first walks the WebView's own history and closes the activity only when there is no
        // page to go back to. Back is always consumed; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (rcvWebView.canGoBack()) {
                rcvWebView.goBack();//返回上一页面
            } else {
                finish();
            }
            value = true;
        } else {
            value = super.onKeyDown(keyCode, event);
        }
        return value;
    }
}
