/*
 * Shows a dialog with two actions, set top and delete, and reports the chosen one as a
 * CommentCommitEvent carrying "top" or "delete" on the default EventBus. Choosing an action does
 * not close the dialog, so the caller or a subscriber must call dismiss. An optional IjkVideoView
 * is paused while the dialog is visible and resumed after it closes. This happens only after
 * getState has installed those listeners, and it must be called before show for the first showing
 * to pause the video.
 */
package com.sybetra.music.training.me.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.sybetra.music.training.R;
import com.sybetra.music.training.homepage.event.CommentCommitEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 管理者 设置置顶
 */

public class ManagerPicOperationDialog implements View.OnClickListener {
    Dialog dialog;
    Context mContext;

    private TextView setTop;
    private TextView deleteOperation;

    /**
     * May be null; both playback listeners check for that before touching it.
     */
    private IjkVideoView videos;


    public ManagerPicOperationDialog(Context mContext, IjkVideoView videos) {
        this.mContext = mContext;
        this.videos = videos;
        initDialog();
    }

    private void initDialog() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.manager_pic_operation_dialog, null);
        setTop = (TextView) v.findViewById(R.id.setTop);
        deleteOperation = (TextView) v.findViewById(R.id.deleteOperation);
        setTop.setOnClickListener(this);
        deleteOperation.setOnClickListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog).setView(v);
        dialog = builder.create();

    }



    public void show() {
        dialog.show();
        // Window attributes are applied after show on each call, stretching the dialog to full
        // screen width at the bottom edge with the decor padding removed.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
//  设置为屏幕的宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }

    public void dismiss() {

        dialog.dismiss();
    }

    public void setCancelable(Boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCancelable(cancelable);
    }


    /**
     * Installs listeners rather than returning anything, replacing any show or dismiss listeners
     * set on the dialog earlier.
     */
    public void getState() {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (videos != null) {
                    videos.resume();
                }
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if (videos != null) {
                    videos.pause();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Actions are told apart by view id; a click from any other view is ignored.
        int id = view.getId();
        switch (id) {
            case R.id.setTop:
                EventBus.getDefault().post(new CommentCommitEvent("top"));


                break;
            case R.id.deleteOperation:
                EventBus.getDefault().post(new CommentCommitEvent("delete"));

                break;

        }
    }


}
