/*
 * Covers the settings screens reached from the Me tab: editing the name, clearing the cache,
 * changing the phone number, binding WeChat, checking for and downloading a new version, and
 * sending feedback. Each test signs in through meTab, follows each started intent to the next
 * screen and drives its views by id. It then checks the latest toast, whether the screen is
 * finishing, and the rows the backend store holds. settings and changePhone bundle the navigation
 * steps for reuse, and phoneChangeRules sets FastClickUtil's static lastClickTime back to 0 before
 * each later run of changePhone.
 */
package com.sybetra.music.training.me;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.SharedPreferencesUtils;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.activity.BingThirdPlatformActivity;
import com.sybetra.music.training.me.activity.ChangePhoneNumActivity;
import com.sybetra.music.training.me.activity.FeedBackActivity;
import com.sybetra.music.training.me.activity.MeVersionInfoActivity;
import com.sybetra.music.training.me.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 97–102 and O2: my info, settings and the cache, phone number, WeChat binding, version and update, feedback. */
public class SettingsTest extends MeScreens {

    /**
     * Opens the Me tab for the given account, taps the Settings row and follows the intent it
     * starts; the cast fails if that row starts any other screen.
     */
    private SettingActivity settings(String phone, String identity) throws Exception {
        MeFragment me = meTab(phone, identity);
        tapMenu(me, "设置");
        return (SettingActivity) follow(started(me.getActivity()));
    }

    /**
     * Looks up the users row whose userId equals the given number, as the backend store holds it.
     */
    private JsonObject user(int id) {
        return backend.store.find("users", "userId", id);
    }

    @Test
    public void editMyName() throws Exception {
        SettingActivity settings = settings("13800000003", "student");
        click(settings, R.id.rl_personal_info);
        Activity info = follow(started(settings));
        TextView edit = info.findViewById(R.id.text_editor);
        EditText name = info.findViewById(R.id.my_name);
        assertEquals("张小明", name.getText().toString());
        // The text_editor view toggles the name field: the first click opens it for editing, the
        // second saves, after which its label returns to 编辑.
        click(edit);
        name.setText("张明明");
        click(edit);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("编辑", edit.getText().toString());
        // The new name is checked twice, in the store's users row for userId 3 and in the user
        // that UserUtils holds on the device.
        assertEquals("张明明", backend.store.find("users", "userId", 3).get("name").getAsString());
        assertEquals("张明明", UserUtils.getUser(info).getName());
        // a manager's new name is what the page shows when he comes back to it
        settings = settings("13800000001", "manager");
        click(settings, R.id.rl_personal_info);
        info = follow(started(settings));
        click(info, R.id.text_editor);
        ((EditText) info.findViewById(R.id.my_name)).setText("王主管");
        click(info, R.id.text_editor);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The info screen is opened again from the same settings screen, so the name read below
        // comes from what was saved, not from the edited field.
        click(settings, R.id.rl_personal_info);
        assertEquals("王主管", ((EditText) follow(started(settings)).findViewById(R.id.my_name)).getText().toString());
    }

    @Test
    public void clearTheCache() throws Exception {
        // A 4096-byte file is written to the app's cache directory before settings opens, so the
        // cache label reads 4096 / 1024 = 4.0KB.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        java.nio.file.Files.write(junk.toPath(), new byte[4096]);
        SettingActivity settings = settings("13800000002", "teacher");
        assertEquals("4.0KB", ((TextView) settings.findViewById(R.id.cache_size)).getText().toString());
        // The file is gone right after the click, but the toast and the new label come only after
        // a delay, hence the 1.5 second idle before they are read.
        click(settings, R.id.rl_cache);
        assertFalse(junk.exists());
        idle(1500);
        assertEquals("缓存清理成功", ShadowToast.getTextOfLatestToast());
        // The label drops to 0.0KB because the junk file was the only thing the cache directory
        // was given in this test.
        assertEquals("0.0KB", ((TextView) settings.findViewById(R.id.cache_size)).getText().toString());
    }

    /**
     * Opens the number-change screen from settings, enters the new number, asks for a code, and
     * reads the code the backend recorded for that number. With rightCode false it types a code
     * sure to differ: 111111 if the real code is 000000, otherwise 000000. It then submits and
     * returns the screen for checks.
     */
    private ChangePhoneNumActivity changePhone(String phone, String identity, String newPhone, boolean rightCode) throws Exception {
        SettingActivity settings = settings(phone, identity);
        click(settings, R.id.rl_binding);
        ChangePhoneNumActivity screen = (ChangePhoneNumActivity) follow(started(settings));
        ((EditText) screen.findViewById(R.id.edit_phone_num)).setText(newPhone);
        click(screen, R.id.vercode);
        String code = backend.codes.get(newPhone);
        ((EditText) screen.findViewById(R.id.imput_code)).setText(rightCode ? code : "000000".equals(code) ? "111111" : "000000");
        click(screen, R.id.submit_num);
        return screen;
    }

    @Test
    public void changeMyPhoneNumber() throws Exception {
        ChangePhoneNumActivity screen = changePhone("13800000003", "student", "13900000003", true);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // A successful change finishes the screen, while a wrong code in phoneChangeRules leaves
        // it open and the stored phone unchanged.
        assertTrue(screen.isFinishing());
        assertEquals("13900000003", user(3).get("phone").getAsString());
        assertEquals("13900000003", UserUtils.getUser(screen).getPhone());
    }

    @Test
    public void phoneChangeRules() throws Exception {
        ChangePhoneNumActivity screen = changePhone("13800000003", "student", "13900000003", false);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals("13800000003", user(3).get("phone").getAsString());
        // a number another account uses is refused
        setStatic(com.sybetra.music.training.base.utils.FastClickUtil.class, "lastClickTime", 0L);
        // 13800000004 is a number another account already has, so the change is refused with a
        // toast.
        screen = changePhone("13800000003", "student", "13800000004", true);
        assertEquals("该手机号已被使用", ShadowToast.getTextOfLatestToast());
        // a manager changes it by the old number
        setStatic(com.sybetra.music.training.base.utils.FastClickUtil.class, "lastClickTime", 0L);
        // For a manager the new number lands on the users row with userId 1.
        screen = changePhone("13800000001", "manager", "13900000001", true);
        assertTrue(screen.isFinishing());
        assertEquals("13900000001", user(1).get("phone").getAsString());
    }

    @Test
    public void bindWeChat() throws Exception {
        // The platform preference is set to 1 before the settings screen opens and reads it.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "platform", "1");
        SettingActivity settings = settings("13800000003", "student");
        click(settings, R.id.bind_weChat);
        BingThirdPlatformActivity bind = (BingThirdPlatformActivity) follow(started(settings));
        // With no WeChat app in the test environment the binding row only toasts, so the sign-in
        // result is handed to the screen directly below.
        click(bind, R.id.rl_binding);
        assertEquals("请安装微信再登录", ShadowToast.getTextOfLatestToast());
        // what WeChat's sign-in hands the app's own handling when it is there
        Map<String, String> weChat = new HashMap<>();
        weChat.put("openid", "wx-open-3");
        weChat.put("unionid", "wx-union-3");
        weChat.put("name", "小明");
        weChat.put("iconurl", backend.base() + "img/wx3.png");
        // requestBindWeChat is private, so it is reached by reflection and given the map that
        // WeChat sign-in would deliver, with openid, unionid, name and iconurl; the icon address
        // points at the test backend.
        Method handle = BingThirdPlatformActivity.class.getDeclaredMethod("requestBindWeChat", Map.class);
        handle.setAccessible(true);
        handle.invoke(bind, weChat);
        // Running the main looper lets the bind reply post its toast before it is read.
        idle(0);
        assertEquals("微信绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("wx-open-3", user(3).get("openId").getAsString());
        // The settings screen still open underneath shows the new state, 已绑定, without being
        // reopened.
        assertEquals("已绑定", ((TextView) settings.findViewById(R.id.tv_bind_state)).getText().toString());
        // Once bound, a tap on the row only toasts 已绑定微信 and starts no new binding.
        click(bind, R.id.rl_binding);
        assertEquals("已绑定微信", ShadowToast.getTextOfLatestToast());
        // a WeChat account bound to someone else is refused
        weChat.put("openid", "wx-open-5");
        signIn("13800000004", "student");
        handle.invoke(start(BingThirdPlatformActivity.class), weChat);
        idle(0);
        assertEquals("该微信已绑定其他账号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkTheVersionAndUpdate() throws Exception {
        SettingActivity settings = settings("13800000003", "student");
        click(settings, R.id.rl_about);
        MeVersionInfoActivity about = (MeVersionInfoActivity) follow(started(settings));
        assertEquals("Version:1.0", ((TextView) about.findViewById(R.id.tv_version_name)).getText().toString());
        click(about, R.id.check_update);
        // With the stored server version equal to the app's own, the dialog shows the
        // already-newest text from resources.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains(about.getString(R.string.version_info_already_new_string)));

        // The first versions row is raised to 1.1 with an upgrade note, and write storage is
        // granted so the offered update can be downloaded.
        backend.store.list("versions").get(0).addProperty("serverVersion", "1.1");
        backend.store.list("versions").get(0).addProperty("upgradeInfo", "修复问题");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(about, R.id.check_update);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(texts(update.getWindow().getDecorView()).contains("修复问题"));
        click(dialogText("立即更新"));
        Intent install = null;
        // The download runs off the main thread, so this polls at most 300 times with 10 ms
        // sleeps, skipping started intents without data until the install intent appears.
        for (int i = 0; i < 300 && install == null; i++) {
            Thread.sleep(10);
            idle(0);
            Intent next = shadowOf(about).getNextStartedActivity();
            if (next != null && next.getData() != null) install = next;
        }
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent points at a non-empty file, so the download really wrote bytes.
        assertTrue(new File(install.getData().getPath()).length() > 0);
    }

    @Test
    public void newVersionIsOfferedAtStart() {
        backend.store.list("versions").get(0).addProperty("serverVersion", "2.0");
        // isForce 1 on a newer server version makes the start-up dialog a forced one.
        backend.store.list("versions").get(0).addProperty("isForce", 1);
        signIn("13800000002", "teacher");
        start(MainActivity.class);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertNotNull(dialogText("立即更新"));
        // dialogText returns null when no view carries that text, so this checks the later button
        // is absent from the forced dialog.
        assertEquals(null, dialogText("以后再说"));
    }

    @Test
    public void sendFeedback() throws Exception {
        MeFragment me = meTab("13800000002", "teacher");
        tapMenu(me, "帮助与反馈");
        FeedBackActivity feedback = (FeedBackActivity) follow(started(me.getActivity()));
        // An empty submit only toasts a request for content and writes no feedbacks row.
        click(feedback, R.id.bt_submit);
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("课程表希望能按周显示");
        click(feedback, R.id.bt_submit);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        JsonObject row = backend.store.list("feedbacks").get(0);
        assertEquals("课程表希望能按周显示", row.get("content").getAsString());
        // The row keeps the teacher's userId as the string 2.
        assertEquals("2", row.get("userId").getAsString());
    }
}
