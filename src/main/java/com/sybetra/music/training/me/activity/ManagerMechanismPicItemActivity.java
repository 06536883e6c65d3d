/*
 * Shows one showcase picture or plays one video, as chosen by the intent extras, and lets the
 * manager top or delete it. A non-empty PIC_URL selects image mode with Glide; otherwise the video
 * player is shown. The operation dialog is given the player, and topping or deleting is driven by
 * CommentCommitEvent messages received over EventBus while this activity is registered. Either
 * successful call finishes the activity, so the list screen reloads when it resumes.
 */
package com.sybetra.music.training.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.homepage.event.CommentCommitEvent;
import com.sybetra.music.training.me.dialog.ManagerPicOperationDialog;
import com.sybetra.music.training.me.module.ManagerMechanismShowModule;
import com.sybetra.music.training.me.utils.ManagetStandardVideoController;
import com.jimmy.common.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManagerMechanismPicItemActivity extends BActivity {

    /**
     * Intent extra keys; FILE_ID carries the file id as a string and is used for both top and
     * delete.
     */
    public static String PIC_URL = "PIC_URL";
    public static String FILE_ID = "FILE_ID";

    public static String VIDEO_URL = "VIDEO_URL";
    private String Url;
    private String fileId;
    private ManagerMechanismShowModule module;
    private String videoUrl;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.imagView)
    ImageView imagView;
    @BindView(R.id.imagOperation)
    ImageView imagOperation;
    @BindView(R.id.titleRel)
    RelativeLayout titleRel;
    @BindView(R.id.ijkVideo)
    IjkVideoView ijkVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_mechanism_pic_item);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so events are received only during this
        // activity's lifetime.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        module = new ManagerMechanismShowModule();
        Url = intent.getStringExtra(PIC_URL);
        fileId = intent.getStringExtra(FILE_ID);
        videoUrl = intent.getStringExtra(VIDEO_URL);
        if (!TextUtils.isEmpty(Url)) {
            imagView.setVisibility(View.VISIBLE);
            ijkVideo.setVisibility(View.GONE);
            Glide.with(this)
                    .load(Url)
                    .into(imagView);
        } else {
            imagView.setVisibility(View.GONE);
            ijkVideo.setVisibility(View.VISIBLE);
        }
        // initView runs in both modes; in image mode the player is hidden and gets whatever
        // VIDEO_URL held, which is null when only PIC_URL was sent.
        initView();
    }

    private void initView() {
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        ViewGroup.LayoutParams layoutParams = ijkVideo.getLayoutParams();
        layoutParams.width = dm.widthPixels;
        // The player keeps a 16:9 frame at full screen width plus one pixel: a 1080-pixel-wide
        // screen gives 1080 * 9 / 16 = 607 after integer division, so 608.
        layoutParams.height = dm.widthPixels * 9 / 16 + 1;
        ijkVideo.setLayoutParams(layoutParams);
        ManagetStandardVideoController controller = new ManagetStandardVideoController(this);
        ijkVideo.setUrl(videoUrl);
        ijkVideo.setVideoController(controller);
        ijkVideo.start();
    }


    @OnClick({R.id.iv_back, R.id.imagOperation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.imagOperation:
                // The dialog receives the player, and getState is called on it before show.
                ManagerPicOperationDialog dialog = new ManagerPicOperationDialog(this, ijkVideo);
                dialog.getState();
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void operationEventBus(CommentCommitEvent userEvent) {
        // Only the messages top and delete are acted on, and any other CommentCommitEvent is
        // ignored; both calls use fileId and finish on success, so ManagerMechanismActivity
        // reloads in onResume.
        if ("top".equals(userEvent.getMessage())) {
            module.topPic(this, fileId, new OnDataCallback<HttpResult>() {
                @Override
                public void onSuccessResult(HttpResult data) {
                    ToastUtils.showToast(ManagerMechanismPicItemActivity.this, data.getMsg());
                    finish();
                }

                @Override
                public void onError(String errMsg) {

                }
            });
        } else if ("delete".equals(userEvent.getMessage())) {
            module.deletePic(this, fileId, new OnDataCallback<HttpResult>() {
                @Override
                public void onSuccessResult(HttpResult data) {
                    ToastUtils.showToast(ManagerMechanismPicItemActivity.this, data.getMsg());
                    finish();
                }

                @Override
                public void onError(String errMsg) {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the player's resources when the screen is destroyed.
        ijkVideo.release();
    }
}
