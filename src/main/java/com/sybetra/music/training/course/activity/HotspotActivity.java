/*
 * Shows the hotspot web page in a WebView, under a toolbar that fades in as the page scrolls. The
 * page can also switch on sharing to WeChat. initViews builds the page URL, sets up the WebView,
 * keeps every navigation inside it, and copies each started page's URL into shareData. Page
 * scripts reach the activity through the PeiXueJsBridge object. shareSetting supplies the share
 * title and text and reveals the share button, and onScrollYOffset drives the toolbar alpha and
 * icon colours. Back, from the toolbar or the key, walks web history first and hides the share
 * button again.
 */
package com.sybetra.music.training.course.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sybetra.music.training.R;
import com.sybetra.music.training.application.bean.ShareData;
import com.sybetra.music.training.application.view.CourseOptionDialog;
import com.sybetra.music.training.base.BaseActivity;
import com.sybetra.music.training.databinding.ActivityHotspotBinding;
import com.sybetra.music.training.found.WebViewContentContract;
import com.sybetra.music.training.found.presenter.WebViewContentPresenter;
import com.jimmy.common.util.DensityUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class HotspotActivity extends BaseActivity<ActivityHotspotBinding, WebViewContentContract.View,
    WebViewContentPresenter> implements WebViewContentContract.View, View.OnClickListener{

  private String webUrl;
  private String title;
  /**
   * Filled from two sources: url comes from onPageStarted, while title and content come from the
   * page's shareSetting call. shareWX uses it only when canShare() agrees.
   */
  private ShareData shareData = new ShareData();
  /**
   * Scroll distance in pixels over which the toolbar fades in: 40dp converted for the screen, e.g.
   * 120px at density 3.
   */
  private int toolbarHeight;

  @Override
  protected void setupTitle() {

  }

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  protected void initViews() {
    // Runs first so that webUrl is set before loadUrl below.
    initData();
    toolbarHeight = DensityUtils.dp2px(getContext(), 40);
    //支持页面放大缩小
    WebSettings mWebSettings = mDataBinding.rcvWebView.getSettings();
    mWebSettings.setSupportZoom(true);
    mWebSettings.setLoadWithOverviewMode(true);
    mWebSettings.setUseWideViewPort (true);
    // 设置默认属性
    mWebSettings.setDefaultTextEncodingName("utf-8");

    // 其他细节操作
    mWebSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片

    mWebSettings.setJavaScriptEnabled(true);
    mWebSettings.setDomStorageEnabled(true);
    //支持缓存
    mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

    mDataBinding.rcvWebView.loadUrl(webUrl);
    mDataBinding.layoutBack.setOnClickListener(this);
    mDataBinding.btRight.setOnClickListener(this);
    mDataBinding.rcvWebView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
      }
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Overwritten on every page start, redirects included, so a share always carries the most
        // recently started URL.
        shareData.url = url;
      }
    });

    //WebSettings是一个设置及维护WebView配置的类
    WebSettings settings = mDataBinding.rcvWebView.getSettings();
    settings.setJavaScriptEnabled(true);
    //addJavascriptInterface(Object,String)函数使WebView向JS环境中注入一个对象，
    // 实现Java和JS间的交互
    mDataBinding.rcvWebView.addJavascriptInterface(new WebOpenJavaScriptInterface(), "PeiXueJsBridge");

    mDataBinding.rcvWebView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Empty page titles are ignored, so the default title stays until the page provides one.
        if(!TextUtils.isEmpty(title)){
          mDataBinding.titleLayout.setText(title);
        }
      }
    });
  }

  private void initData(){
    // The path is appended directly to the server_url string, so that resource must end with a
    // slash.
    webUrl = getString(R.string.server_url) + "webPage/hotspot/index.html";
    title = "热点";
    if(!TextUtils.isEmpty(title)){
      mDataBinding.titleLayout.setText(title);
    }
  }


  @Override
  protected int getLayoutId() {
    return R.layout.activity_hotspot;
  }

  @Override
  protected WebViewContentPresenter createPresenter() {
    return new WebViewContentPresenter();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()){
      case R.id.layout_back:
        // Going back in web history also hides the share button, which stays hidden until the
        // earlier page calls shareSetting again.
        if (mDataBinding.rcvWebView.canGoBack()) {
          mDataBinding.rcvWebView.goBack();
          mDataBinding.btRight.setVisibility(View.GONE);
        }else {
          finish();
        }
        break;
      case R.id.btRight:
        showCourseOptionDialog();
        break;
      default:
        break;
    }
  }

  private void showCourseOptionDialog() {

    CourseOptionDialog courseOptionDialog = new CourseOptionDialog(this,
        new CourseOptionDialog.ClickListener() {
          // Only the two share options act on this screen; confirm and delete do nothing.
          @Override
          public void confirm() {
          }

          @Override
          public void delete() {
          }

          @Override
          public void shareWXFriend() {
           shareWX(SHARE_MEDIA.WEIXIN);
          }

          @Override
          public void shareWXCircle() {
            shareWX(SHARE_MEDIA.WEIXIN_CIRCLE);
          }
        });

    courseOptionDialog.show();
  }


  private void shareWX(SHARE_MEDIA share_media){
    // If canShare() rejects the collected data, the tap does nothing.
    if(shareData.canShare()){
      // The card uses the app icon as its thumbnail and the page's URL, title and content as its
      // text.
      UMImage thumb = new UMImage(this, R.drawable.icon);
      UMWeb web = new UMWeb(shareData.url);
      web.setTitle(shareData.title);//标题
      web.setThumb(thumb);  //缩略图
      web.setDescription(shareData.content);//描述
      new ShareAction(this)
          .setPlatform(share_media)
          .withMedia(web)
          .share();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The hardware back key mirrors the toolbar back button; once there is no web history left,
    // the default handling closes the activity.
    if (keyCode == KeyEvent.KEYCODE_BACK && mDataBinding.rcvWebView.canGoBack()) {
      //webview的历史,返回上一页面
      mDataBinding.rcvWebView.goBack();
      mDataBinding.btRight.setVisibility(View.GONE);
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  public class WebOpenJavaScriptInterface {

    /**
     * Bridge methods are called off the UI thread, so the visibility change is posted to the
     * button's thread. The share fields are written straight away.
     */
    @JavascriptInterface
    public void shareSetting(String title, String content) {
      mDataBinding.btRight.post(new Runnable() {
        @Override
        public void run() {
          mDataBinding.btRight.setVisibility(View.VISIBLE);
        }
      });
      shareData.title = title;
      shareData.content = content;
    }

    @JavascriptInterface
    public void onScrollYOffset(final int offset){
      mDataBinding.flToolbar.post(new Runnable() {
        @Override
        public void run() {
      // Alpha grows with the page offset up to toolbarHeight. With 120px, an offset of 0 gives a
      // transparent bar, 60 gives 0.5, and white icons are used up to 120. Above that the bar is
      // opaque and the icons turn black.
      if(offset <= toolbarHeight){
        float alpha = (float)offset/toolbarHeight;
        mDataBinding.flToolbar.setAlpha(alpha);
        mDataBinding.layoutBack.setImageResource(R.drawable.ic_arrow_back_white);
        // The share icon is recoloured only while the page has enabled sharing.
        if(mDataBinding.btRight.getVisibility() == View.VISIBLE){
          mDataBinding.btRight.setImageResource(R.drawable.ic_hot_share_white);
        }
      }else {
        mDataBinding.flToolbar.setAlpha(1);
        mDataBinding.layoutBack.setImageResource(R.drawable.ic_arrow_back_black);
        if(mDataBinding.btRight.getVisibility() == View.VISIBLE){
          mDataBinding.btRight.setImageResource(R.drawable.ic_hot_share_black);
        }
      }
        }
      });
    }

  }
}
