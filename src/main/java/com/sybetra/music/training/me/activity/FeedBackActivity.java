/*
 * Collects feedback text and up to three images and uploads them as one multipart form. Picking
 * images first asks for storage permission, then opens the Matisse picker with the number of free
 * slots. Results come back through onActivityResult and are appended to the adapter, whose image
 * Uris are both the grid's data and the source of the upload parts. Submit checks for text, adds
 * the user id, attaches each image as a "file" part and closes the screen when the server answers
 * with code 200.
 */
package com.sybetra.music.training.me.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.utils.ImageUtils;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.adapter.FeedbackAdapter;
import com.sybetra.music.training.me.widget.FeedbackDecoration;
import com.jimmy.common.util.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 意见反馈: 填写问题描述, 可附最多 3 张图片, 提交到服务器.
 */
public class FeedBackActivity extends BActivity {

    /**
     * Ties the Matisse request in choosePic to the check in onActivityResult.
     */
    public static final int REQUEST_CODE_CHOOSE = 2046;
    /**
     * Also used as the grid's column count, so all three images fit on one row.
     */
    private static final int MAX_PIC = 3;
    private EditText etFeedback;
    private FeedbackAdapter feedbackAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        etFeedback = (EditText) findViewById(R.id.et_feedback);
        RecyclerView rvPic = (RecyclerView) findViewById(R.id.rv_feedback_pic);
        rvPic.setLayoutManager(new GridLayoutManager(this, MAX_PIC));
        rvPic.addItemDecoration(new FeedbackDecoration(this));
        feedbackAdapter = new FeedbackAdapter(R.layout.item_feed_back_pic);
        rvPic.setAdapter(feedbackAdapter);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_add_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePic();
            }
        });
        findViewById(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void choosePic() {
        // Number of free slots. For example, with one image already added this is 2, so the picker
        // allows at most two more.
        final int count = MAX_PIC - feedbackAdapter.getData().size();
        if (count <= 0) {
            ToastUtils.showToast(this, "最多添加" + MAX_PIC + "张图片");
            return;
        }
        AndPermission.with(this).runtime().permission(Permission.Group.STORAGE).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                Matisse.from(FeedBackActivity.this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(count)
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.feed_back_img))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .imageEngine(new GlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE);
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                // The denial message is shown only on Android 6.0 and later, where storage is a
                // runtime permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ToastUtils.showToast(FeedBackActivity.this, "权限拒绝将无法使用此功能");
                }
            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Results from other requests or a cancelled picker are ignored. Accepted Uris are
            // added after the existing images.
            feedbackAdapter.addData(Matisse.obtainResult(data));
        }
    }

    /**
     * 反馈内容、用户 id 与图片以表单提交到服务器的 feedback 接口
     */
    private void submit() {
        String content = etFeedback.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, "请填写反馈内容");
            return;
        }
        // A guest has no id, so an empty string is sent in place of null.
        String userId = UserUtils.getUser(this).getId();
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("content", content)
                .addFormDataPart("userId", userId == null ? "" : userId);
        for (Uri uri : feedbackAdapter.getData()) {
            // Each content Uri is resolved to a file path so OkHttp can stream the file. All
            // images share the part name "file" and are each labelled image/png.
            File file = new File(ImageUtils.getRealPathFromUri(this, uri));
            body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        }
        RetrofitManager.toSubscribe(ApiClient.getApiService().feedback(body.build()),
                new ProgressSubscriber<HttpResult>(this, new RequestImpl<HttpResult>() {
                    @Override
                    public void onNext(HttpResult result) {
                        // The server's message is shown for every reply. Only code 200 closes the
                        // screen, so on failure the text and images stay for another try.
                        ToastUtils.showToast(FeedBackActivity.this, result.getMsg());
                        if (result.getCode() == 200) {
                            finish();
                        }
                    }
                }));
    }
}
