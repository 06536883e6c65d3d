// Stand-in for Stamper's StampWatcher (not served by Maven): told the stamped bitmap or why stamping failed.
package cn.walkpast.stamperlib;

import android.graphics.Bitmap;

public abstract class StampWatcher {

    protected void onSuccess(Bitmap bitmap, int requestId) {
    }

    protected void onError(String errMessage, int requestId) {
    }
}
