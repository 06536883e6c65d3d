/*
 * Resolves a picked Uri to a path on disk that can be opened as a File. The media store's DATA
 * path is used only when that file actually exists. The fallback copy is named from the current
 * time plus the Uri's last path segment.
 */
package com.sybetra.music.training.base.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选择文件返回的 Uri 转为本地文件路径
 */
public class MediaUtility {

    /**
     * file:// 直接取路径；content:// 先查媒体库的文件路径，查不到时复制到缓存目录
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any '/' in the decoded last segment becomes '_', so the file name stays inside the cache
        // directory.
        File file = new File(context.getCacheDir(), (System.currentTimeMillis() + "_" + uri.getLastPathSegment()).replace('/', '_'));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KB chunks until read returns -1.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        }
        return file.getAbsolutePath();
    }
}
