/*
 * Downloads an installer package with OkHttp on a new thread and writes it to apkName plus ".apk"
 * in the external cache directory, falling back to the internal cache when there is none. While
 * the copy runs, percent progress is posted to the main thread. When it ends, onSuccess is called
 * on the main thread, followed by an install intent if the download succeeded. Each call creates
 * its own thread and client, and two calls with the same apkName target the same file.
 */
package com.sybetra.music.training.me.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本安装包: 后台下载, 在主线程回调进度 (百分比) 与结果, 下载成功后打开安装.
 */
public class MeUpdateService {

    public static void startUpdate(final Context context, final String url, final String apkName, final OnProgressListener listener) {
        // The handler is bound to the main looper, so the listener callbacks and startActivity run
        // on the UI thread whichever thread calls startUpdate.
        final Handler handler = new Handler(Looper.getMainLooper());
        final File apkFile = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), apkName + ".apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                Response response = null;
                OutputStream out = null;
                try {
                    response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                    // A response outside the 2xx range writes no file and leaves success false, so
                    // the listener receives onSuccess(false).
                    if (response.isSuccessful()) {
                        // contentLength is -1 when the server sends no length. In that case no
                        // progress is posted at all, only the final result.
                        long total = response.body().contentLength();
                        InputStream in = response.body().byteStream();
                        out = new FileOutputStream(apkFile);
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            done += len;
                            if (total > 0) {
                                // For example, 4,000,000 of 8,000,000 bytes gives 4,000,000 * 100
                                // / 8,000,000 = 50. The long product avoids int overflow. A post
                                // is made for every chunk read, so the same percent can arrive
                                // many times.
                                final int progress = (int) (done * 100 / total);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onProgress(progress);
                                    }
                                });
                            }
                        }
                        out.close();
                        in.close();
                        success = true;
                    }
                    response.close();
                } catch (Exception e) {
                    success = false;
                } finally {
                    closeQuietly(out);
                    closeQuietly(response);
                }
                // Copied into a final local so the main-thread Runnable can read it.
                final boolean result = success;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(result);
                        if (result) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                });
            }
        }).start();
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    public interface OnProgressListener {
        void onProgress(int progress);

        void onSuccess(boolean isSuccess);
    }
}
