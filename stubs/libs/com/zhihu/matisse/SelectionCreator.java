// Stand-in for Matisse's SelectionCreator (not served by Maven): builds the system picker request.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.Set;

public class SelectionCreator {
    private final Activity activity;
    private final Set<MimeType> types;
    private int maxSelectable = 1;

    SelectionCreator(Activity activity, Set<MimeType> types) {
        this.activity = activity;
        this.types = types;
    }

    /** The system picker shows no selection counter. */
    public SelectionCreator countable(boolean countable) { return this; }

    public SelectionCreator maxSelectable(int max) { maxSelectable = max; return this; }

    /** The system picker lays out its own grid. */
    public SelectionCreator gridExpectedSize(int size) { return this; }

    /** The system picker keeps its own orientation. */
    public SelectionCreator restrictOrientation(int orientation) { return this; }

    public SelectionCreator imageEngine(GlideEngine engine) { return this; }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(types.size() == 1 ? types.iterator().next().type : "*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
