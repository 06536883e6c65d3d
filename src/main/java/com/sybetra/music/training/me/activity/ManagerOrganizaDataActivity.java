/*
 * Hosts a web page with the current user's mechanism data. initViews turns on JavaScript and DOM
 * storage in the WebView, keeps all link navigation inside it, and exposes this activity to the
 * page as PeiXueJsBridge. It picks the page by the user's identity: a teacher gets the teacher
 * page for the selected mechanism plus the user id, and anyone else gets the mechanism page for
 * the selected mechanism id. The page can close the activity through backFinish.
 */
package com.sybetra.music.training.me.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.OpenFileWebChromeClient;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;

/**
 * @desc 机构数据管理的webView
 */
public class ManagerOrganizaDataActivity extends BActivity {

    @BindView(R.id.rcv_webs)
    WebView rcvWeb;

    /**
     * 机构页地址
     */
    public static final String organizaWebUrl = "webPage/appMechanismInfo?mechanismId=";

    /**
     * 教师个人页地址
     */
    public static final String teacherWebUrl = "webPage/appTeacherInfo";

    OpenFileWebChromeClient mOpenFileWebChromeClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_organiza_data);
        ButterKnife.bind(this);
        initViews();

    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initViews() {

        WebSettings mWebSettings = rcvWeb.getSettings();
        mWebSettings.setSupportZoom(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setJavaScriptEnabled(true);//设置能够执行JS脚本
        mWebSettings.setDomStorageEnabled(true);//设置支持js存储
        rcvWeb.setVisibility(View.VISIBLE);

        // Both the page-finished and error callbacks only defer to the default behavior.
        rcvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView, and returning true marks it handled,
                // so navigation never leaves the app.
                view.loadUrl(url);
                return true;
            }

        });
        WebSettings settings = rcvWeb.getSettings();
        settings.setJavaScriptEnabled(true);

        //与web端交互 参数为本地java对象和映射的名字
        rcvWeb.addJavascriptInterface(this, "PeiXueJsBridge"); //本类对象映射到js的PeiXueJsBridge对象

        //将自己扩展的OpenFileWebChromeClient设置给WebView
        mOpenFileWebChromeClient = new OpenFileWebChromeClient(this);
        rcvWeb.setWebChromeClient(mOpenFileWebChromeClient);

        // Example: a teacher whose selected mechanism has id 5 and whose user id is 12 loads
        // server_url followed by webPage/appTeacherInfo?mechanismId=5&userId=12; in the other
        // branch organizaWebUrl already ends in mechanismId=, so the id is appended directly.
        if ("teacher".equals(UserUtils.getUser(this).getIdentity())) {
            int mechanismId = UserUtils.getUser(this).getTeacherMechanismInfoList().get(UserUtils.getUser(this).getSelectOrganizePosition()).getMechanismId();
            rcvWeb.loadUrl(getString(R.string.server_url) + teacherWebUrl + "?mechanismId=" + mechanismId + "&userId=" + UserUtils.getUser(this).getId());
        } else {
            int mechanismId = UserUtils.getUser(this).getSelectMechanismId();
            rcvWeb.loadUrl(getString(R.string.server_url) + organizaWebUrl + mechanismId);
        }

    }

    @JavascriptInterface
    public void backFinish() {
        finish();
    }
}
