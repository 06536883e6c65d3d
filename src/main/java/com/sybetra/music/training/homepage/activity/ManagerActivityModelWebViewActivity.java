/*
 * Shows a web-based activity page in a WebView. The MODEL_TYPE extra selects one of three
 * templates: group buy, joint activity or micro page. onCreate reads the intent extras and binds
 * views, then initViews configures the WebView. That setup turns on JavaScript and DOM storage,
 * disables caching, registers a JavaScript bridge and a chrome client that can pick files, and
 * loads a URL built from server_url, the template path and query parameters. Both the toolbar back
 * button and the back key walk the web history before closing. onActivityResult returns a chosen
 * file to the chrome client's pending callback.
 */
package com.sybetra.music.training.homepage.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.MediaUtility;
import com.sybetra.music.training.base.utils.OpenFileWebChromeClient;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;

import java.io.File;

public class ManagerActivityModelWebViewActivity extends BActivity {
    @BindView(R.id.rcvWebView)
    WebView rcvWebView;
    @BindView(R.id.layout_back)
    ImageView layoutBack;
    @BindView(R.id.title_layout)
    TextView titleLayout;
    @BindView(R.id.divider_line)
    View dividerLine;
    @BindView(R.id.flToolbar)
    FrameLayout flToolbar;


    /**
     * Written only from the page through the JavaScript bridge.
     */
    private boolean setBacTransparent = false;
    private String cusKeyId; //	客户的ID
    public static final String CUSKET_ID = "CUSKET_ID";

    /**
     * Defaults to 0, the group-buy template, when the extra is absent.
     */
    private int modelType;//模板类型 0:拼团活动  1：联合活动  2：微页活动
    public static final String MODEL_TYPE = "MODEL_TYPE";

    private String mechanismName;//门店名称  联合活动传递给页面
    public static final String MECHANISM_NAME = "MECHANISM_NAME";

    private String unionFlag = "";//联合活动标识
    public static final String UNIONFLAG = "UNIONFLAG";

    // 拼团模板
    public static final String webUrl = "webPage/clusterTemplate/index.html#/";

    //联合活动模板
    public static final String lianHeUrl = "webPage/unionTemplate/index.html#/";

    // 微页模板
    public static final String weiYeUrl = "webPage/microTemplate/index.html#/";

    // 活动的id
    public static final String PROMOTION_ID = "PROMOTION_ID";
    private String promotionId;

    private String nickName;

    OpenFileWebChromeClient mOpenFileWebChromeClient;

    WebOpenJavaScriptInterface webOpenJavaScriptInterface;

    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_model_web_view);

        user = UserUtils.getUser(this);

        Intent intent = getIntent();
        cusKeyId = intent.getStringExtra(CUSKET_ID);
        modelType = intent.getIntExtra(MODEL_TYPE, 0);
        mechanismName = intent.getStringExtra(MECHANISM_NAME);
        unionFlag = intent.getStringExtra(UNIONFLAG);
        promotionId = intent.getStringExtra(PROMOTION_ID);
        // Covers both null and empty; without this, string concatenation would put the text "null"
        // into the URL.
        if (TextUtils.isEmpty(promotionId)) {
            promotionId = "";
        }
        // Binding must come after setContentView and before initViews, which uses rcvWebView and
        // titleLayout.
        ButterKnife.bind(this);
        initViews();
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initViews() {
        WebSettings mWebSettings = rcvWebView.getSettings();
        mWebSettings.setSupportZoom(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        rcvWebView.setVisibility(View.VISIBLE);
        // LOAD_NO_CACHE makes every load go to the network, so template pages always reflect the
        // server.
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

            // Every link is loaded in this same WebView and true is returned, so navigation stays
            // in the app and enters the history that the back handling walks.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings settings = rcvWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webOpenJavaScriptInterface = new WebOpenJavaScriptInterface();
        // The page reaches backFinish and setBacTransparent through this bridge object, under the
        // name given here.
        rcvWebView.addJavascriptInterface(webOpenJavaScriptInterface, "PeiXueJsBridge");
        mOpenFileWebChromeClient = new OpenFileWebChromeClient(this);
        rcvWebView.setWebChromeClient(mOpenFileWebChromeClient);

        // Falls back to the phone number when the nickname is empty.
        if (!TextUtils.isEmpty(user.getNickName())) {
            nickName = user.getNickName();
        } else {
            nickName = user.getPhone();
        }

        // The shared query is mechanismId (the user's selected mechanism), cusKeyId and
        // promotionId. Type 1 also passes mechanismName, URI-encoded, and unionFlag. Any other
        // value loads nothing and leaves the title unset.
        switch (modelType) {
            case 0:
                // 拼团模板
                rcvWebView.loadUrl(getString(R.string.server_url) + webUrl + "?mechanismId=" + UserUtils.getUser(this).getSelectMechanismId() + "&cusKeyId=" + cusKeyId + "&promotionId=" + promotionId);
                titleLayout.setText("拼团活动");
                break;
            case 1:
                titleLayout.setText("联合活动");
                // This log line uses the unencoded mechanismName and omits server_url, so it
                // differs from the URL actually loaded.
                Log.d("======+++", lianHeUrl + "?mechanismId=" + UserUtils.getUser(this).getSelectMechanismId() + "&cusKeyId=" + cusKeyId + "&mechanismName=" + mechanismName + "&promotionId=" + promotionId + "&unionFlag=" + unionFlag);
                rcvWebView.loadUrl(getString(R.string.server_url) + lianHeUrl + "?mechanismId=" + UserUtils.getUser(this).getSelectMechanismId() + "&cusKeyId=" + cusKeyId + "&mechanismName=" + Uri.encode(mechanismName) + "&promotionId=" + promotionId + "&unionFlag=" + unionFlag);
                break;
            case 2:
                titleLayout.setText("微页活动");
                rcvWebView.loadUrl(getString(R.string.server_url) + weiYeUrl + "?mechanismId=" + UserUtils.getUser(this).getSelectMechanismId() + "&cusKeyId=" + cusKeyId + "&promotionId=" + promotionId);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.layout_back,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                if (rcvWebView.canGoBack()) {
                    rcvWebView.goBack();

                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        // Back mirrors the toolbar button and consumes the event. Every other key goes to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (rcvWebView.canGoBack()) {
                rcvWebView.goBack();
            } else {
                finish();
            }
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    public class WebOpenJavaScriptInterface {

        @JavascriptInterface
        public void backFinish() {
            finish();
        }

        @JavascriptInterface
        public void setBacTransparent(boolean transparent) {
            setBacTransparent = transparent;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 网页选择文件后的回传
        if (requestCode == 1) {
            if (mOpenFileWebChromeClient.mFilePathCallback != null) {
                Uri uri = null;
                if (intent != null && resultCode == this.RESULT_OK) {
                    uri = intent.getData();
                }
                if (uri != null) {
                    String path = MediaUtility.getPath(getApplicationContext(), uri);
                    Uri newUri = Uri.fromFile(new File(path));
                    mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(newUri);
                } else {
                    mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(null);
                }
            }

            if (mOpenFileWebChromeClient.mFilePathCallbacks != null) {
                Uri uri = null;
                if (intent != null && resultCode == this.RESULT_OK) {
                    uri = intent.getData();
                }
                if (uri != null) {
                    String path = MediaUtility.getPath(getApplicationContext(), uri);
                    Uri newUri = Uri.fromFile(new File(path));
                    mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(new Uri[]{newUri});
                } else {
                    mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(null);
                }
            }

            // Both callbacks are cleared after answering, so a later result cannot reuse one that
            // was already consumed.
            mOpenFileWebChromeClient.mFilePathCallback = null;
            mOpenFileWebChromeClient.mFilePathCallbacks = null;
        }
    }

}
