/*
 * Shows a web page in a WebView, built from a string-resource URL plus the organisation id and
 * promotion id passed in the launching Intent. onCreate reads the user and the extras and binds
 * the views. initViews then configures the WebView (JavaScript, DOM storage, no cache), keeps link
 * navigation inside the view, exposes a JavaScript bridge object and installs a chrome client for
 * file picking. The picked file comes back through onActivityResult, which answers whichever
 * callback the chrome client holds. The back key steps through web history before closing the
 * screen.
 */
package com.sybetra.music.training.near.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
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

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.MediaUtility;
import com.sybetra.music.training.base.utils.OpenFileWebChromeClient;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;

import java.io.File;

public class WeiYeactivity extends AppCompatActivity {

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
     * Current user, read in onCreate and used by initViews to choose nickName.
     */
    private User user;
    private long activityId;
    /**
     * Used only in the debug log; the page actually loaded takes its base from the micro_page_url
     * string resource.
     */
    public static final String webUrl = "http://manage.site.example/webPage/microActivities/index.html#/";
    /**
     * The user's nickname, or the phone number when the nickname is empty; set in initViews.
     */
    private String nickName;
    public static final String ACTIVITY_ID = "ACTIVITY_ID";//活动的id
    public static final String ORGANIZE_ID = "ORGANIZE_ID";//机构的id
    private String organizeId;
    WebOpenJavaScriptInterface webOpenJavaScriptInterface;
    /**
     * Holds the pending file-chooser callbacks that onActivityResult completes.
     */
    OpenFileWebChromeClient mOpenFileWebChromeClient;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wei_yeactivity);
        user = UserUtils.getUser(this);
        Intent intent = getIntent();
        // A missing extra gives 0 here and null for organizeId. Both are concatenated into the
        // query as they are, for example "?mechanismId=null&promotionId=0".
        activityId = intent.getLongExtra(ACTIVITY_ID, 0);//活动id
        organizeId = intent.getStringExtra(ORGANIZE_ID);//机构id
        // Binding has to come before initViews, which dereferences rcvWebView.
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
        // LOAD_NO_CACHE makes each page load go to the network instead of the cache.
        rcvWebView.getSettings().setCacheMode(mWebSettings.LOAD_NO_CACHE);//设置不缓存
        rcvWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            // Loading every requested URL in this same view and returning true keeps links inside
            // the WebView rather than handing them to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Of the settings below, only setJavaScriptCanOpenWindowsAutomatically is new; JavaScript
        // and wide viewport were already enabled above on the same WebView.
        WebSettings settings = rcvWebView.getSettings();
        // 这个属性是设置是否启动js,js是用在网页上的，同时网页上的也需要有js的启动调用,要不只会出现一片空白
        settings.setJavaScriptEnabled(true);
        // 就是这个属性，某些网页的视窗很大，view的窗口小，看网页不方面，这个功能会自动调节至适应view大小
        mWebSettings.setUseWideViewPort(true);
// 脚本文件的支持
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
//添加js回调方法
        webOpenJavaScriptInterface = new WebOpenJavaScriptInterface();
        // Registered before loadUrl so the object is injected into the first page that loads.
        rcvWebView.addJavascriptInterface(webOpenJavaScriptInterface, "PeiXueJsBridge");
//设置图片选择器
        mOpenFileWebChromeClient = new OpenFileWebChromeClient(this);
        // The chrome client stores the page's file-chooser callbacks; onActivityResult completes
        // them, but only for request code 1.
        rcvWebView.setWebChromeClient(mOpenFileWebChromeClient);
// TextUtils.isEmpty treats both null and "" as empty, so either case falls back to the phone
// number.
if (!TextUtils.isEmpty(user.getNickName())) {
            nickName = user.getNickName();
        }else {
    nickName = user.getPhone();
}
        // Example: organizeId "5" and activityId 12 give the resource URL followed by
        // "?mechanismId=5&promotionId=12"; the values are not URL-encoded.
        rcvWebView.loadUrl(getString(R.string.micro_page_url) + "?mechanismId=" + organizeId + "&promotionId=" + activityId);
        Log.d("====微页", webUrl + "?mechanismId=" + organizeId + "&promotionId=" + activityId);

    }
    @OnClick({R.id.layout_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                this.finish();
                break;
        }
    }
    /**
     * 选择图片之后调用onActivityResult方法
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. Both callback fields are answered when present and then
        // cleared, so each chooser gets one reply.
        if (requestCode == 1) {
            // mFilePathCallback takes a single Uri and mFilePathCallbacks takes an array; each
            // non-null one is answered in turn.
            if (mOpenFileWebChromeClient.mFilePathCallback != null) {
                // A cancelled pick or missing data becomes null, which is still passed on so the
                // page's chooser is released.
                Uri result = data != null && resultCode == RESULT_OK ? data.getData() : null;
                if (result != null) {
                    String path = MediaUtility.getPath(getApplicationContext(), result);
                    Uri uri = Uri.fromFile(new File(path));
                    mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(uri);
                } else {
                    mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(null);
                }
            }

            if (mOpenFileWebChromeClient.mFilePathCallbacks != null) {
                Uri result = data != null && resultCode == RESULT_OK ? data.getData() : null;
                if (result != null) {
                    String path = MediaUtility.getPath(getApplicationContext(), result);
                    Uri uri = Uri.fromFile(new File(path));
                    mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(new Uri[]{uri});
                } else {
                    mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(null);
                }
            }
            // Clearing both after answering keeps a later result from reaching a callback that was
            // already used.
            mOpenFileWebChromeClient.mFilePathCallback = null;
            mOpenFileWebChromeClient.mFilePathCallbacks = null;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the web history first and closes the screen only when there is none; the key
        // is consumed in both cases.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (rcvWebView.canGoBack()) {
                rcvWebView.goBack();//返回上个页面
                return true;
            } else {
                this.finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView's resources when the screen is destroyed.
        if (rcvWebView != null) {
            rcvWebView.destroy();
        }
    }
    public class WebOpenJavaScriptInterface {
        /**
         * 立即跳转方法
         *
         * @param intent
         */
        @JavascriptInterface
        public void startActivity(Intent intent) {
            // Whatever intent arrives, its component is overwritten below, so this always launches
            // the one fixed activity.
            if (intent == null) {
                intent = new Intent();
            }
            // Explicit component in another application package; startActivity throws
            // ActivityNotFoundException if that package is not installed.
            ComponentName cn = new ComponentName("com.sybetra.music.manager", "com.sybetra.music.manager.homepage.activity.ManagerAddOreationActivity");
            intent.setComponent(cn);
            WeiYeactivity.this.startActivity(intent);
        }
        /**
         * 关闭页面
         */
        @JavascriptInterface
        public void backFinish() {
            // Lets the page close this screen.
            finish();
        }
        /**
         * Receives a flag from the page and takes no action.
         */
        @JavascriptInterface
        public void getPageFlag(boolean isFirst) {
        }
    }
}
