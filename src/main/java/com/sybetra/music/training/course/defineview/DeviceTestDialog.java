/*
 * Takes the user through a device check inside one dialog. It records a clip from the microphone,
 * plays it back to test the speaker, then checks the network, and asks the user to enable
 * notifications if they are off. The integer position and the current button captions decide what
 * each click does, so the three click listeners and the network Handler together form one state
 * machine. Recording goes through AudioRecorderUtil, whose stop callback supplies the file that
 * AudioPlayerUtil replays. The network result comes back as a message to the Handler.
 */
package com.sybetra.music.training.course.defineview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.me.dialog.EmptyDialog;
import com.sybetra.music.training.me.utils.AudioPlayerUtil;
import com.sybetra.music.training.me.utils.AudioRecorderUtil;
import com.sybetra.music.training.me.utils.NetWorkSpeedUtils;
import com.sybetra.music.training.me.utils.PermissionPageUtils;
import com.liaoinstan.springview.utils.DensityUtil;

import java.io.File;

/**
 * 调试设备弹框
 */

public class DeviceTestDialog {
    private ImageView imageView, dealog_del, imag1, imag2, imag3, imag4;
    private TextView textView, test_title_text;
    private LinearLayout device_linear;
    private Button cancle, confirm, btn_text;
    /**
     * Step counter: 0 before the microphone screen, 1 ready to record, 2 recording, 3 speaker
     * answer and network check, 4 after a network failure or after the 完成检测 click. Retries reset
     * it to 1, and button captions refine several transitions.
     */
    private int position = 0;
    Context mContext;
    Dialog dialog;
    AnimationDrawable animationDrawable;
    private AudioRecorderUtil audioRecorderUtil;
    private AudioPlayerUtil playerUtil;
    private String audioFilePath;
    /**
     * Root folder chosen by init; the recorder writes under its audio subfolder.
     */
    private String ROOT_PATH;
    NetWorkSpeedUtils netWorkSpeedUtils;
    //引入EmptyDialog.PositiveListener
    EmptyDialog.PositiveListener positiveListener;
    /**
     * Read once in the constructor; when true, imag4 is hidden and the notification prompt is
     * skipped in favour of dismissing.
     */
    private boolean isOpened;

    public interface PositiveListener {
        void onClick();
    }


    /**
     * getExternalFilesDir can return null, which makes the chained call throw. The first catch
     * then uses the shared external root plus the package name when storage is mounted, and
     * internal files otherwise. The Throwable catch also covers Errors.
     */
    public void init(Context context) {
        try {
            ROOT_PATH = context.getExternalFilesDir(null).getAbsolutePath();
        } catch (Exception e) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + File.separator + context.getPackageName();
            } else {
                ROOT_PATH = context.getFilesDir().getAbsolutePath();
            }
        } catch (Throwable e) {
            ROOT_PATH = context.getFilesDir().getAbsolutePath();
        }

        audioRecorderUtil = new AudioRecorderUtil(ROOT_PATH + File.separator + "audio");

        audioRecorderUtil.setOnAudioStatusUpdateListener(new AudioRecorderUtil.OnAudioStatusUpdateListener() {
            @Override
            public void onStart() {

            }

            // Maps the reported level into the drawable level range 0 to 10000: db 0 gives 3000,
            // db 50 gives 6000 and db 100 gives 9000, applied to whatever image imageView shows.
            @Override
            public void onProgress(double db, long time) {
//                设置音量大小
                imageView.getDrawable().setLevel((int) (3000 + 6000 * db / 100));
            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onStop(String filePath) {
                // Keeps the finished recording's path for the speaker step; a microphone retry
                // clears it.
                audioFilePath = filePath;
            }
        });
    }

    /**
     * Created during construction, so it runs on the constructing thread's Looper and receives the
     * network check result sent via getNetSpeed.
     */
    private Handler mHnadler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100://网络检测结束
                    // obj must hold a Boolean, since it is unboxed directly.
                    boolean isConnect = (boolean) msg.obj;
                    if (isConnect) {//检测成功
                        test_title_text.setText("网络检测成功");
                        textView.setText("网络状况良好");
                        // Both paths that start the check assign animationDrawable first, so it is
                        // set here.
                        animationDrawable.stop();
                        imageView.setImageResource(R.drawable.ic_test_wif_success);
                        // Success leaves position unchanged and relabels btn_text 完成检测, so its
                        // next click leads to the notification prompt or closes the dialog.
                        btn_text.setVisibility(View.VISIBLE);
                        imageView.setBackground(null);
                        btn_text.setText("完成检测");
                    } else {
                        test_title_text.setText("网络检测成失败");
                        textView.setText("无网络连接");
                        btn_text.setVisibility(View.GONE);
                        device_linear.setVisibility(View.VISIBLE);
                        animationDrawable.stop();
                        imageView.setBackground(null);
                        cancle.setText("取消");
                        confirm.setText("再试一次");
                        imageView.setImageResource(R.drawable.ic_test_wif_fail);
                        // Position 4 makes 取消 move on to the notification step and makes 再试一次
                        // repeat the network check instead of restarting the microphone test.
                        position=4;
                    }
                    // Ends the current speed task after either outcome.
                    netWorkSpeedUtils.cancleTask();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public DeviceTestDialog(Context mContexts) {
        mContext = mContexts;
        // Notification state must be known before initDialog hides imag4. init runs after
        // initDialog because the recorder's progress callback draws into imageView.
        NotificationManagerCompat manager = NotificationManagerCompat.from(mContext);
        isOpened = manager.areNotificationsEnabled();
        initDialog();
        init(mContext);
    }

    /**
     * dialog初始化
     */
    private void initDialog() {
        View v = LayoutInflater.from(mContext).inflate(
                R.layout.device_test_dialog, null);
        imageView = (ImageView) v.findViewById(R.id.device_imag);
        test_title_text = (TextView) v.findViewById(R.id.test_title_text);
        device_linear = (LinearLayout) v.findViewById(R.id.device_linear);
        dealog_del = (ImageView) v.findViewById(R.id.dealog_del);
        cancle = (Button) v.findViewById(R.id.cancle);
        confirm = (Button) v.findViewById(R.id.confirm);
        btn_text = (Button) v.findViewById(R.id.btn_text);
        textView = (TextView) v.findViewById(R.id.text_warn);
        imag1 = (ImageView) v.findViewById(R.id.image1);
        imag2 = (ImageView) v.findViewById(R.id.image2);
        imag3 = (ImageView) v.findViewById(R.id.image3);
        imag4 = (ImageView) v.findViewById(R.id.image4);

        if (isOpened) {
            imag4.setVisibility(View.GONE);
        }
        dealog_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        //测试音频
        btn_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position changes only at the end of the click, so at most one of the three step
                // blocks runs per click: 0 shows the microphone screen, 1 starts recording, 2
                // stops and replays.
                if (position == 0) {
                    test_title_text.setText("麦克风检测");
                    imag1.setImageResource(R.drawable.ic_point_zs_on);
                    textView.setText(Html.fromHtml(mContext.getResources().getText(R.string.microphone_test).toString()));
                    imageView.setImageResource(R.drawable.ic_test_microphone);
                    btn_text.setText("开始录音");
                }
                //改变图标状态
                if (position == 1) {
                    imageView.setImageResource(R.drawable.microphone_progress);
                    ((AnimationDrawable) imageView.getDrawable()).start();
                    btn_text.setText("结束录音");
                    audioRecorderUtil.start();
                    // The player is created on the first recording and reused by later retries.
                    if (playerUtil == null) {
                        playerUtil = new AudioPlayerUtil();
                    }
                }
                if (position == 2) {
                    ((AnimationDrawable) imageView.getDrawable()).stop();
                    audioRecorderUtil.stop();
                    // The completion listener does nothing; the speaker verdict comes only from
                    // the user pressing 无声音 or 有声音.
                    playerUtil.start(audioFilePath, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {

                        }
                    });
                    test_title_text.setText("扬声器检测");
                    imageView.setImageResource(R.drawable.ic_test_speaker);
                    textView.setText("录音播放中是否有声音");
                    imag2.setImageResource(R.drawable.ic_point_zs_on);
                    btn_text.setVisibility(View.GONE);
                    device_linear.setVisibility(View.VISIBLE);
                    cancle.setText("无声音");
                    confirm.setText("有声音");
                }
                // This caption is set by the Handler after a successful network check; it then
                // shows the notification prompt, or closes the dialog if notifications are on.
                if (btn_text.getText().toString().equals("完成检测")) {
                    if (!isOpened) {
                        test_title_text.setText("通知权限未开启");
                        imageView.setImageResource(R.drawable.ic_test_message);
                        imag4.setImageResource(R.drawable.ic_point_zs_on);
                        textView.setText(mContext.getResources().getText(R.string.warn_permission));
                        device_linear.setVisibility(View.VISIBLE);
                        btn_text.setVisibility(View.GONE);
                        cancle.setText("完成检测");
                        confirm.setText("开启通知");
                    } else {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }
                // Also advances on the 完成检测 click, taking position from 3 to 4, or from 4 to 5
                // after a network retry.
                position++;
            }
        });
        //无声音，或者完成检测
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 取消 shows both after the speaker failure screen (position 3) and after a network
                // failure (position 4); the position test sends only the first case to the network
                // check.
                if (cancle.getText().toString().equals("取消") && position!=4) {
                    test_title_text.setText("网络检测");
                    imageView.setImageDrawable(null);
                    imageView.setBackgroundResource(R.drawable.start_show);
                    animationDrawable = (AnimationDrawable) imageView.getBackground();
                    animationDrawable.start();
                    textView.setText("正在检测网络");
                    imag3.setImageResource(R.drawable.ic_point_zs_on);
                    btn_text.setVisibility(View.GONE);
                    device_linear.setVisibility(View.GONE);
                    getNetSpeed();
                    return;
                }
                // Answering 无声音 shows the failure screen while position stays 3, so the new 取消 and
                // 再试一次 captions route the next click.
                if (position == 3) {
                    test_title_text.setText("扬声器检测失败");
                    imageView.setImageResource(R.drawable.ic_test_speaker_no);
                    textView.setText(mContext.getResources().getText(R.string.microphone_fail));
                    cancle.setText("取消");
                    confirm.setText("再试一次");

                }
                if (cancle.getText().toString().equals("完成检测")) {
                    dialog.dismiss();
                }
                // After a network failure, 取消 moves to the notification prompt, or closes the
                // dialog when notifications are already enabled.
                if (position == 4) {
                    if (!isOpened) {
                        test_title_text.setText("通知权限未开启");
                        imageView.setBackground(null);
                        imageView.setImageResource(R.drawable.ic_test_message);
                        device_linear.setVisibility(View.VISIBLE);
                        btn_text.setVisibility(View.GONE);
                        imag4.setImageResource(R.drawable.ic_point_zs_on);
                        textView.setText(mContext.getResources().getText(R.string.warn_permission));
                        cancle.setText("完成检测");
                        confirm.setText("开启通知");
                    } else {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarts the microphone test only after the speaker failure. At position 4 this
                // click falls through to the network retry below.
                if (confirm.getText().toString().equals("再试一次") && position != 4) {
                    audioFilePath = "";
                    device_linear.setVisibility(View.GONE);
                    btn_text.setVisibility(View.VISIBLE);
                    test_title_text.setText("麦克风检测");
                    imag1.setImageResource(R.drawable.ic_point_zs_on);
                    imag2.setImageResource(R.drawable.ic_point_gs_on);
                    imag3.setImageResource(R.drawable.ic_point_gs_on);
                    textView.setText(Html.fromHtml(mContext.getResources().getText(R.string.microphone_test).toString()));
                    imageView.setBackground(null);
                    imageView.setImageResource(R.drawable.ic_test_microphone);
                    btn_text.setText("开始录音");
                    if (audioRecorderUtil != null) {
                        audioRecorderUtil.stop();
                    }
                    // Set to 1, not 0, because the microphone screen is already shown, so the next
                    // btn_text click starts recording.
                    position = 1;
                    return;
                }
                // Opens the system permission page; this click does not dismiss the dialog.
                if (confirm.getText().toString().equals("开启通知")) {
                    PermissionPageUtils permissionPageUtils = new PermissionPageUtils(mContext);
                    permissionPageUtils.jumpPermissionPage();
                    return;
                }
                // Position 3 here means the user answered 有声音, and 4 means 再试一次 after a network
                // failure; both stop the recorder and start a fresh check.
                if (position == 3 || position==4) {
                    if (audioRecorderUtil != null) {
                        audioRecorderUtil.stop();
                    }
                    test_title_text.setText("网络检测");
                    imageView.setImageDrawable(null);
                    imageView.setBackgroundResource(R.drawable.start_show);
                    animationDrawable = (AnimationDrawable) imageView.getBackground();
                    animationDrawable.start();
                    textView.setText("正在检测网络");
                    imag3.setImageResource(R.drawable.ic_point_zs_on);
                    device_linear.setVisibility(View.GONE);
                    btn_text.setVisibility(View.GONE);
                    getNetSpeed();
                }
            }
        });
        // The window is fixed at 260 by 330 dp converted to pixels, about 520 by 660 on a
        // density-2 screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog).setView(v);
        dialog = builder.create();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DensityUtil.dip2px(mContext, 260);
        lp.height = DensityUtil.dip2px(mContext, 330);
        dialogWindow.setAttributes(lp);
        // 点击空白处是否关闭
        dialog.setCanceledOnTouchOutside(false);
        // Stops any recording in progress whenever the dialog closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (audioRecorderUtil != null) {
                    audioRecorderUtil.stop();
                }
            }
        });
    }

    /**
     * Stores a listener of type EmptyDialog.PositiveListener, not the nested PositiveListener.
     */
    public void setPositiveListener(EmptyDialog.PositiveListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setCancelable(Boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCancelable(cancelable);
    }

    /**
     * The network check later replaces this background with its animation, and the result screens
     * clear it.
     */
    public void setBackgroundResource(@DrawableRes int resId) {
        imageView.setBackgroundResource(resId);
    }
    /**
     * 测试网络
     */

    public void getNetSpeed() {
        // A new helper is made for each check, so the Handler's cancleTask reaches the latest one.
        netWorkSpeedUtils = new NetWorkSpeedUtils(mContext, mHnadler);
        // 测试网速检测
        netWorkSpeedUtils.startShowNetSpeed();
    }

}
