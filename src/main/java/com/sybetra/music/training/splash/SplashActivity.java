/*
 * Shows a launch screen and then routes the user. On the first creation in a process it fades in
 * the splash image over three seconds and schedules splashHandler three seconds later. On any
 * later creation it routes at once. Routing sends an online user, after LoginHelper init, to the
 * manager guide or the main screen, and anyone else to login, finishing this activity in every
 * case.
 */
package com.sybetra.music.training.splash;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.bumptech.glide.Glide;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BaseActivity;
import com.sybetra.music.training.databinding.SplashBinding;
import com.sybetra.music.training.login.LoginHelper;
import com.sybetra.music.training.login.activity.LoginActivity;
import com.sybetra.music.training.login.util.UserUtils;

public class SplashActivity extends BaseActivity<SplashBinding, SplashContract.View, SplashPresenter> implements SplashContract.View {

    /**
     * Static, so it lasts for the life of the process: once set, later launches skip the image and
     * the delay.
     */
    public static boolean doneSplash = false;
    public boolean online;
    private Handler hdl;

    @Override
    protected int getLayoutId() {
        return R.layout.splash;
    }

    @Override
    protected void setupTitle() {
    }



    @Override
    protected void initViews() {
        // Read once here; the delayed runnable uses this value rather than checking again three
        // seconds later.
        online = LoginHelper.getInstance().isOnline();

        try {
            if (!doneSplash) {
                doneSplash = true;

                AlphaAnimation fadein_anim = new AlphaAnimation(0f, 1f);
                fadein_anim.setDuration(3000);

                Glide
                        .with(this)
                        .load(getString(R.string.splash_image_url))
                        .animate(fadein_anim)
                        .into(mDataBinding.welcomePageImg);

                hdl = new Handler();
                // The fade and the delay both last 3000 ms, so routing starts when the fade-in is
                // due to end.
                hdl.postDelayed(new splashHandler(), 3000);
            } else if (online) {
                initSystemNotification();
                startMain();
            } else
                startLogin();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void initSystemNotification() {
        LoginHelper.getInstance().init();

    }

    @Override
    protected void onDestroy() {
        if (hdl != null) {
            // A null token removes every pending callback, so a destroyed splash never starts the
            // next screen.
            hdl.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }


    class splashHandler implements Runnable {
        public void run() {
            if (online) {
                SplashActivity.initSystemNotification();
                startMain();
            } else
                startLogin();
        }
    }

    /**
     * Only the exact identity string "manager" leads to ManagerGuideActivity. Any other identity,
     * or a null one, leads to MainActivity.
     */
    private void startMain() {
        // 机构负责人先看引导页, 引导页再进入主页
        Intent intent = new Intent(getApplication(), "manager".equals(UserUtils.getUser(this).getIdentity()) ? ManagerGuideActivity.class : MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void startLogin() {
        Intent intent = new Intent(getApplication(), LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Only the back key's press is swallowed, by returning false without calling super. Its
     * release and every other key go on to normal dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //拦截返回键
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK)
            return false;
        return super.dispatchKeyEvent(event);
    }
}
