/*
 * Robolectric tests of account flows: WeChat sign-in, registration, password reset and change,
 * phone binding, log out, and the IM client's kick-out. They drive the login, register, reset,
 * settings and bind screens through their data bindings or view ids, using the SMS codes the
 * backend records for each phone, and check toasts, finishing screens, the saved user and the
 * backend store. Wrong codes are built so they never equal the real one. The IM client's static
 * observer list is cleared before each test.
 */
package com.sybetra.music.training.login;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sybetra.music.training.AppTest;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.SharedPreferencesUtils;
import com.sybetra.music.training.base.widget.InputIconLayout;
import com.sybetra.music.training.databinding.ActivityForgetPasswordBinding;
import com.sybetra.music.training.databinding.ActivityLoginBinding;
import com.sybetra.music.training.databinding.ActivityRegisterBinding;
import com.sybetra.music.training.login.activity.AlterPasswordActivity;
import com.sybetra.music.training.login.activity.BindPhoneActivity;
import com.sybetra.music.training.login.activity.LoginActivity;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.activity.SettingActivity;
import com.sybetra.music.manager.wxapi.WXEntryActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 4, 6, 7, 8, 9, 10 and O5: WeChat sign-in, register, passwords, binding a phone, log out, IM kick-out. */
public class AccountTest extends AppTest {

    @Before
    public void newImProcess() throws Exception {
        // The IM client's static observers field is emptied by reflection before each test, so
        // nothing registered in it by an earlier test is left when status is pushed.
        Field f = NIMClient.class.getDeclaredField("observers");
        f.setAccessible(true);
        ((List<?>) f.get(null)).clear();
    }

    private static <T extends android.databinding.ViewDataBinding> T binding(Activity a) {
        // The content frame's first child is the inflated layout, whose binding is tried first.
        View root = ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        T b = DataBindingUtil.getBinding(root);
        // screens with the default title bar hold the layout below it
        return b != null ? b : DataBindingUtil.getBinding(((ViewGroup) root).getChildAt(1));
    }

    private static void type(View field, String text) {
        // An InputIconLayout gets the text appended to its inner field, so text already there
        // stays; a plain EditText has its text replaced.
        if (field instanceof InputIconLayout) ((InputIconLayout) field).getInputText().append(text);
        else ((EditText) field).setText(text);
    }

    private static String startedName(Activity from) {
        // Gives null when the screen started nothing; otherwise the class name of the component
        // started.
        Intent next = started(from);
        return next == null ? null : next.getComponent().getClassName();
    }

    private String sms(String phone) {
        // The code the backend recorded when it sent an SMS to this phone.
        return backend.codes.get(phone);
    }

    /** What WeChat hands the app after the user agrees (Umeng's map). */
    private static Map<String, String> weChatProfile() {
        Map<String, String> map = new HashMap<>();
        map.put("openid", "wx-open-new");
        map.put("unionid", "wx-union-new");
        map.put("name", "微信用户");
        map.put("iconurl", "http://127.0.0.1/img/wx.png");
        return map;
    }

    /** Logs in from the login screen with WeChat's answer (WeChat itself is not on this machine). */
    private LoginActivity weChatLogin() {
        LoginActivity login = start(LoginActivity.class);
        ActivityLoginBinding b = binding(login);
        // Hands the profile map straight to the login presenter, bypassing the WeChat app, and
        // idles once so the sign-in result is applied before returning.
        b.getPresenter().onClickWxLogin(weChatProfile());
        idle(0);
        return login;
    }

    /** Main screen → Me tab → the "设置" row of the menu. */
    private SettingActivity openSettings() throws Exception {
        MainActivity main = start(MainActivity.class);
        ViewGroup bar = main.findViewById(R.id.ll_activity_main_bottom);
        // The last cell of the bottom bar opens the Me tab.
        click(bar.getChildAt(bar.getChildCount() - 1));
        RecyclerView menu = main.findViewById(R.id.recycler_view_me_fragment);
        // A height spec of 0 is UNSPECIFIED with size 0, so the menu is measured tall enough for
        // its rows and the settings row gets laid out.
        menu.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        menu.layout(0, 0, 480, menu.getMeasuredHeight());
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            if (texts(row).contains("设置")) {
                long t = SystemClock.uptimeMillis();
                // The tap lands at x 10 and the row's vertical middle; a row at top 200 with
                // height 100 is touched at y 250.
                float y = row.getTop() + row.getHeight() / 2f;
                // The row is tapped by dispatching a down and an up event to the menu, 50 ms
                // apart, not by calling click on the row.
                menu.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
                menu.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
                idle(0);
            }
        }
        return (SettingActivity) follow(started(main));
    }

    @Test
    public void weChatSignInAsksForWeChatThenLogsInItsUser() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.iv_wx);
        assertEquals("请安装微信再登录", ShadowToast.getTextOfLatestToast());
        // With WeChat not installed, the button only shows a toast and starts nothing.
        assertNull(started(login));
        // with WeChat, its answer comes back through the app's callback screen (the name WeChat calls), which then closes
        String answer = login.getPackageName() + ".wxapi.WXEntryActivity";
        // The callback name built from this app's package resolves to an alias whose target is the
        // manager package's callback class.
        assertEquals(WXEntryActivity.class.getName(), login.getPackageManager().resolveActivity(new Intent().setClassName(login, answer), 0).activityInfo.targetActivity);
        WXEntryActivity callback = start(WXEntryActivity.class);
        // An empty authorization response is enough to make the callback screen finish.
        callback.onResp(new SendAuth.Resp());
        assertTrue(callback.isFinishing());

        login = weChatLogin();
        assertEquals(MainActivity.class.getName(), startedName(login));
        JsonObject account = backend.store.find("users", "openId", "wx-open-new");
        assertEquals("微信用户", account.get("nickName").getAsString());
        User user = UserUtils.getUser(login);
        assertEquals("student", user.getIdentity());
        assertEquals(account.get("userId").getAsString(), user.getId());
        assertFalse(user.getBindPhone());
        assertEquals("http://127.0.0.1/img/wx.png", user.getHeadimg());
        // The platform preference is saved as the string 0 after this sign-in.
        assertEquals("0", SharedPreferencesUtils.getParam(login, "platform", ""));
        // the same WeChat account signs in to the same user next time
        int users = backend.store.list("users").size();
        weChatLogin();
        assertEquals(users, backend.store.list("users").size());
    }

    @Test
    public void registersAStudentWithTheSmsCode() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(findText(login, "注册"));
        Activity screen = follow(started(login));
        ActivityRegisterBinding b = binding(screen);
        type(b.phoneSet, "13900000009");
        // The send-code button asks the backend for an SMS, whose code is then read back for the
        // phone and typed in.
        click(b.verifyCodeBtn);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        type(b.verifyCodeSet, sms("13900000009"));
        type(b.passSet, "secret1");
        click(b.register);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        JsonObject user = backend.store.find("users", "phone", "13900000009");
        // Registering from the default tab gives the account only the student role.
        assertEquals("[\"student\"]", user.get("roles").toString());
        String password = user.get("password").getAsString();
        // The stored password is over 100 characters and differs from the typed one, so the plain
        // text is not what is kept.
        assertTrue(password.length() > 100);
        assertNotEquals("secret1", password);
    }

    @Test
    public void registrationChecksItsFieldsCodeAndPhone() throws Exception {
        Activity screen = follow(started(clickText(start(LoginActivity.class), "注册")));
        ActivityRegisterBinding b = binding(screen);
        // a teacher account: the tab clears the fields, and the button waits for all three
        type(b.phoneSet, "13900000008");
        // Switching to the teacher tab clears the phone typed before, so it is typed again.
        click(b.teacherRegister);
        assertEquals("", b.phoneSet.getText().toString());
        type(b.phoneSet, "13900000008");
        type(b.passSet, "secret1");
        assertFalse(b.register.isEnabled());
        click(b.verifyCodeBtn);
        assertFalse(b.verifyCodeBtn.isEnabled());
        // The wrong code is 000000 unless that is the real one, in which case it is 111111, so it
        // never matches what was sent.
        type(b.verifyCodeSet, sms("13900000008").equals("000000") ? "111111" : "000000");
        click(b.register);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertNull(backend.store.find("users", "phone", "13900000008"));
        // A new code is sent before the correct one is typed.
        click(b.verifyCodeBtn);
        type(b.verifyCodeSet, sms("13900000008"));
        click(b.register);
        assertTrue(screen.isFinishing());
        // the new teacher signs in as a teacher
        JsonObject user = backend.store.find("users", "phone", "13900000008");
        assertEquals("[\"teacher\"]", user.get("roles").toString());
        // The new user's teacherId matches the teacher record created for the same userId.
        assertEquals(user.get("teacherId"), backend.store.find("teachers", "userId", user.get("userId").getAsInt()).get("teacherId"));

        // a phone that already has an account is refused
        screen = follow(started(clickText(start(LoginActivity.class), "注册")));
        b = binding(screen);
        // This phone already has an account, so registration is refused with a toast even though
        // the code is right.
        type(b.phoneSet, "13800000003");
        click(b.verifyCodeBtn);
        type(b.verifyCodeSet, sms("13800000003"));
        type(b.passSet, "secret1");
        click(b.register);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // a malformed phone gets no code
        type(b.phoneSet, "1380000");
        click(b.verifyCodeBtn);
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetsAForgottenPasswordWithTheSmsCode() throws Exception {
        Activity screen = follow(started(clickText(start(LoginActivity.class), "忘记密码")));
        ActivityForgetPasswordBinding b = binding(screen);
        type(b.inputPhone, "13800000004");
        // The verify section appears only after a phone in the right format is accepted.
        click(b.btnInputPhoneNext);
        assertEquals(View.VISIBLE, b.llSendVerify.getVisibility());
        click(b.tvGetVerify);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        type(b.inputVerify, sms("13800000004"));
        click(b.btnVerifyNext);
        // A correct code shows the section for the new password.
        assertEquals(View.VISIBLE, b.llSavePassword.getVisibility());
        type(b.inputNewPassword, "newpass1");
        click(b.btnSaveNewPassword);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // The reset leaves a stored password longer than 100 characters.
        assertTrue(backend.store.find("users", "phone", "13800000004").get("password").getAsString().length() > 100);
    }

    @Test
    public void passwordResetNeedsTheRightCodeAndPhone() throws Exception {
        Activity screen = follow(started(clickText(start(LoginActivity.class), "忘记密码")));
        ActivityForgetPasswordBinding b = binding(screen);
        type(b.inputPhone, "1380000");
        click(b.btnInputPhoneNext);
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, b.llSendVerify.getVisibility());
        // The seven typed digits, indexes 0 to 6, are replaced by the full number, so the field
        // holds 13800000004.
        b.inputPhone.getInputText().replace(0, 7, "13800000004");
        click(b.btnInputPhoneNext);
        click(b.btnVerifyNext);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        click(b.tvGetVerify);
        // Builds a wrong code the same way as in registration.
        type(b.inputVerify, sms("13800000004").equals("000000") ? "111111" : "000000");
        // The verify step accepts the wrong code and moves on; the code is refused only when the
        // new password is saved.
        click(b.btnVerifyNext);
        click(b.btnSaveNewPassword);
        assertEquals("新密码不能为空", ShadowToast.getTextOfLatestToast());
        type(b.inputNewPassword, "newpass1");
        click(b.btnSaveNewPassword);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The account still has no password field, so nothing was stored.
        assertFalse(backend.store.find("users", "phone", "13800000004").has("password"));
    }

    @Test
    public void changesThePasswordFromSettings() throws Exception {
        signIn("13800000002", "teacher");
        SettingActivity settings = openSettings();
        click(settings, R.id.rl_change_password);
        AlterPasswordActivity screen = (AlterPasswordActivity) follow(started(settings));
        type(screen.findViewById(R.id.input_new_password), "newpass1");
        type(screen.findViewById(R.id.confirm_new_password), "newpass2");
        click(screen, R.id.btn_input_phone_next);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        ((InputIconLayout) screen.findViewById(R.id.confirm_new_password)).getInputText().replace(7, 8, "1");
        click(screen, R.id.btn_input_phone_next);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        String saved = backend.store.find("users", "phone", "13800000002").get("password").getAsString();
        // The saved password is over 100 characters and differs from newpass1.
        assertNotEquals("newpass1", saved);
        assertTrue(saved.length() > 100);
    }

    @Test
    public void onlyTheSignedInAccountsPasswordChanges() throws Exception {
        // the saved account's phone no longer matches the session's (e.g. another account's)
        User user = signIn("13800000003", "student");
        // The saved user now carries account 4's phone while the session stays account 3's, and
        // the backend refuses the change.
        user.setPhone("13800000004");
        UserUtils.saveUser(org.robolectric.RuntimeEnvironment.getApplication(), user);
        AlterPasswordActivity screen = start(AlterPasswordActivity.class);
        type(screen.findViewById(R.id.input_new_password), "newpass1");
        type(screen.findViewById(R.id.confirm_new_password), "newpass1");
        click(screen, R.id.btn_input_phone_next);
        assertEquals("只能修改自己的密码", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.store.find("users", "phone", "13800000004").has("password"));
    }

    @Test
    public void weChatUserBindsAPhoneFromSettings() throws Exception {
        weChatLogin();
        SettingActivity settings = openSettings();
        assertTrue(texts(settings).contains("绑定手机"));
        // A WeChat user starts with the unbound status shown in settings.
        assertTrue(texts(settings).contains("未绑定"));
        click(settings, R.id.rl_binding);
        BindPhoneActivity screen = (BindPhoneActivity) follow(started(settings));
        type(screen.findViewById(R.id.input_phone), "13900000007");
        // The check image sends the code for the phone typed in.
        click(screen, R.id.check_img);
        type(screen.findViewById(R.id.input_verification_code), sms("13900000007"));
        click(screen, R.id.bt_login);
        assertTrue(screen.isFinishing());
        JsonObject account = backend.store.find("users", "openId", "wx-open-new");
        assertEquals("13900000007", account.get("phone").getAsString());
        assertTrue(UserUtils.getUser(screen).getBindPhone());
        // Binding a phone keeps the student identity and sets the user's bound flag.
        assertEquals("student", UserUtils.getUser(screen).getIdentity());
        settings = start(SettingActivity.class);
        // A fresh settings screen shows the bound status and offers to change the phone.
        assertTrue(texts(settings).contains("已绑定"));
        assertTrue(texts(settings).contains("更换手机"));
    }

    @Test
    public void bindingAPhoneThatHasAnAccountMovesWeChatToIt() throws Exception {
        weChatLogin();
        BindPhoneActivity screen = start(BindPhoneActivity.class);
        type(screen.findViewById(R.id.input_phone), "13800000004");
        click(screen, R.id.check_img);
        // Wrong code: 111111 if the real code is 999999, otherwise 999999.
        type(screen.findViewById(R.id.input_verification_code), "999999".equals(sms("13800000004")) ? "111111" : "999999");
        click(screen, R.id.bt_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // A new code is sent and the field's text is replaced with it.
        click(screen, R.id.check_img);
        ((EditText) screen.findViewById(R.id.input_verification_code)).setText(sms("13800000004"));
        click(screen, R.id.bt_login);
        assertEquals("wx-open-new", backend.store.find("users", "phone", "13800000004").get("openId").getAsString());
        // The saved user switches to the existing account, id 4, and only that account carries the
        // openId.
        assertEquals("4", UserUtils.getUser(screen).getId());
        assertEquals(1, backend.store.where("users", "openId", "wx-open-new").size());
    }

    @Test
    public void weChatUserBindsAPhoneBeforeBookingAtAnInstitution() throws Exception {
        weChatLogin();
        Activity detail = start(com.sybetra.music.training.near.activity.OrganizeDetailActivity.class, new Intent()
                .putExtra(com.sybetra.music.training.near.activity.OrganizeDetailActivity.ORGANIZE_ID_KEY, "1"));
        // Booking at the institution opens a dialog that asks the WeChat user to bind a phone
        // first.
        click(detail, R.id.bt_summit);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(R.id.input_phone), "13900000007");
        click(dialog.findViewById(R.id.check_img));
        type(dialog.findViewById(R.id.input_verification_code), sms("13900000007"));
        click(dialog.findViewById(R.id.bt_login));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Binding in the dialog shows a toast and closes the dialog.
        assertFalse(dialog.isShowing());
        assertEquals("13900000007", backend.store.find("users", "openId", "wx-open-new").get("phone").getAsString());
        assertTrue(UserUtils.getUser(detail).getBindPhone());
    }

    @Test
    public void weChatManagerBindsThroughTheManagerCall() {
        // the manager app's path: WeChat's profile handed to the bind screen, then WeChat sign-in again
        signIn("13800000002", "teacher");
        LoginActivity login = start(LoginActivity.class);
        // The profile is passed as a HashMap extra, under the key the bind screen reads.
        Intent intent = new Intent().putExtra(BindPhoneActivity.WECHAT_MESSAGE, new HashMap<>(weChatProfile()));
        BindPhoneActivity screen = start(BindPhoneActivity.class, intent);
        type(screen.findViewById(R.id.input_phone), "13800000002");
        click(screen, R.id.check_img);
        type(screen.findViewById(R.id.input_verification_code), sms("13800000002"));
        click(screen, R.id.bt_login);
        assertTrue(screen.isFinishing());
        // The existing account for this phone takes the WeChat openId.
        assertEquals("wx-open-new", backend.store.find("users", "phone", "13800000002").get("openId").getAsString());
        // After binding, the WeChat sign-in is tried again, and without WeChat installed it ends
        // in the install toast while the login screen stays open.
        assertEquals("请安装微信再登录", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void logsOutFromSettings() throws Exception {
        signIn("13800000003", "student");
        SettingActivity settings = openSettings();
        click(settings, R.id.set_login_out);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Log out only goes ahead once the dialog's positive button is pressed.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), startedName(settings));
        assertTrue(settings.isFinishing());
        // The main screen, read through its static field, finishes along with settings.
        assertTrue(MainActivity.mainActivity.isFinishing());
        assertFalse(LoginHelper.getInstance().isOnline());
        assertNull(UserUtils.getUser(settings).getIdentity());
        // Log out clears the saved identity and the long token.
        assertNull(UserUtils.getLongToken(settings));
    }

    @Test
    public void signsInToImAfterLoginAndLeavesWhenSignedInElsewhere() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        ActivityLoginBinding b = binding(login);
        type(b.inputUserName, "13800000003");
        // After the check image is tapped, the SMS code sent for the phone goes in the password
        // field.
        click(b.checkImg);
        type(b.inputPassword, sms("13800000003"));
        click(b.btLogin);
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        assertEquals("13800000003", NIMClient.getCurrentAccount());
        // A controller is kept for this main screen so it can be destroyed before the next
        // sign-in.
        org.robolectric.android.controller.ActivityController<MainActivity> first = org.robolectric.Robolectric.buildActivity(MainActivity.class, started(login)).setup();
        MainActivity main = first.get();

        // A kick-out status pushed through the IM client should close the main screen and send the
        // user to the login screen.
        NIMClient.pushStatus(StatusCode.KICKOUT, null);
        idle(0);
        assertEquals("已在其他设备登录账户", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), startedName(main));
        assertFalse(LoginHelper.getInstance().isOnline());
        // logged in again in the same process, the next kick-out closes the new main screen
        first.destroy();
        signIn("13800000003", "student");
        MainActivity again = start(MainActivity.class);
        NIMClient.pushStatus(StatusCode.KICKOUT, null);
        idle(0);
        assertTrue(again.isFinishing());
        assertFalse(LoginHelper.getInstance().isOnline());
    }

    @Test
    public void teacherSignsInToImWithTheNetEaseAccount() {
        LoginActivity login = start(LoginActivity.class);
        ActivityLoginBinding b = binding(login);
        type(b.inputUserName, "13800000002");
        click(b.checkImg);
        type(b.inputPassword, sms("13800000002"));
        click(b.btLogin);
        // This phone has the teacher identity, so sign-in shows an identity dialog and the teacher
        // button is picked.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn1_teacher_identify));
        assertEquals("nim2", NIMClient.getCurrentAccount());
        // The IM account used is also saved as the appAccount preference.
        assertEquals("nim2", SharedPreferencesUtils.getParam(login, "appAccount", ""));
    }

    private static Activity clickText(Activity a, String text) {
        // The activity is returned so a call can start the search, tap the match and pass the
        // screen on to started.
        click(findText(a, text));
        return a;
    }

    private static View findText(Activity a, String text) {
        return findText(a.getWindow().getDecorView(), text);
    }

    private static View findText(View v, String text) {
        // Searches depth-first from the given view and returns the first TextView whose text
        // equals the given text exactly; contentEquals also compares styled text, and null is
        // returned when no view matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
