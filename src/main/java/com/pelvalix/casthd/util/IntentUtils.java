/*
 * Wraps Activity launches: plain and for-result starts, starts gated on the two external-storage
 * permissions, the system notification-settings page, and two web-view screens that get title and
 * url as Bundle extras. Storage-gated starts go straight through when both permissions are already
 * held. Otherwise XXPermissions asks for them, and StoragePermissionListener decides whether the
 * intent is started. The settings page is opened for result with
 * NOTIFICATION_SETTINGS_REQUEST_CODE, so the caller's onActivityResult sees that code when the
 * user returns.
 */
package com.pelvalix.casthd.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.hjq.permissions.XXPermissions;
import com.pelvalix.casthd.ui.activity.CastWebViewActivity;
import com.pelvalix.casthd.ui.activity.CastWebViewOtherActivity;

public class IntentUtils {
    // 常量定义
    public static final int NOTIFICATION_SETTINGS_REQUEST_CODE = 10030;

    // 通用跳转方法
    public static void startActivity(Activity activity, Class<?> targetActivity) {
        Intent intent = new Intent(activity, targetActivity);
        activity.startActivity(intent);
    }

    // 带请求码的跳转
    public static void startActivityForResult(Activity activity,
                                              Class<?> targetActivity,
                                              int requestCode) {
        Intent intent = new Intent(activity, targetActivity);
        activity.startActivityForResult(intent, requestCode);
    }

    // 已有存储权限时直接跳转，否则先申请权限
    public static void startActivityWithStoragePermission(
            Activity activity,
            Intent intent) {
        // Both permissions are checked together, so the direct start happens only when both are
        // held; if either is missing, the request below runs.
        if (XXPermissions.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            activity.startActivity(intent);
            return;
        }
        // The intent is handed to the listener, which starts it on grant or may route the user to
        // the permission page after a permanent denial.
        XXPermissions.with(activity)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new StoragePermissionListener(activity, intent));
    }

    // 直接跳转（无需权限检查）
    public static void startActivityDirect(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    // 打开通知设置页面
    public static void openNotificationSettings(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Both branches use the same settings action and differ only in the extras that name
            // the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //8.0及以上
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                // From 8.0 the package name goes under the android.provider.extra.APP_PACKAGE key.
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                activity.startActivityForResult(intent, NOTIFICATION_SETTINGS_REQUEST_CODE);
            } else {
                //8.0以下
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                // Below 8.0 the package name and the app's uid are passed under the app_package
                // and app_uid keys.
                intent.putExtra("app_package", activity.getPackageName());
                intent.putExtra("app_uid", activity.getApplicationInfo().uid);
                activity.startActivityForResult(intent, NOTIFICATION_SETTINGS_REQUEST_CODE);
            }
        } catch (Exception e) {
            // Any failure to build or start the settings screen is caught and only logged, so the
            // caller gets no signal.
            e.printStackTrace();
            System.out.println(" dev   pushPermission 有问题");
        }
    }
    public static void openOtherWebView(Context activity, String title, String url) {
        // Targets CastWebViewOtherActivity rather than CastWebViewActivity; both screens read the
        // same title and url keys.
        Intent intent = new Intent(activity, CastWebViewOtherActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
    public static void openWebView(Context activity,String title,String url) {
        Intent intent = new Intent(activity, CastWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
    public static void openWebViewWithAd(Context activity,String title,String url,boolean isNeedShowAD) {
        // Same extras as openWebView plus the isNeedShowAD boolean; openWebView leaves that key
        // absent.
        Intent intent = new Intent(activity, CastWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putBoolean("isNeedShowAD", isNeedShowAD);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

}
