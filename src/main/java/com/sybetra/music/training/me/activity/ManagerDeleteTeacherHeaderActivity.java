/*
 * Shows one teacher header image and lets the user delete it. The launching Intent supplies the
 * image URL under DELETE_IMAG and the record id under DELETE_ID. Glide loads the URL into
 * deleteImag, and the delete icon calls ManagerTeacherShowModule.deleteHeaderPic with that id.
 */
package com.sybetra.music.training.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.me.module.ManagerTeacherShowModule;
import com.jimmy.common.util.ToastUtils;

public class ManagerDeleteTeacherHeaderActivity extends BActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.comment_title)
    RelativeLayout commentTitle;
    @BindView(R.id.deleteImag)
    ImageView deleteImag;
    /**
     * Intent extra keys that callers use when starting this screen; both are public and static.
     */
    public static String DELETE_IMAG = "DELETE_IMAG";
    public static String DELETE_ID = "DELETE_ID";
    private String url;
    private int teacherInfoDetailsId;
    private ManagerTeacherShowModule module;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_delete_teacher_header);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        url = intent.getStringExtra(DELETE_IMAG);
        // A missing id reads as 0, and that 0 is still what a delete tap sends.
        teacherInfoDetailsId = intent.getIntExtra(DELETE_ID, 0);
        module = new ManagerTeacherShowModule();
        // A null URL is handed to Glide as it is.
        Glide.with(this).load(url).into(deleteImag);
    }

    @OnClick({R.id.iv_back, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.delete:
                // On success the server message is shown and the screen closes. Errors are dropped
                // silently, so the image stays on screen and the user can try again.
                module.deleteHeaderPic(this, teacherInfoDetailsId, new OnDataCallback<HttpResult>() {
                    @Override
                    public void onSuccessResult(HttpResult data) {
                        ToastUtils.showToast(ManagerDeleteTeacherHeaderActivity.this, data.getMsg());
                        finish();
                    }

                    @Override
                    public void onError(String errMsg) {

                    }
                });
                break;
        }
    }
}
