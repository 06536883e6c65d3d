/*
 * Builds one square-style group avatar by drawing up to four source bitmaps onto a new width by
 * height ARGB_8888 bitmap. The sources are laid out in side-by-side strips and quarter tiles, with
 * a blank gap between them. The gap pixels are never drawn, so they stay as the new bitmap left
 * them.
 */
package com.sybetra.music.training.course.defineview;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.List;

public class AvatarUtils {

    /**
     * Gap in pixels between pieces. The offsets use marginWhiteWidth/2 on each side, so the
     * visible gap is twice that half: 6 px here.
     */
    private static final int marginWhiteWidth    =   6;
    /**
     * Each piece is either cropped from a full-size scaled copy or scaled straight to tile size.
     * Tiles are never wider than half the output minus half the gap, so nothing overlaps.
     */
    public static Bitmap getAvatar( List<Bitmap> icon, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(bitmap);
        //按图片数量拼接：1张铺满；2张各取中间一半左右排列；3张左侧取中间一半、右侧上下两张；4张四宫格
        switch (icon.size()){
            case 1:
                Bitmap a1 = Bitmap.createScaledBitmap(icon.get(0),width,height,false);
                canvas.drawBitmap(a1,0,0,null);
                break;
            case 2:
                Bitmap a21 = Bitmap.createScaledBitmap(icon.get(0),width,height,false);
                Bitmap a22 = Bitmap.createScaledBitmap(icon.get(1),width,height,false);
                // For width 100: 25+3=28 and 50-3=47, so the middle 47 px strip (x 28 to 74) is
                // kept. Drawn at x 0 and x 53, the two strips leave a 6 px gap.
                a21 = Bitmap.createBitmap(a21,width/4+marginWhiteWidth/2,0,width/2-marginWhiteWidth/2,height);
                a22 = Bitmap.createBitmap(a22,width/4+marginWhiteWidth/2,0,width/2-marginWhiteWidth/2,height);
                canvas.drawBitmap(a21,0,0,null);
                canvas.drawBitmap(a22,width/2+marginWhiteWidth/2,0,null);
                break;
            case 3:
                Bitmap a31 = Bitmap.createScaledBitmap(icon.get(0),width,height,false);
                a31 = Bitmap.createBitmap(a31,width/4+marginWhiteWidth/2,0,width/2-marginWhiteWidth/2,height);
                // Right-hand tiles are scaled straight to 47 by 47 for a 100 by 100 output,
                // ignoring the source's aspect ratio, and sit at y 0 and y 53.
                Bitmap a32 = Bitmap.createScaledBitmap(icon.get(1),width/2-marginWhiteWidth/2,height/2-marginWhiteWidth/2,false);
                Bitmap a33 = Bitmap.createScaledBitmap(icon.get(2),width/2-marginWhiteWidth/2,height/2-marginWhiteWidth/2,false);
                canvas.drawBitmap(a31,0,0,null);
                canvas.drawBitmap(a32,width/2+marginWhiteWidth/2,0,null);
                canvas.drawBitmap(a33,width/2+marginWhiteWidth/2,height/2+marginWhiteWidth/2,null);
                break;
            case 4:
                Bitmap a41 = Bitmap.createScaledBitmap(icon.get(0),width/2-marginWhiteWidth/2,height/2-marginWhiteWidth/2,false);
                Bitmap a42 = Bitmap.createScaledBitmap(icon.get(1),width/2-marginWhiteWidth/2,height/2-marginWhiteWidth/2,false);
                Bitmap a43 = Bitmap.createScaledBitmap(icon.get(2),width/2-marginWhiteWidth/2,height/2-marginWhiteWidth/2,false);
                Bitmap a44 = Bitmap.createScaledBitmap(icon.get(3),width/2-marginWhiteWidth/2,height/2-marginWhiteWidth/2,false);
                canvas.drawBitmap(a41,0,0,null);
                canvas.drawBitmap(a42,width/2+marginWhiteWidth/2,0,null);
                canvas.drawBitmap(a43,0,height/2+marginWhiteWidth/2,null);
                canvas.drawBitmap(a44,width/2+marginWhiteWidth/2,height/2+marginWhiteWidth/2,null);
                break;
                // An empty list or more than four icons returns the blank canvas.
                default:
                    break;
        }
        return bitmap;
    }

}
