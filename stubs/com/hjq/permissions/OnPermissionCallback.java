package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' request callback (not served here).
 */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    void onDenied(List<String> permissions, boolean neverAskAgain);
}
