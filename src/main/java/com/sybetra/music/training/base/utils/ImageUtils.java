/*
 * Converts picked Uris to paths through MediaUtility, and saves bitmaps as JPEG files in the
 * public Pictures directory before asking the media scanner to index them.
 */
package com.sybetra.music.training.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 */
public class ImageUtils {

    /**
     * Uri 转为文件路径
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        return MediaUtility.getPath(context, uri);
    }

    /**
     * 保存图片到相册（Pictures 目录），并通知媒体库
     *
     * @return 是否保存成功
     */
    public static Boolean saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The file is named after the current time in milliseconds.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        // Fails early when there is no bitmap, or when the directory neither exists nor can be
        // created.
        if (bitmap == null || !(dir.isDirectory() || dir.mkdirs())) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Uses quality 100; a false from compress means the image was not written, so the
            // method reports failure.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return true;
    }
}
