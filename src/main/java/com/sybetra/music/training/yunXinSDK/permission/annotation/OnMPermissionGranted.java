/*
 * Runtime-retained method marker whose single int value is the permission request code that the
 * marked method answers for, apart from the denied and never-ask markers.
 */
package com.sybetra.music.training.yunXinSDK.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Functional description：所有权限都已经授权，将回调此方法，此注解的参数就是该权限申请的requestCode，
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface OnMPermissionGranted {
    int value();
}
