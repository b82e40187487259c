/*
 * Checks and requests the storage permission group with XXPermissions. When every requested
 * permission is granted, the cache directory is created through SettingsHelper. When a denial is
 * permanent, the user sees a toast and is sent to the permission settings screen.
 */
package com.belnofen.ai.tools.helper;

import android.content.Context;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;

import java.util.List;

public class PermissionHelper {
    public static boolean hasPermission(Context context) {
        return XXPermissions.isGranted(context, Permission.Group.STORAGE);
    }

    public static void requestPermission(Context context) {
        XXPermissions.with(context)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // Ordinary denials do nothing, so the caller may ask again later; only
                        // permanent ones redirect the user.
                        if (doNotAskAgain) {
                            Toaster.show(codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
                            XXPermissions.startPermissionActivity(context, permissions);
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // Partial grants skip creating the directory.
                        if (allGranted) {
                            Toaster.show(codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
                            SettingsHelper.createCacheDir();
                        }
                    }
                });
    }
}
