/*
 * Glide transformation that shrinks the source, then box-blurs one shared pixel array, first along
 * rows and then along columns. It returns the small blurred bitmap and ignores the requested
 * output size.
 */
package com.sybetra.music.training.homepage.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 模糊图片: 先缩小 SAMPLING 倍, 再做横竖两遍半径 RADIUS 的均值模糊.
 */
public class BlurTransformation extends BitmapTransformation {
    private static final int RADIUS = 6;
    private static final int SAMPLING = 4;

    public BlurTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division with a floor of 1. For example, a 1000 x 3 source gives 250 x 1.
        int w = Math.max(1, toTransform.getWidth() / SAMPLING);
        int h = Math.max(1, toTransform.getHeight() / SAMPLING);
        // Copies to a mutable ARGB_8888 bitmap, so setPixels can write back 32-bit packed colors.
        Bitmap result = Bitmap.createScaledBitmap(toTransform, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        result.getPixels(pixels, 0, w, 0, 0, w, h);
        // Rows pass: h lines of w points, with points 1 apart and lines w apart. The next call
        // swaps these values to walk the columns.
        blur(pixels, w, h, 1, w);
        blur(pixels, h, w, w, 1);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * 沿一个方向做均值模糊: 共 lines 条线, 每条 len 个点, 点间距 step, 线间距 lineStep.
     */
    private static void blur(int[] pixels, int len, int lines, int step, int lineStep) {
        // Each line is copied out first, so the averages read values from before this pass rather
        // than ones already blurred.
        int[] line = new int[len];
        for (int l = 0; l < lines; l++) {
            int start = l * lineStep;
            for (int i = 0; i < len; i++) {
                line[i] = pixels[start + i * step];
            }
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the ends. With RADIUS 6 and len 20, point 0 averages
                // indexes 0..6 (7 values) and point 10 averages 4..16 (13 values).
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(len - 1, i + RADIUS); k++) {
                    int c = line[k];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Each channel average rounds down. Alpha was read with >>>, so it is taken as
                // unsigned.
                pixels[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    public String getId() {
        // The cache key includes both constants, so changing either one produces new cache
        // entries.
        return getClass().getName() + RADIUS + SAMPLING;
    }
}
