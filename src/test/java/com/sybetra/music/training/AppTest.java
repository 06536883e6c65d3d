package com.sybetra.music.training;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sybetra.music.training.login.LoginHelper;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.splash.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.LoginApi;
import butterknife.internal.DebouncingOnClickListener;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app runs under Robolectric against the backend stand-in (stubs/backend),
 * started on the port of the app's own server setting and reset to its seed data before each test.
 * A request runs on the calling thread (Rx's io scheduler is immediate) and its reply is handed to
 * the main looper as on a phone: click() and idle() run the looper, so the reply has been handled
 * when they return.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Backend backend;

    @Before
    public void startApp() throws Exception {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
        backend = Backend.start(port);
        backend.reset();
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        // app-wide statics that a new process would start without
        SplashActivity.doneSplash = false;
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(com.sybetra.music.training.base.utils.FastClickUtil.class, "lastClickTime", 0L);
        setStatic(com.sybetra.music.training.base.utils.DoubleClickUtil.class, "lastClickTime", 0L);
        LoginHelper.getInstance().userExit();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * Signs a seeded account in as the login screen leaves it: the backend's session, the saved
     * user with the chosen identity, the long token and the online flag.
     */
    protected User signIn(String phone, String identity) {
        Context context = RuntimeEnvironment.getApplication();
        JsonObject account = backend.store.find("users", "phone", phone);
        JsonObject reply = LoginApi.account(backend, account, LoginApi.startSession(backend, account));
        User user = new Gson().fromJson(reply.get("userDetailMessage"), User.class);
        user.setIdentity(identity);
        if ("teacher".equals(identity)) user.setId(String.valueOf(user.getTeacherUserId()));
        if ("manager".equals(identity)) user.setId(String.valueOf(user.getManagerMechanismInfoList().get(0).getMechanismId()));
        user.setBindPhone(true);
        UserUtils.saveUser(context, user);
        UserUtils.saveLongToken(context, user.getSsltoken());
        LoginHelper.getInstance().setOnline(true);
        LoginHelper.getInstance().init();
        return user;
    }

    /** Runs what the main looper has due now, and what falls due within ms. */
    protected static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    protected static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idle(0);
        return activity;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        return activity;
    }

    /** Taps the view and lets the screen handle what follows (replies included). */
    protected static void click(View view) {
        view.performClick();
        idle(0);
    }

    protected static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** The next screen the given one started (null if none); permission requests are skipped. */
    protected static Intent started(Activity from) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** Starts the activity that an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    protected static Activity follow(Intent intent) {
        try {
            return start((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The main screen on the given bottom tab. */
    protected static MainActivity tab(int index) {
        MainActivity main = start(MainActivity.class);
        click(((ViewGroup) main.findViewById(R.id.ll_activity_main_bottom)).getChildAt(index));
        return main;
    }

    /** Follows the next screen from, which must be of the expected type. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = started(from);
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return (T) follow(intent);
    }

    /** Every text shown in the view tree, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    protected static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }
}
