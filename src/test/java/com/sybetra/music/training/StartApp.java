package com.sybetra.music.training;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sybetra.music.training.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the backend stand-in, launches the manifest's launcher
 * activity under Robolectric and follows the app as a user would; for every screen it reaches it
 * prints the activity and the texts shown and saves a picture in target/screens/.
 * -Daccount=PHONE logs in with that account through the login screen (asking for an SMS code and
 * typing what the backend sent); -Didentity=teacher|manager picks the identity when the account
 * has several. Without an account it enters as a visitor.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    private int shot;

    @Test
    public void run() throws Exception {
        String account = System.getProperty("account", "");
        String identity = System.getProperty("identity", "manager");
        new File("target/screens").mkdirs();
        // a user who has already allowed what the screens ask for (Robolectric answers no dialog)
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.CALL_PHONE, android.Manifest.permission.READ_PHONE_STATE);

        Activity launcher = launch();
        show(launcher);
        idle(3000);
        Activity screen = next(launcher);
        show(screen);
        if (screen instanceof LoginActivity) {
            if (account.isEmpty()) {
                click(screen, R.id.bt_visitor_login);
            } else {
                ((EditText) screen.findViewById(R.id.input_user_name)).setText(account);
                click(screen, R.id.check_img);
                ((EditText) screen.findViewById(R.id.input_password)).setText(backend.codes.get(account));
                click(screen, R.id.bt_login);
                if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
                    show(screen);
                    click(ShadowDialog.getLatestDialog().findViewById("teacher".equals(identity)
                            ? R.id.btn1_teacher_identify : R.id.btn2_manager_identify));
                }
            }
            screen = next(screen);
        }
        if (screen == null) return;
        show(screen);
        ViewGroup tabs = screen.findViewById(R.id.ll_activity_main_bottom);
        for (int i = 1; tabs != null && i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i).isShown() && screen.findViewById(R.id.addFlag).getVisibility() == View.VISIBLE && i == 2) continue;
            click(tabs.getChildAt(i));
            show(screen);
        }
    }

    private Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(getClass().getPackage().getName());
        String name = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, 0).activityInfo.name;
        return start(Class.forName(name).asSubclass(Activity.class));
    }

    private Activity next(Activity from) throws Exception {
        Intent intent = started(from);
        ShadowDialog.reset();
        return intent == null ? null : Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().visible().get();
    }

    /** Prints the screen's activity and texts and saves a picture of it (and of a dialog over it). */
    private void show(Activity screen) throws Exception {
        idle(500);
        View root = screen.getWindow().getDecorView();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) root = dialog.getWindow().getDecorView();
        String file = String.format("target/screens/%02d-%s.png", ++shot, screen.getClass().getSimpleName());
        System.out.println("== " + screen.getClass().getName() + "  → " + file);
        System.out.println("   " + String.join(" | ", texts(root)));
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
