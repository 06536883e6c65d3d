/*
 * Drives ProgressSubscriber and ManagerProgressSubscriber directly with replies that Gson builds,
 * using a bare Activity as the screen. It collects whatever reaches the success callback in
 * delivered. The cases fix which reply codes reach the callback and which only toast the reply's
 * msg. They also cover how a 401, as a code or inside an error message, logs out, finishes the
 * screen and starts LoginActivity. Every test begins online, so the logout is visible.
 */
package com.sybetra.music.training.base;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.sybetra.music.training.AppTest;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ManagerHttpResult;
import com.sybetra.music.training.base.http.ManagerProgressSubscriber;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.login.LoginHelper;
import com.sybetra.music.training.login.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** How the two subscribers treat the reply codes and the errors of every request. */
public class ProgressSubscriberTest extends AppTest {

    private Activity activity;
    /**
     * Every subscriber in a test adds to this one list, so its size counts deliveries across all
     * calls in that test.
     */
    private final List<Object> delivered = new ArrayList<>();

    @Before
    public void screen() {
        // A plain Activity is used, so any started intent or finishing comes from the subscriber
        // alone.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginHelper.getInstance().setOnline(true);
    }

    private HttpResult<?> reply(int code) {
        // For example, code 403 becomes {"code":403,"msg":"m403"}, so each toast can be traced
        // back to its code.
        return new Gson().fromJson("{\"code\":" + code + ",\"msg\":\"m" + code + "\"}", HttpResult.class);
    }

    private ManagerHttpResult managerReply(int code) {
        return new Gson().fromJson("{\"code\":" + code + ",\"msg\":\"m" + code + "\"}", ManagerHttpResult.class);
    }

    private ProgressSubscriber<HttpResult<?>> subscriber() {
        return new ProgressSubscriber<>(activity, delivered::add);
    }

    private ManagerProgressSubscriber<ManagerHttpResult> managerSubscriber() {
        return new ManagerProgressSubscriber<>(activity, delivered::add);
    }

    /**
     * Checks the three effects of a logout: the next started intent names LoginActivity, the
     * screen is finishing, and the online flag is false.
     */
    private void assertSentToLogin() {
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(LoginHelper.getInstance().isOnline());
    }

    @Test
    public void codes200_205_500ReachTheCallback_othersShowTheMessage() {
        // Codes 200, 205 and 500 each add one entry, giving 3. Codes 0 and 403 add none, and only
        // the latest toast is checked.
        for (int code : new int[]{200, 205, 500}) subscriber().onNext(reply(code));
        assertEquals(3, delivered.size());
        subscriber().onNext(reply(0));
        subscriber().onNext(reply(403));
        assertEquals(3, delivered.size());
        assertEquals("m403", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void managerSubscriberAlsoPassesCode0() {
        // The manager subscriber accepts the same codes plus 0, so four replies give four
        // deliveries. Code 404 is held back and its msg is shown instead.
        for (int code : new int[]{200, 205, 500, 0}) managerSubscriber().onNext(managerReply(code));
        assertEquals(4, delivered.size());
        managerSubscriber().onNext(managerReply(404));
        assertEquals(4, delivered.size());
        assertEquals("m404", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void code401LogsOutToTheLoginScreen() {
        subscriber().onNext(reply(401));
        assertTrue(delivered.isEmpty());
        // A 401 code shows no toast, unlike the other refused codes.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertSentToLogin();
    }

    @Test
    public void managerCode401LogsOutToTheLoginScreen() {
        managerSubscriber().onNext(managerReply(401));
        assertTrue(delivered.isEmpty());
        assertSentToLogin();
    }

    @Test
    public void errorWith401LogsOut_otherErrorsShowANetworkMessage() {
        // The error is recognised by the 401 in its message text, and a fixed expired-login toast
        // comes before the redirect.
        subscriber().onError(new RuntimeException("HTTP 401 Unauthorized"));
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertSentToLogin();

        // Going online again lets this case show that a timeout leaves the flag on.
        LoginHelper.getInstance().setOnline(true);
        managerSubscriber().onError(new SocketTimeoutException("timeout"));
        assertTrue(LoginHelper.getInstance().isOnline());
        // Only the presence of a network message is checked, not its wording, and no screen may be
        // started.
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        assertNull(org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
