/*
 * Shows a banner picture and title passed in through the starting intent, and lets the user share
 * the banner to WeChat. onCreate binds the views, loads the image URL with Glide and keeps that
 * same URL as the share link. The share text opens CourseOptionDialog. Its WeChat friend and
 * moments callbacks both call shareWX, which builds a Umeng UMWeb page with fixed title and
 * description text and the app icon, then sends it through ShareAction.
 */
package com.sybetra.music.training.near.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.application.bean.ShareData;
import com.sybetra.music.training.application.view.CourseOptionDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class BannerDetailActivity extends BActivity implements View.OnClickListener{

    @BindView(R.id.back_linear)
    LinearLayout back_linear;
    //图片
    @BindView(R.id.detail_view)
    ImageView imageView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.share_text)
    TextView share_imag;

    private String imag;
    private String text;
    ShareData shareData = new ShareData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
         // The extra keys "imagView" and "title" must match the ones the starting activity puts.
         imag= intent.getStringExtra("imagView");
        Glide.with(this).load(imag).into(imageView);
        text = intent.getStringExtra("title");
        title.setText(text);
        // The shared link is the image URL itself. If the extra is missing it stays null, and
        // shareWX shares only when shareData.canShare() allows it.
        shareData.url = imag;
        initView();
    }

    private void initView() {
        // This runs after ButterKnife.bind, so it replaces the debouncing listener the binding put
        // on back_linear. Back clicks then reach onClick below instead of clickView; both finish
        // the activity.
        back_linear.setOnClickListener(this);
        share_imag.setOnClickListener(this);
    }

    @OnClick(R.id.back_linear)
    public void clickView(){
        finish();
    }

    /**
     * 分享方式获取
     */
    private void showCourseOptionDialog() {
        CourseOptionDialog courseOptionDialog = new CourseOptionDialog(this, new CourseOptionDialog.ClickListener() {
            @Override
            public void delete() {

            }

            @Override
            public void confirm() {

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
    /**
     *分享微信
     */
    private void shareWX(SHARE_MEDIA share_media) {

        // Title and content are overwritten with fixed text on every share; only the url comes
        // from the intent.
        shareData.title = "陪学100";
        shareData.content = "陪学100产品介绍";
        if (shareData.canShare()) {
            UMImage thumb = new UMImage(this, R.drawable.icon);
            UMWeb web = new UMWeb(shareData.url);
            web.setTitle(shareData.title);
            web.setThumb(thumb);
            web.setDescription(shareData.content);
            // share_media is WEIXIN for a friend or WEIXIN_CIRCLE for moments, as chosen in the
            // dialog.
            new ShareAction(this).setPlatform(share_media).withMedia(web).share();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_linear:
                finish();
                break;
            case R.id.share_text:
                showCourseOptionDialog();
                break;
        }
    }
}
