/*
 * Exercises manager and teacher screens under the Me tab against the backend stub: QR login for
 * the web back office, the institution's photo and video showcase, the web data pages, and a
 * teacher's profile photo. Screens are reached by tapping a Me-tab menu entry and starting the
 * activity that tap launched (fromMenu). File pickers are answered by writing a small file to app
 * storage and returning its URI as the activity result (pickFile). Assertions then read the stub's
 * store collections to check what the app sent.
 */
package com.sybetra.music.training.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.sybetra.music.training.R;
import com.sybetra.music.training.me.activity.ManagerDeleteTeacherHeaderActivity;
import com.sybetra.music.training.me.activity.ManagerMechanismActivity;
import com.sybetra.music.training.me.activity.ManagerMechanismPicItemActivity;
import com.sybetra.music.training.me.activity.ManagerTeacherShowActivity;
import com.sybetra.music.training.me.activity.QRWebLoginActivity;
import com.sybetra.music.training.me.activity.ZxingActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 116–119: QR login on the web back office, the institution's showcase, the data pages, a teacher's profile photo. */
public class InstitutionShowTest extends MeScreens {

    /**
     * Opens the Me tab for the given phone and identity, taps the titled menu entry, and starts
     * the activity that tap launched, returning it for the caller to cast.
     */
    private Activity fromMenu(String phone, String identity, String title) throws Exception {
        MeFragment me = meTab(phone, identity);
        tapMenu(me, title);
        return follow(started(me.getActivity()));
    }

    /** Answers the picker the screen opened with a file from the phone's storage. */
    private static void pickFile(Activity screen, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        // The content is four arbitrary bytes; what matters is that the file exists under the
        // given name, which later shows up in upload keys.
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        // The picker intent is taken from the pending for-result start so receiveResult matches
        // the request the screen made.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Running posted main-thread work lets upload callbacks update the screen before the
        // caller asserts.
        idle(0);
    }

    private void grantStorage() {
        // Granting read and write storage keeps permission checks from blocking the picker and
        // file reads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void scanToLogInOnTheWebBackOffice() throws Exception {
        // The camera permission is granted up front so the scan screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MeFragment me = meTab("13800000001", "manager");
        click(me.getView().findViewById(R.id.saoma));
        ZxingActivity scan = (ZxingActivity) follow(started(me.getActivity()));
        // what the scanner hands the app when it reads the web page's code
        Field callback = ZxingActivity.class.getDeclaredField("analyzeCallback");
        // setAccessible lets the test read the callback field regardless of its access modifier,
        // then invoke it as if the scanner had decoded this text.
        callback.setAccessible(true);
        ((CodeUtils.AnalyzeCallback) callback.get(scan)).onAnalyzeSuccess(null, "web-login-8a7f");
        // Decoding a code opens the confirm screen; confirming sets the stub's qrLogins record to
        // status 1 and ties it to system user "1", the manager.
        QRWebLoginActivity confirm = (QRWebLoginActivity) follow(started(scan));
        click(confirm, R.id.confirm);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isFinishing());
        JsonObject qr = backend.store.find("qrLogins", "qrMessage", "web-login-8a7f");
        assertEquals(1, qr.get("status").getAsInt());
        assertEquals("1", qr.get("sysUserId").getAsString());
        // a code used once is refused
        confirm = start(QRWebLoginActivity.class, new Intent().putExtra("QRMessage", "web-login-8a7f"));
        // Confirming the same code again yields the expiry toast and the screen stays open.
        click(confirm, R.id.confirm);
        assertEquals("二维码已失效，请刷新网页后重新扫描", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void showcasePhotosAndVideos() throws Exception {
        grantStorage();
        ManagerMechanismActivity show = (ManagerMechanismActivity) fromMenu("13800000001", "manager", "机构风采");
        RecyclerView pics = show.findViewById(R.id.photoRecycler), videos = show.findViewById(R.id.videoRecycler);
        // The stub starts the showcase with 3 photos and 2 videos.
        assertEquals(3, pics.getAdapter().getItemCount());
        assertEquals(2, videos.getAdapter().getItemCount());
        // a photo goes up with the form
        click(pics.getChildAt(0));
        // Picking a picture uploads it and the photo list grows to 4.
        pickFile(show, "room.png");
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, pics.getAdapter().getItemCount());
        // a video goes up to OSS, then its address to the server
        click(videos.getChildAt(0));
        pickFile(show, "lesson.mp4");
        // The video upload finishes off the main thread, so the loop polls up to 300 times with a
        // 10 ms sleep plus idle, about 3 s, until the adapter holds 3 items; the assertion after
        // it catches a timeout.
        for (int i = 0; i < 300 && videos.getAdapter().getItemCount() < 3; i++) {
            Thread.sleep(10);
            idle(0);
        }
        assertEquals(3, videos.getAdapter().getItemCount());
        String key = backend.store.list("ossObjects").get(0).get("key").getAsString();
        assertTrue(key, key.matches("login/mine/show/Manager/mechanismId-1/.*lesson\\.mp4"));
        assertEquals(backend.base().replace("127.0.0.1", "localhost") + key, backend.store.where("showFiles", "type", "video").get(1).get("fileUrl").getAsString());
        // a second one, from a picker that gives no file path, goes up alone
        int uploaded = backend.store.where("showFiles", "type", "video").size();
        Uri second = Uri.parse("content://media/external/video/media/7");
        // This URI has no file path, so its bytes are registered with the shadow content resolver
        // and the app must read them through the resolver.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(second, new java.io.ByteArrayInputStream(new byte[]{5, 6}));
        click(videos.getChildAt(0));
        shadowOf(show).receiveResult(shadowOf(show).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(second));
        for (int i = 0; i < 300 && videos.getAdapter().getItemCount() < 4; i++) {
            Thread.sleep(10);
            idle(0);
        }
        // Success is judged by exactly one new video record in the stub, counted before the
        // upload, not by the adapter.
        assertEquals(uploaded + 1, backend.store.where("showFiles", "type", "video").size());
        // the second photo is pinned to the top, then deleted
        click(pics.getChildAt(2));
        // Tapping the photo opens its item screen, whose operation menu offers pin and delete.
        ManagerMechanismPicItemActivity item = (ManagerMechanismPicItemActivity) follow(started(show));
        click(item, R.id.imagOperation);
        click(dialogText("置顶"));
        assertEquals("置顶成功", ShadowToast.getTextOfLatestToast());
        assertTrue(item.isFinishing());
        // After pinning, the first record with top above zero has fileId 2.
        assertEquals(2, backend.store.list("showFiles").stream().filter(f -> f.get("top").getAsInt() > 0).findFirst().get().get("fileId").getAsInt());
        // The item screen is started directly with FILE_ID "2" so the delete targets the same
        // record, which the stub then no longer holds.
        item = start(ManagerMechanismPicItemActivity.class, new Intent().putExtra("PIC_URL", "x").putExtra("FILE_ID", "2"));
        click(item, R.id.imagOperation);
        click(dialogText("删除"));
        assertEquals(null, backend.store.find("showFiles", "fileId", 2));
    }

    @Test
    public void dataPagesComeFromTheServer() throws Exception {
        Activity data = fromMenu("13800000001", "manager", "机构数据");
        // Each data page loads the stub base plus a page path: the manager's carries
        // mechanismId=1, the teacher's adds userId=2.
        assertEquals(backend.base() + "webPage/appMechanismInfo?mechanismId=1",
                shadowOf((WebView) data.findViewById(R.id.rcv_webs)).getLastLoadedUrl());
        data = fromMenu("13800000002", "teacher", "教师数据");
        assertEquals(backend.base() + "webPage/appTeacherInfo?mechanismId=1&userId=2",
                shadowOf((WebView) data.findViewById(R.id.rcv_webs)).getLastLoadedUrl());
    }

    @Test
    public void myTeacherProfilePhoto() throws Exception {
        grantStorage();
        ManagerTeacherShowActivity show = (ManagerTeacherShowActivity) fromMenu("13800000002", "teacher", "个人风采");
        RecyclerView photos = show.findViewById(R.id.photoRecycler);
        // The teacher's showcase lists 2 items; tapping the second opens the delete screen, which
        // empties headUrl in the stub.
        assertEquals(2, photos.getAdapter().getItemCount());
        click(photos.getChildAt(1));
        ManagerDeleteTeacherHeaderActivity delete = (ManagerDeleteTeacherHeaderActivity) follow(started(show));
        click(delete, R.id.delete);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", backend.store.find("teachers", "teacherId", 2).get("headUrl").getAsString());
        show = start(ManagerTeacherShowActivity.class);
        photos = show.findViewById(R.id.photoRecycler);
        // Reopened, the list has 1 item; tapping it and picking a file uploads a head photo whose
        // URL starts with the teacher's image prefix, and the list returns to 2.
        assertEquals(1, photos.getAdapter().getItemCount());
        click(photos.getChildAt(0));
        pickFile(show, "me.png");
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.store.find("teachers", "teacherId", 2).get("headUrl").getAsString().startsWith(backend.base() + "img/teacher-2-"));
        assertEquals(2, ((RecyclerView) show.findViewById(R.id.photoRecycler)).getAdapter().getItemCount());
    }
}
