package com.hjq.permissions;

/**
 * Stand-in for XXPermissions' settings-page callback (not served here).
 */
public interface OnPermissionPageCallback {
    void onGranted();

    void onDenied();
}
