/*
 * Routes to the main screen after a delay. onCreate reads the online state and creates the
 * Handler, onResume posts the shared starter runnable, and onPause removes it. The runnable
 * initialises LoginHelper, opens MainActivity and finishes this activity.
 */
package com.sybetra.music.training.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.login.LoginHelper;
import com.sybetra.music.training.login.activity.LoginActivity;
import com.umeng.analytics.MobclickAgent;

public class StartActivity extends BActivity {
    public boolean online;
    private Handler hdl;
    /**
     * A single instance is kept so that onPause removes exactly the callback onResume posted.
     */
    private final Runnable starter = new StartActivity.startHandler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        online = LoginHelper.getInstance().isOnline();
        hdl = new Handler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Routing happens 2000 ms after the screen is shown.
        hdl.postDelayed(starter, 2000);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling here means that leaving within 2000 ms stops routing, and coming back
        // restarts the full delay from onResume.
        hdl.removeCallbacks(starter);
        MobclickAgent.onPause(this);
    }

    class startHandler implements Runnable {
        public void run() {
            StartActivity.initSystemNotification();
            startMain();
        }
    }
    private static void initSystemNotification() {
        LoginHelper.getInstance().init();

    }
    private void startMain(){
        Intent intent = new Intent(getApplication(), MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void gotoLogin(){
            Intent intent = new Intent(getApplication(), LoginActivity.class);
            startActivity(intent);
            finish();
    }
}
