/*
 * Requests Android run-time permissions through a builder and reports the outcome by calling
 * annotated methods on the activity. request() finds which of the given permissions are missing.
 * It then either calls the granted handler at once or asks the system for the missing ones only.
 * The activity must pass the system's answer to the static onRequestPermissionsResult, which picks
 * the granted, never-ask-again or denied handler. A handler matches when its annotation value
 * equals the request code.
 */
package com.sybetra.music.training.yunXinSDK.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.sybetra.music.training.yunXinSDK.permission.annotation.OnMPermissionDenied;
import com.sybetra.music.training.yunXinSDK.permission.annotation.OnMPermissionGranted;
import com.sybetra.music.training.yunXinSDK.permission.annotation.OnMPermissionNeverAskAgain;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请: with(activity).setRequestCode(code).permissions(...).request(),
 * 结果回调到 activity 上 requestCode 相同的 @OnMPermissionGranted / @OnMPermissionDenied / @OnMPermissionNeverAskAgain 方法
 */
public class CustomPermission extends BasePermission {
    private static final String TAG = "CustomPermission";

    private final Activity activity;
    /**
     * This is 0 unless setRequestCode runs. The handlers are matched on this value.
     */
    private int requestCode;
    /**
     * This is null until permissions() is called, and it must be set before request(), because
     * getDeniedPermissions iterates over it.
     */
    private String[] permissions;

    private CustomPermission(Activity activity) {
        this.activity = activity;
    }

    public static CustomPermission with(Activity activity) {
        return new CustomPermission(activity);
    }

    public CustomPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public CustomPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * 全部已授权时直接回调 @OnMPermissionGranted, 否则只申请未授权的权限
     */
    public void request() {
        List<String> denied = getDeniedPermissions(activity, permissions);
        // Below API 23, or when nothing is missing, no dialog is shown and the granted handler
        // runs synchronously inside request().
        if (!isOverMarshmallow() || denied.isEmpty()) {
            execute(activity, OnMPermissionGranted.class, requestCode);
        } else {
            // Only the missing permissions are requested. For example, asking for CAMERA and
            // RECORD_AUDIO while CAMERA is already granted sends RECORD_AUDIO alone.
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    /**
     * 在 Activity.onRequestPermissionsResult 中调用
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // 申请被打断时结果为空, 按未授权处理
        boolean granted = grantResults.length > 0;
        boolean neverAskAgain = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                // After a refusal, a false rationale flag means the system will not show the
                // dialog again. One such permission is enough to pick the never-ask-again handler
                // over the denied one.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    neverAskAgain = true;
                }
            }
        }
        // The order of priority is granted, then never-ask-again, then denied. For example,
        // results [GRANTED, DENIED] with no rationale for the second permission call the
        // OnMPermissionNeverAskAgain handler.
        execute(activity, granted ? OnMPermissionGranted.class
                : neverAskAgain ? OnMPermissionNeverAskAgain.class : OnMPermissionDenied.class, requestCode);
    }

    /**
     * 打印各权限的授权情况
     */
    public static void printBasePermissionResult(boolean print, Activity activity, String[] permissions) {
        if (!print) {
            return;
        }
        List<String> denied = getDeniedPermissions(activity, permissions);
        for (String permission : permissions) {
            Log.d(TAG, permission + (denied.contains(permission) ? " denied" : " granted"));
        }
    }

    /**
     * Returns the missing permissions in input order, and a permission listed twice is kept twice.
     */
    private static List<String> getDeniedPermissions(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * 调用 activity 上注解为 annotationClass 且注解值为 requestCode 的方法
     */
    private static void execute(Activity activity, Class<? extends Annotation> annotationClass, int requestCode) {
        // getDeclaredMethods covers the activity's concrete class only, private methods included
        // but inherited ones excluded. Every matching method runs, so two handlers with the same
        // code both fire.
        for (Method method : activity.getClass().getDeclaredMethods()) {
            Annotation annotation = method.getAnnotation(annotationClass);
            if (annotation == null) {
                continue;
            }
            try {
                // The value is read through reflection so that one loop serves all three
                // annotation types. Each annotation is expected to declare an int value().
                if ((int) annotationClass.getMethod("value").invoke(annotation) == requestCode) {
                    method.setAccessible(true);
                    // Handlers are called with no arguments. Anything a handler throws arrives
                    // wrapped in a ReflectiveOperationException and is only printed.
                    method.invoke(activity);
                }
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
    }
}
