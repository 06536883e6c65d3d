/*
 * Shows a QR scanner and forwards the decoded text to QRWebLoginActivity. A CaptureFragment fills
 * the container and reports through analyzeCallback. On success the raw text is passed as the
 * "QRMessage" extra and this screen closes; on failure a toast is shown.
 */
package com.sybetra.music.training.me.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.jimmy.common.util.ToastUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 扫码页面: 扫到网页后台的登录二维码后, 带着二维码内容进入确认登录页面.
 */
public class ZxingActivity extends BActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zxing);
        CaptureFragment captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Assigned when the activity is constructed, so it is already non-null when onCreate hands it
     * to the fragment.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Intent intent = new Intent(ZxingActivity.this, QRWebLoginActivity.class);
            intent.putExtra("QRMessage", result);
            startActivity(intent);
            // Finishing here means pressing back on the confirmation screen skips the scanner.
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            ToastUtils.showToast(ZxingActivity.this, "二维码解析失败");
        }
    };
}
