/*
 * Checks that the user, the long token and the online flag saved through UserUtils and LoginHelper
 * are restored by LoginHelper.init after the in-memory user is cleared. It also checks that
 * userExit wipes all three. Each test starts after AppTest's setup has already called userExit, so
 * no user is present at the start.
 */
package com.sybetra.music.training.base;

import android.content.Context;

import com.google.gson.Gson;
import com.sybetra.music.training.AppTest;
import com.sybetra.music.training.login.LoginHelper;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The logged-in user and the online state live in preferences, so they outlast a restart. */
public class LoginStateTest extends AppTest {

    @Test
    public void savedUserAndOnlineStateAreReadBackByInit() {
        Context context = RuntimeEnvironment.getApplication();
        // Gson fills the fields straight from the JSON, giving the user an id, identity, name and
        // mechanism in one step.
        User user = new Gson().fromJson("{\"id\":\"7\",\"identity\":\"teacher\",\"name\":\"王老师\",\"selectMechanismId\":1}", User.class);
        UserUtils.saveUser(context, user);
        UserUtils.saveLongToken(context, "t-7");
        LoginHelper.getInstance().setOnline(true);

        // a restart: the in-memory user is gone, the preferences stay
        LoginHelper.getInstance().getUserBean().setId(null);
        // The id was just cleared, so the id assertion below passes only if init reloads the saved
        // user.
        LoginHelper.getInstance().init();

        assertTrue(LoginHelper.getInstance().isOnline());
        assertEquals("7", LoginHelper.getInstance().getUserBean().getId());
        // Identity and mechanism are read back from storage through UserUtils, not from the
        // in-memory bean.
        assertEquals("teacher", UserUtils.getUser(context).getIdentity());
        assertEquals(1, UserUtils.getUser(context).getSelectMechanismId());
        assertEquals("t-7", UserUtils.getLongToken(context));
    }

    @Test
    public void exitForgetsTheUserAndTheToken() {
        Context context = RuntimeEnvironment.getApplication();
        UserUtils.saveUser(context, new Gson().fromJson("{\"id\":\"7\",\"identity\":\"student\"}", User.class));
        UserUtils.saveLongToken(context, "t-7");
        LoginHelper.getInstance().setOnline(true);

        LoginHelper.getInstance().userExit();

        assertFalse(LoginHelper.getInstance().isOnline());
        // After exit, getUser still returns an object whose identity is null, because the
        // assertion calls a method on it without a null check.
        assertNull(UserUtils.getUser(context).getIdentity());
        assertNull(UserUtils.getLongToken(context));
        assertNull(LoginHelper.getInstance().getUserBean().getId());
    }
}
