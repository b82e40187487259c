package com.hjq.permissions;

import java.util.List;

/** Stand-in for XXPermissions (com.hjq.permissions, not served): told which of the asked permissions were granted or denied. */
public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    /** never: some of them were denied for good (the system no longer asks). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
