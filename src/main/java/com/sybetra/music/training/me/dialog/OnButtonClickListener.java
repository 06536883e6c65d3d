/*
 * Callback for dialog buttons. onButtonClick receives UPDATE (0), CANCEL (1) or BACK_KEY (-1), and
 * the source-retained ID annotation lets lint flag any other int passed in.
 */
package com.sybetra.music.training.me.dialog;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface OnButtonClickListener {
    int UPDATE = 0;
    int CANCEL = 1;
    int BACK_KEY = -1;

    @IntDef({UPDATE, CANCEL, BACK_KEY})
    @Retention(RetentionPolicy.SOURCE)
    @interface ID {
    }

    void onButtonClick(@ID int which);
}
