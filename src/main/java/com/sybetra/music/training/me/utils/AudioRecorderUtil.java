/*
 * Records microphone audio into a new AMR file under the given directory and reports progress
 * through one listener. A successful start sends onStart and then onProgress at intervals, and
 * ends with one of onStop, onCancel or onError. The MediaRecorder field doubles as the recording
 * flag: non-null means recording. release clears it and stops the status polling.
 */
package com.sybetra.music.training.me.utils;

import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;

/**
 * 录音: 录到指定目录下的 amr 文件, 录音中每 100ms 回调一次音量 (分贝) 与时长.
 */
public class AudioRecorderUtil {

    private final String mDirPath;
    private String mFilePath;
    private MediaRecorder mMediaRecorder;
    private long mStartTime;
    private OnAudioStatusUpdateListener mListener;
    /**
     * new Handler() binds to the looper of the thread that constructs this object, so that thread
     * needs a looper, and the onProgress callbacks run on it.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mUpdateStatus = new Runnable() {
        @Override
        public void run() {
            updateStatus();
        }
    };

    public AudioRecorderUtil(String dirPath) {
        mDirPath = dirPath;
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener listener) {
        mListener = listener;
    }

    /**
     * 开始录音; 正在录音时不重复开始
     */
    public void start() {
        if (mMediaRecorder != null) {
            return;
        }
        new File(mDirPath).mkdirs();
        // The file is named by System.currentTimeMillis, so two starts within the same millisecond
        // produce the same path.
        mFilePath = mDirPath + File.separator + System.currentTimeMillis() + ".amr";
        mMediaRecorder = new MediaRecorder();
        try {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(mFilePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            // The start time is taken only after start succeeds, so getSumTime and the progress
            // times count from the moment recording actually begins.
            mStartTime = System.currentTimeMillis();
            if (mListener != null) {
                mListener.onStart();
            }
            // The first status report runs immediately. updateStatus then re-posts itself every
            // 100 ms until release removes it.
            updateStatus();
        } catch (Exception e) {
            // Nulling the recorder here keeps the guard at the top of start from blocking a retry.
            release();
            if (mListener != null) {
                mListener.onError(e);
            }
        }
    }

    /**
     * 本次录音已录的时长 (ms)
     */
    public long getSumTime() {
        return mMediaRecorder == null ? 0 : System.currentTimeMillis() - mStartTime;
    }

    /**
     * 停止录音, 回调录音文件路径
     */
    public void stop() {
        if (mMediaRecorder == null) {
            return;
        }
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // 刚开始就停止时没有录到数据
            release();
            // After a failed stop, the partial file is removed and the caller gets onError instead
            // of a path.
            new File(mFilePath).delete();
            if (mListener != null) {
                mListener.onError(e);
            }
            return;
        }
        release();
        if (mListener != null) {
            mListener.onStop(mFilePath);
        }
    }

    /**
     * 取消录音, 删除录音文件
     */
    public void cancel() {
        if (mMediaRecorder == null) {
            return;
        }
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // 刚开始就停止时没有录到数据
        }
        release();
        new File(mFilePath).delete();
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    private void release() {
        mHandler.removeCallbacks(mUpdateStatus);
        // Dereferences the recorder without a null check, so every caller tests mMediaRecorder
        // first.
        mMediaRecorder.release();
        mMediaRecorder = null;
    }

    private void updateStatus() {
        if (mMediaRecorder == null) {
            return;
        }
        int amplitude = mMediaRecorder.getMaxAmplitude();
        // getMaxAmplitude returns the peak since its previous call, so each report covers roughly
        // the last 100 ms. For example, an amplitude of 1000 gives 20 * log10(1000) = 60. Values
        // of 0 and 1 give 0, which also avoids log10(0). The result is measured relative to an
        // amplitude of 1.
        double db = amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
        if (mListener != null) {
            mListener.onProgress(db, System.currentTimeMillis() - mStartTime);
        }
        mHandler.postDelayed(mUpdateStatus, 100);
    }

    public interface OnAudioStatusUpdateListener {
        void onStart();

        /**
         * @param db   当前音量 (分贝)
         * @param time 已录时长 (ms)
         */
        void onProgress(double db, long time);

        void onStop(String filePath);

        void onError(Exception e);

        void onCancel();
    }
}
