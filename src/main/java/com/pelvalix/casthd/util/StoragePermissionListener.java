/*
 * Receives the result of the storage permission request made in IntentUtils and keeps the Activity
 * and Intent to start. On grant the intent is started. On denial it records a never-ask-again flag
 * in SPUtils. On later permanent denials it opens the permission settings page, then starts the
 * intent if the user grants there or shows a long toast if not.
 */
package com.pelvalix.casthd.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

// 存储权限申请结果回调
class StoragePermissionListener implements OnPermissionCallback {
    final Activity activity;
    final Intent intent;

    StoragePermissionListener(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean neverAskAgain) {
        // The flag is read before it is written below, so the first permanent denial only stores
        // it and the settings page opens on later ones.
        boolean isFirstNever = com.luck.picture.lib.tools.SPUtils.getInstance().getBoolean("isFirstPermissionNever", false);
        if (neverAskAgain && isFirstNever) {
            XXPermissions.startPermissionActivity(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    new OnPermissionPageCallback() {
                        @Override
                        public void onGranted() {
                            activity.startActivity(intent);
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showLongToast(activity, "You have denied the storage permission,please grant this permission to use this feature");
                        }
                    });
        }
        // Once set, the flag stays true, so each later permanent denial goes through the
        // settings-page branch above.
        if (neverAskAgain) {
            com.luck.picture.lib.tools.SPUtils.getInstance().put("isFirstPermissionNever", true);
        }
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
        activity.startActivity(intent);
    }
}
