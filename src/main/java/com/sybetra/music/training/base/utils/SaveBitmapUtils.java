/*
 * Saves a bitmap to the gallery through ImageUtils, using the application context so callers need
 * not pass one.
 */
package com.sybetra.music.training.base.utils;

import android.graphics.Bitmap;

import com.sybetra.music.training.TrainingApplication;

/**
 * 保存海报图片
 */
public class SaveBitmapUtils {

    /**
     * 保存到相册
     */
    public static void saveBitmap(Bitmap bitmap) {
        ImageUtils.saveImageToGallery(TrainingApplication.getContext(), bitmap);
    }
}
