/*
 * Mimics the XXPermissions builder: with and permission collect the activity and the names.
 * request and startPermissionActivity each register a one-shot result launcher under a fresh key.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for XXPermissions (not served here): checks runtime permissions, requests them through
 * the activity's result registry and answers from the grant state that the system reports, and
 * opens the app's settings page, answering from the grant state once the user comes back.
 */
public final class XXPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Activity activity;
    private String[] permissions = new String[0];

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * All granted: onGranted. Otherwise onDenied with the refused ones; neverAskAgain when the
     * system would show no rationale for one of them, as after "don't ask again".
     */
    public void request(OnPermissionCallback callback) {
        launch(activity, new ActivityResultContracts.RequestMultiplePermissions(), permissions, result -> {
            List<String> denied = new ArrayList<>();
            boolean neverAskAgain = false;
            for (String permission : permissions) {
                if (!isGranted(activity, permission)) {
                    denied.add(permission);
                    neverAskAgain |= !activity.shouldShowRequestPermissionRationale(permission);
                }
            }
            // A partly granted request only reaches onDenied here. XXPermissions also calls
            // onGranted with the granted ones and allGranted false, so in this stub onGranted
            // always gets every permission and true.
            if (denied.isEmpty()) {
                List<String> granted = new ArrayList<>();
                for (String permission : permissions) {
                    granted.add(permission);
                }
                callback.onGranted(granted, true);
            } else {
                callback.onDenied(denied, neverAskAgain);
            }
        });
    }

    public static void startPermissionActivity(Activity activity, String[] permissions, OnPermissionPageCallback callback) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        launch(activity, new ActivityResultContracts.StartActivityForResult(), intent, result -> {
            if (isGranted(activity, permissions)) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        });
    }

    private static <I, O> void launch(Activity activity, ActivityResultContract<I, O> contract, I input,
                                      ActivityResultCallback<O> callback) {
        List<ActivityResultLauncher<I>> launcher = new ArrayList<>();
        launcher.add(((ComponentActivity) activity).getActivityResultRegistry().register(
                "XXPermissions#" + NEXT_KEY.getAndIncrement(), contract, result -> {
                    launcher.get(0).unregister();
                    callback.onActivityResult(result);
                }));
        launcher.get(0).launch(input);
    }
}
