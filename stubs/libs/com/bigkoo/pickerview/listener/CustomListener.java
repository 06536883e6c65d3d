// Stand-in for Android-PickerView 4.x CustomListener (not served by Maven).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    /** Called once with the inflated custom layout, so the app can wire its own buttons. */
    void customLayout(View v);
}
