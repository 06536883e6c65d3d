/*
 * Microphone check screen: the user holds a button to record while a popup shows a level icon and
 * the elapsed time, and on release a take under one second is cancelled while a longer one is kept
 * and can be played back by tapping the recording row. initViews resolves the storage root in init
 * before building the recorder on that root, so the order of those two calls matters. The
 * recorder's listener and the touch handler share mPop, mImageView and mTextView, and the stop
 * callback passes the saved path to the playback click through audioFilePath.
 */
package com.sybetra.music.training.me.activity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BaseActivity;
import com.sybetra.music.training.databinding.ActivityMicrophoneTestBinding;
import com.sybetra.music.training.me.contract.MicrophoneTestContract;
import com.sybetra.music.training.me.presenter.MicrophoneTestPresenter;
import com.sybetra.music.training.me.utils.AudioPlayerUtil;
import com.sybetra.music.training.me.utils.AudioRecorderUtil;
import com.sybetra.music.training.me.utils.PopupWindowFactory;
import com.sybetra.music.training.me.utils.TimeUtils;

import java.io.File;

/**
 * 麦克风测试
 */
public class MicrophoneTestActivity extends BaseActivity<ActivityMicrophoneTestBinding, MicrophoneTestContract.View, MicrophoneTestPresenter> implements MicrophoneTestContract.View {
    // 文件根目录
    private String ROOT_PATH;
    // 弹出框
    PopupWindowFactory mPop;
    // 弹出框的视图
    View view;
    ImageView mImageView;
    TextView mTextView;

    /** 语音播放 **/
    private AudioPlayerUtil player;
    /** 录音文件路径 **/
    private String audioFilePath;
    /** 是否录音 **/
    private boolean audioRecorder = false;

    /** 帧动画效果 **/
    private AnimationDrawable animationDrawable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_microphone_test;
    }

    @Override
    protected MicrophoneTestPresenter createPresenter() {
        return new MicrophoneTestPresenter();
    }

    @Override
    protected void setupTitle() {

    }

    @Override
    protected void initViews() {
        mDataBinding.setPresenter(mPresenter);
        init(this);
        // 初始化录音按钮事件处理
        initAudioRecorderBtn();
    }

    /**
     * Picks ROOT_PATH from the app's external files directory. If that call throws, including the
     * NullPointerException raised when getExternalFilesDir returns null, it falls back to a
     * package-named folder on mounted external storage, or else to internal storage.
     */
    public void init(Context context) {
        try {
            ROOT_PATH = context.getExternalFilesDir(null).getAbsolutePath();
        } catch (Exception e) {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                ROOT_PATH = Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + File.separator
                        + context.getPackageName();
            } else {
                ROOT_PATH = context.getFilesDir().getAbsolutePath();
            }
        } catch (Throwable e) {
            // Reached for Errors and other throwables that are not Exceptions; internal storage is
            // used as the last resort.
            ROOT_PATH = context.getFilesDir().getAbsolutePath();
        }
    }

    /**
     * 初始化录音按钮事件处理
     */
    private void initAudioRecorderBtn() {
        /** 录音相关的UI和事件处理 **/
        view = View.inflate(this,
                R.layout.layout_microphone, null);
        mPop = new PopupWindowFactory(this, view);
        mImageView = (ImageView) view.findViewById(R.id.iv_recording_icon);
        mTextView = (TextView) view.findViewById(R.id.tv_recording_time);
        // 音频录音器
        final AudioRecorderUtil audioRecorderUtil = new AudioRecorderUtil(ROOT_PATH + File.separator + "audio");
        // The recorder built just above writes under ROOT_PATH plus "audio", so init must have set
        // ROOT_PATH first; otherwise the concatenated path starts with "null".
        audioRecorderUtil.setOnAudioStatusUpdateListener(new AudioRecorderUtil.OnAudioStatusUpdateListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(double db, long time) {
                // Maps db onto the icon's drawable level as 3000 + 6000*db/100, truncated to int:
                // db 0 gives 3000, 50 gives 6000 and 100 gives 9000.
                mImageView.getDrawable().setLevel((int) (3000 + 6000 * db
                        / 100));
                mTextView.setText(TimeUtils.long2String(time));
            }

            @Override
            public void onStop(String filePath) {
                mPop.dismiss();
                mDataBinding. recordContentLayout.setVisibility(View.VISIBLE);
                // Kept for the playback click, which plays only while this is non-empty.
                audioFilePath = filePath;
                Log.e("录音保存path",audioFilePath);
            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onCancel() {

            }
        });
        mDataBinding.recordBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Playback is stopped on every touch event, so recording and playback never
                // overlap.
                if (player != null) {
                    player.stop();
                }
                audioRecorder =true;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        audioRecorderUtil.start();
                        mPop.showAtLocation(view.getRootView(), Gravity.CENTER, 0, 0);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        long time = audioRecorderUtil.getSumTime();
                        // Takes under one second are cancelled and the path cleared so they cannot
                        // be played. For example, 800 ms is dropped, while 2500 ms is kept and
                        // shown as "2s" by integer division.
                        if (time < 1000L) {
                            audioRecorderUtil.cancel();
                            Toast.makeText(MicrophoneTestActivity.this, "录音时间太短！", Toast.LENGTH_SHORT).show();
                            audioFilePath ="";
                        } else {
                            mDataBinding.tvTime.setText(time / 1000 + "s");

                        }
                        // Resets the level icon and time label so the next recording starts from
                        // zero.
                        mImageView.getDrawable().setLevel(0);
                        mTextView.setText(TimeUtils.long2String(0));
                        audioRecorderUtil.stop();
                        mPop.dismiss();
                        break;
                }
                // Returning true consumes ACTION_DOWN, which the platform requires before the
                // later UP or CANCEL reaches this listener.
                return true;
            }
        });

        mDataBinding.recordContentLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Plays only when a kept recording exists and the record button has been touched.
                if (!TextUtils.isEmpty(audioFilePath)&&audioRecorder) {

                    // One player is reused; an existing one is stopped before the new playback
                    // starts.
                    if (player == null) {
                        player = new AudioPlayerUtil();
                    } else {
                        player.stop();
                    }


                    // The row's image is swapped while audio plays and set back when the
                    // completion listener fires.
                    mDataBinding.recordDetailView.setImageResource(R.drawable.ic_vector_default_avatar);
                    player.start(audioFilePath, new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {

                            mDataBinding.recordDetailView.setImageResource(R.mipmap.ic_launcher);
                        }
                    });

                }
            }

        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback so audio does not go on after the screen is destroyed.
        if (player != null) {
            player.stop();
        }
    }

}
