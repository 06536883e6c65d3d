/*
 * Shows a web page whose URL, optional title, optional find id and share state come from intent
 * extras. initViews sets up the WebView, loads the URL and, when a find id is present, asks the
 * presenter to record the view. The back control and the hardware back key first step back through
 * the WebView history and only close the screen when there is none. With share state 1 a share
 * button opens CourseOptionDialog, which shares the URL to WeChat moments or friends through the
 * Umeng share API, using the shown title and the app icon.
 */
package com.sybetra.music.training.found;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sybetra.music.training.R;
import com.sybetra.music.training.application.view.CourseOptionDialog;
import com.sybetra.music.training.base.BaseActivity;
import com.sybetra.music.training.base.constant.Constant;
import com.sybetra.music.training.databinding.ActivityWebViewBinding;
import com.sybetra.music.training.found.presenter.WebViewContentPresenter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 网页: 发现的文章(带 find_id, 打开时浏览量加一)与应用模块的网页; 分享状态为 1 时可分享到微信
 */
public class WebViewActivity extends BaseActivity<ActivityWebViewBinding, WebViewContentContract.View,
        WebViewContentPresenter> implements WebViewContentContract.View, View.OnClickListener {

    /**
     * Kept after loading because the share action uses the starting URL, not the page the user
     * navigated to.
     */
    private String webUrl;
    /**
     * When empty or absent, the page's own title replaces it in the title bar.
     */
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void setupTitle() {
        title = getIntent().getStringExtra(Constant.WEBVIEW_FIND_TITLE);
        mDataBinding.titleLayout.setText(title);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews() {
        webUrl = getIntent().getStringExtra(Constant.WEBVIEW_FIND_URL);
        String findId = getIntent().getStringExtra(Constant.WEBVIEW_FIND_ID);
        // Defaults to 0 when the extra is missing, which hides the share button.
        int shareState = getIntent().getIntExtra(Constant.WEBVIEW_SHARE_STATE, 0);

        WebSettings mWebSettings = mDataBinding.rcvWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        // Wide viewport with overview mode scales pages laid out for desktop width down to fit the
        // screen.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mDataBinding.rcvWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mDataBinding.rcvWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // 没有传标题时显示网页自己的标题
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(pageTitle)) {
                    mDataBinding.titleLayout.setText(pageTitle);
                }
            }
        });
        mDataBinding.layoutBack.setOnClickListener(this);
        mDataBinding.btRight.setOnClickListener(this);
        // Only the exact value 1 shows the share button; any other value removes it from layout.
        mDataBinding.btRight.setVisibility(shareState == 1 ? View.VISIBLE : View.GONE);
        mDataBinding.rcvWebView.loadUrl(webUrl);

        // Views are counted only for articles opened with a find id; other web pages send nothing.
        if (!TextUtils.isEmpty(findId)) {
            mPresenter.sendFrequency(findId);
        }
    }

    @Override
    protected WebViewContentPresenter createPresenter() {
        return new WebViewContentPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                if (mDataBinding.rcvWebView.canGoBack()) {
                    mDataBinding.rcvWebView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.btRight:
                new CourseOptionDialog(this, new CourseOptionDialog.ClickListener() {
                    @Override
                    public void shareWXCircle() {
                        shareWX(SHARE_MEDIA.WEIXIN_CIRCLE);
                    }

                    @Override
                    public void shareWXFriend() {
                        shareWX(SHARE_MEDIA.WEIXIN);
                    }

                    // The dialog's confirm and delete actions do nothing on this screen.
                    @Override
                    public void confirm() {
                    }

                    @Override
                    public void delete() {
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    private void shareWX(SHARE_MEDIA share_media) {
        UMWeb web = new UMWeb(webUrl);
        // Takes the text currently in the title bar, which may be the page's own title if none was
        // passed in.
        web.setTitle(mDataBinding.titleLayout.getText().toString());
        web.setThumb(new UMImage(this, R.drawable.icon));
        new ShareAction(this)
                .setPlatform(share_media)
                .withMedia(web)
                .share();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history; only when it is empty does normal back handling
        // close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mDataBinding.rcvWebView.canGoBack()) {
            mDataBinding.rcvWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
