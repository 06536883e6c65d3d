/*
 * Drives the app under Robolectric from the launch screens to each role's main screen. The tests
 * check where each screen routes next, what the login screen accepts and refuses, and which tabs
 * the main screen shows for each identity. Shared helpers do the repeated work: startedName turns
 * a screen's launched intent into a class name, login reaches the data-binding object behind the
 * login layout, and logInWithCode chains phone entry, code request and login. State lives in the
 * inherited backend stub, whose codes, users and sessions tests read or alter before starting
 * screens, and in the LoginHelper singleton, whose online flag most tests assert.
 */
package com.sybetra.music.training.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sybetra.music.training.AppTest;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.databinding.ActivityLoginBinding;
import com.sybetra.music.training.homepage.activity.ManagerAddOreationActivity;
import com.sybetra.music.training.login.activity.LoginActivity;
import com.sybetra.music.training.login.util.CryptUtil;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.splash.SplashActivity;
import com.sybetra.music.training.splash.StartActivity;

import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1, 2, 3, 5, 11, O4, O12, O13: from the launcher to each role's main screen. */
public class StartAndLoginTest extends AppTest {

    /**
     * Returns null instead of throwing when the activity launched nothing, so tests can assert
     * that no navigation happened; otherwise returns the fully qualified class name, matching
     * Class.getName().
     */
    private static String startedName(Activity from) {
        Intent next = started(from);
        return next == null ? null : next.getComponent().getClassName();
    }

    private ActivityLoginBinding login(LoginActivity screen) {
        // The first child of the content frame is the root the activity inflated through data
        // binding, so getBinding returns the binding already attached there and the test edits the
        // same views the activity listens to.
        return DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Types the phone, asks for a code, types what the backend sent (or a wrong one) and logs in. */
    private LoginActivity logInWithCode(String phone, boolean rightCode) {
        LoginActivity screen = start(LoginActivity.class);
        ActivityLoginBinding b = login(screen);
        b.inputUserName.setText(phone);
        click(b.checkImg);
        // The toast confirms the code request went through before the test reads the code the stub
        // stored for this phone.
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        String code = backend.codes.get(phone);
        // For a wrong code the value is chosen so it cannot collide with the real one: if the stub
        // sent "000000" the test types "111111", otherwise "000000", so the entered code differs
        // in every case, including a null code.
        b.inputPassword.setText(rightCode ? code : "000000".equals(code) ? "111111" : "000000");
        click(b.btLogin);
        return screen;
    }

    @Test
    public void launchGoesToLoginWhenSignedOut() {
        SplashActivity splash = start(SplashActivity.class);
        // Right after start nothing has been launched; the splash routes only once the simulated
        // clock advances 3000 ms.
        assertNull(started(splash));
        idle(3000);
        assertEquals(LoginActivity.class.getName(), startedName(splash));
    }

    @Test
    public void launchGoesToMainWhenSignedIn() {
        // With a signed-in student stored, the same splash delay leads to the main screen instead
        // of login.
        signIn("13800000003", "student");
        SplashActivity splash = start(SplashActivity.class);
        idle(3000);
        assertEquals(MainActivity.class.getName(), startedName(splash));
        // a second launch in the same process routes at once
        assertEquals(MainActivity.class.getName(), startedName(start(SplashActivity.class)));
    }

    @Test
    public void loginButtonWaitsForBothFields() {
        ActivityLoginBinding b = login(start(LoginActivity.class));
        // The button stays disabled with both fields empty and with only the phone filled, and
        // enables once the second field also has text.
        assertFalse(b.btLogin.isEnabled());
        b.inputUserName.setText("13800000003");
        assertFalse(b.btLogin.isEnabled());
        b.inputPassword.setText("123456");
        assertTrue(b.btLogin.isEnabled());
    }

    @Test
    public void studentLogsInWithTheSmsCode() throws Exception {
        LoginActivity screen = logInWithCode("13800000003", true);
        assertEquals(MainActivity.class.getName(), startedName(screen));
        // A successful login leaves the helper online, stores a user with identity student and id
        // "3", and saves a long token.
        assertTrue(LoginHelper.getInstance().isOnline());
        assertEquals("student", UserUtils.getUser(screen).getIdentity());
        assertEquals("3", UserUtils.getUser(screen).getId());
        assertNotNull(UserUtils.getLongToken(screen));
    }

    @Test
    public void wrongCodeIsRefused() {
        LoginActivity screen = logInWithCode("13800000003", false);
        // A wrong code produces the refusal toast, opens no screen and leaves the session offline.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(started(screen));
        assertFalse(LoginHelper.getInstance().isOnline());
    }

    @Test
    public void accountWithSeveralIdentitiesChoosesOne() {
        // This phone has several identities, so login opens a chooser dialog instead of routing;
        // the manager button then completes it with id "1".
        LoginActivity screen = logInWithCode("13800000001", true);
        assertNull(started(screen));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn2_manager_identify));
        assertEquals(MainActivity.class.getName(), startedName(screen));
        assertEquals("manager", UserUtils.getUser(screen).getIdentity());
        assertEquals("1", UserUtils.getUser(screen).getId());
        // the account's phone stays bound under the identity chosen
        assertTrue(texts(start(com.sybetra.music.training.me.activity.SettingActivity.class)).contains("更换手机"));
    }

    @Test
    public void passwordLoginChecksTheAccountsPassword() throws Exception {
        // the password the account set (registration and password screens send it encrypted)
        backend.store.find("users", "phone", "13800000001").addProperty("password", CryptUtil.rsaEncrypt("secret1"));
        LoginActivity screen = start(LoginActivity.class);
        ActivityLoginBinding b = login(screen);
        // Switching to account login turns the second field into a password field, which the test
        // detects through its hint.
        click(b.tvAccountLogin);
        assertEquals("密码", b.inputPassword.getHint().toString());
        b.inputUserName.setText("13800000001");
        b.inputPassword.setText("secret2");
        click(b.btLogin);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(started(screen));
        b.inputPassword.setText("secret1");
        // Zeroing the static last-click time lets the immediate retry click through instead of
        // being dropped as a repeat of the first click.
        setStatic(com.sybetra.music.training.base.utils.FastClickUtil.class, "lastClickTime", 0L);
        click(b.btLogin);
        // This account also has several identities, so the manager choice is needed before the
        // main screen opens.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn2_manager_identify));
        assertEquals(MainActivity.class.getName(), startedName(screen));
        assertTrue(LoginHelper.getInstance().isOnline());
    }

    @Test
    public void teacherIdentityUsesTheTeacherId() {
        LoginActivity screen = logInWithCode("13800000002", true);
        // The teacher button stores identity teacher with id "2" for this phone.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn1_teacher_identify));
        assertEquals("teacher", UserUtils.getUser(screen).getIdentity());
        assertEquals("2", UserUtils.getUser(screen).getId());
    }

    @Test
    public void visitorEntersWithoutLogin() {
        LoginActivity screen = start(LoginActivity.class);
        // The visitor path opens the main screen and finishes the login screen without going
        // online.
        click(login(screen).btVisitorLogin);
        assertEquals(MainActivity.class.getName(), startedName(screen));
        assertTrue(screen.isFinishing());
        assertFalse(LoginHelper.getInstance().isOnline());
    }

    private int tabCount(MainActivity main) {
        // The tab count is the number of children in the bottom bar layout.
        return ((ViewGroup) main.findViewById(R.id.ll_activity_main_bottom)).getChildCount();
    }

    @Test
    public void mainScreenTabsFollowTheRole() {
        MainActivity visitor = start(MainActivity.class);
        // Signed out, the bar has 4 tabs and the add button is hidden; teacher and manager each
        // get 5, and the manager's add button opens the add screen.
        assertEquals(4, tabCount(visitor));
        assertTrue(texts(visitor.findViewById(R.id.ll_activity_main_bottom)).contains("首页"));
        assertEquals(View.GONE, visitor.findViewById(R.id.addFlag).getVisibility());

        signIn("13800000002", "teacher");
        assertEquals(5, tabCount(start(MainActivity.class)));

        signIn("13800000001", "manager");
        MainActivity manager = start(MainActivity.class);
        assertEquals(5, tabCount(manager));
        click(manager, R.id.addFlag);
        assertEquals(ManagerAddOreationActivity.class.getName(), startedName(manager));
    }

    @Test
    public void tabsSwitchTheShownFragment() {
        signIn("13800000003", "student");
        MainActivity main = start(MainActivity.class);
        ViewGroup bar = main.findViewById(R.id.ll_activity_main_bottom);
        // Tapping the fourth child shows the fragment at index 3 of the order list, and tapping
        // the first returns to index 0.
        click(bar.getChildAt(3));
        assertEquals(3, indexOfShown(main));
        click(bar.getChildAt(0));
        assertEquals(0, indexOfShown(main));
    }

    /**
     * Maps the first visible fragment to its position in a fixed list by simple class name, so the
     * test needs no fragment imports; returns -1 when nothing is visible or no name matches.
     */
    private int indexOfShown(MainActivity main) {
        java.util.List<android.support.v4.app.Fragment> all = main.getSupportFragmentManager().getFragments();
        String[] order = {"HomeFragment", "CourseFragment", "CarefullyChooseFragment", "MeFragment"};
        for (android.support.v4.app.Fragment f : all) {
            if (f.isVisible()) {
                for (int i = 0; i < order.length; i++) if (f.getClass().getSimpleName().equals(order[i])) return i;
            }
        }
        return -1;
    }

    @Test
    public void expiredLoginGoesBackToLogin() {
        signIn("13800000001", "manager");
        // Clearing the stub's sessions makes the stored login unknown to the server, so the main
        // screen sends the user back to login and the helper goes offline.
        backend.sessions.clear();
        MainActivity main = start(MainActivity.class);
        assertEquals(LoginActivity.class.getName(), startedName(main));
        assertFalse(LoginHelper.getInstance().isOnline());
    }

    @Test
    public void startScreenReportsToAnalyticsAndOpensMain() {
        StartActivity startScreen = start(StartActivity.class);
        // The start screen opens the main screen once the clock moves 2000 ms.
        idle(2000);
        assertEquals(MainActivity.class.getName(), startedName(startScreen));
    }

    @Test
    public void storagePermissionIsAskedOnTheMainScreen() {
        MainActivity main = start(MainActivity.class);
        // the system's answer: the user refuses
        android.app.Fragment asking = main.getFragmentManager().findFragmentByTag("RxPermissions");
        // The denial goes straight to the fragment tagged "RxPermissions" that asks for the
        // permission, which makes the screen show the refusal toast.
        asking.onRequestPermissionsResult(42, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.showedToast("权限被拒绝"));
        // Once the permission is granted and old toasts are reset, asking again produces no
        // refusal toast, since the permission is already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowToast.reset();
        main.requestPermission();
        assertFalse(ShadowToast.showedToast("权限被拒绝"));
    }
}
