// Stand-in for Stamper (not served by Maven): draws the watermark bitmap onto a copy of the master bitmap.
package cn.walkpast.stamperlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * setStampType ignores its type, so only bitmaps are stamped, whereas the library's Stamper can
 * also stamp text.
 */
public class Stamper {
    private Bitmap master, watermark;
    private StampPadding padding = new StampPadding(0, 0);
    private StampWatcher watcher;
    private int requestId;

    public static Stamper with(Context context) {
        return new Stamper();
    }

    public Stamper setMasterBitmap(Bitmap bitmap) { master = bitmap; return this; }

    public Stamper setWatermark(Bitmap bitmap) { watermark = bitmap; return this; }

    /** Only bitmap watermarks are drawn. */
    public Stamper setStampType(StampType type) { return this; }

    public Stamper setStampPadding(StampPadding padding) { this.padding = padding; return this; }

    public Stamper setStampWatcher(StampWatcher watcher) { this.watcher = watcher; return this; }

    public Stamper setRequestId(int requestId) { this.requestId = requestId; return this; }

    public void build() {
        if (watcher == null) return;
        if (master == null || watermark == null) {
            watcher.onError(master == null ? "master bitmap is null" : "watermark is null", requestId);
            return;
        }
        Bitmap result = master.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(watermark, padding.left, padding.top, null);
        watcher.onSuccess(result, requestId);
    }
}
