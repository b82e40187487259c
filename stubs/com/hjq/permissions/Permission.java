package com.hjq.permissions;

import android.Manifest;

/** Stand-in for XXPermissions (com.hjq.permissions, not served): the permissions and permission groups the app asks for. */
public final class Permission {

    /** Drawing over other apps: granted on the app's overlay settings page, not in a dialog. */
    public static final String SYSTEM_ALERT_WINDOW = Manifest.permission.SYSTEM_ALERT_WINDOW;

    private Permission() {
    }

    public static final class Group {
        public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        private Group() {
        }
    }
}
