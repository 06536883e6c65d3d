// Stand-in for lib_zxing's CodeUtils (not served by Maven): only the scan-result callback the app implements.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;

public class CodeUtils {

    /** What a scanner reports: the decoded text with its frame, or that the frame could not be decoded. */
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
