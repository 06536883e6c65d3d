// Stand-in for NetEase AVChat's AVChatSurfaceViewRenderer (not served by Maven): a plain SurfaceView; no video is drawn.
package com.netease.nimlib.sdk.avchat.model;

import android.content.Context;
import android.view.SurfaceView;

public class AVChatSurfaceViewRenderer extends SurfaceView {
    public AVChatSurfaceViewRenderer(Context context) {
        super(context);
    }
}
