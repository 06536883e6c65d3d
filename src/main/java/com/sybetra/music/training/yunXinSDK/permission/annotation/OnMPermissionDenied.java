/*
 * Method marker kept at run time so reflection can find it; its int value ties the marked method
 * to one permission request code.
 */
package com.sybetra.music.training.yunXinSDK.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Functional description：有一个或多个权限未授权，将回调此方法，此注解的参数就是该权限申请的requestCode，
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface OnMPermissionDenied {
    int value();
}
