/*
 * Shows a two-column grid of photos and videos passed in as URL lists. initRecyclerView builds one
 * item list, with all images first and then each video paired with its thumbnail, and hands it to
 * the adapter. Tapping an image opens PhotoViewActivity at that image. Tapping a video replaces
 * any current player with a new IjkVideoView and controller and starts playback. The lifecycle
 * methods resume, pause and release the player created last, and the back press is offered to the
 * controller before the screen closes.
 */
package com.sybetra.music.training.near.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.near.adapter.OrganizePhotoAdapter;
import com.sybetra.music.training.near.bean.DetailVideoImagBean;
import com.sybetra.music.training.near.util.StandardVideoController;
import com.sybetra.music.training.near.view.OrganizePhotoDecoration;

import java.util.ArrayList;
import java.util.List;

public class OrganizePhotosActivity extends BActivity {
    /**
     * Intent extra keys for string lists of image URLs, video URLs and video thumbnail URLs. The
     * thumbnail list pairs with the video list by index.
     */
    public static final String PHOTO_KEY = "PHOTO_KEY";
    public static final String VIDERO_KEY = "VIDERO_KEY";
    public static final String THUMP_KEY = "THUMP_KEY";
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    private OrganizePhotoAdapter organizePhotoAdapter;
    /**
     * Combined item list whose order matches adapter positions, which the click handler relies on.
     */
    private List<DetailVideoImagBean> mList = new ArrayList<>();
    private IjkVideoView ijkVideoViews;
    private StandardVideoController standardVideoController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organize_photos);
        ButterKnife.bind(this);
        // Keeps the screen on while this activity is visible, so a playing video is not cut off by
        // the screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initRecyclerView();
    }

    private void initRecyclerView() {
        ArrayList<String> photoList = getIntent().getStringArrayListExtra(PHOTO_KEY);
        ArrayList<String> videoList = getIntent().getStringArrayListExtra(VIDERO_KEY);
        ArrayList<String> thumpList = getIntent().getStringArrayListExtra(THUMP_KEY);
        // Images are added first, so each image's position in mList equals its index in photoList.
        if (photoList != null && photoList.size() > 0) {
            for (int i = 0; i < photoList.size(); i++) {
                DetailVideoImagBean detailVideoImagBean = new DetailVideoImagBean();
                detailVideoImagBean.setType("imag");
                detailVideoImagBean.setImagUrl(photoList.get(i));
                mList.add(detailVideoImagBean);
            }
        }
        // Videos are added only when both lists are present. thumpList must have at least as many
        // entries as videoList, since thumbnails are read with the same index.
        if (videoList != null && thumpList != null) {
            if (videoList.size() > 0) {
                for (int i = 0; i < videoList.size(); i++) {
                    DetailVideoImagBean detailVideoImagBean = new DetailVideoImagBean();
                    detailVideoImagBean.setType("video");
                    detailVideoImagBean.setVideoUrl(videoList.get(i));
                    detailVideoImagBean.setThump(thumpList.get(i));
                    mList.add(detailVideoImagBean);
                }
            }
        }
        // Uses two columns. The screen width in pixels is read below and passed to the adapter.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvPhotos.setLayoutManager(gridLayoutManager);
        rvPhotos.addItemDecoration(new OrganizePhotoDecoration(this));
        WindowManager wm = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;

        organizePhotoAdapter = new OrganizePhotoAdapter(R.layout.item_organize_photo, width, this);
        rvPhotos.setAdapter(organizePhotoAdapter);
        organizePhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: photos [a, b] and video [v] give items [a, b, v]. Tapping position 1
                // opens the viewer at b, and tapping position 2 plays v.
                if ("imag".equals(mList.get(position).getType())) {
                    Intent intent = new Intent(OrganizePhotosActivity.this, PhotoViewActivity.class);
                    // The viewer receives the full photo list, and the position is valid in that
                    // list only because images come before videos.
                    intent.putStringArrayListExtra("PHOTO_LIST_KEY", photoList);
                    intent.putExtra("PHOTO_LIST_POSITION", position);
                    startActivity(intent);
                } else {
                    // Releasing the previous player first keeps only one video alive. A fresh
                    // controller and view are created for each tap.
                    if (ijkVideoViews != null) {
                        ijkVideoViews.release();
                    }
                    standardVideoController = new StandardVideoController(OrganizePhotosActivity.this);
                    ijkVideoViews = new IjkVideoView(OrganizePhotosActivity.this);
                    standardVideoController.photoStarPlay(mList.get(position).getVideoUrl(), standardVideoController, ijkVideoViews);
                }
            }
        });
        organizePhotoAdapter.setNewData(mList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player is null until a video has been tapped, so these hooks do nothing when only
        // images are viewed.
        if (ijkVideoViews != null) {
            ijkVideoViews.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (ijkVideoViews != null) {
            // The controller is non-null whenever the player is, since the click handler sets both
            // together. It is told to stop before the player pauses.
            standardVideoController.startOrStopPlay(true);
            ijkVideoViews.pause();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {//返回键
        finish();
    }

    @Override
    public void onBackPressed() {
        // If the controller's toBack returns true, it has handled the press and the screen stays.
        // With no controller, the screen closes.
        if (standardVideoController == null || !standardVideoController.toBack()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player created last so its resources are freed together with the activity.
        if (ijkVideoViews != null) {
            ijkVideoViews.release();
        }
    }
}
