package com.belnofen.ai.tools.helper;

import android.content.Context;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.m_2;

import java.util.List;

public class PermissionHelper {
    public static boolean hasPermission(Context context) {
        return XXPermissions.g(context, Permission.Group.a);
    }

    public static void requestPermission(Context context) {
        XXPermissions.N(context)
                .n(Permission.Group.a)
                .p(new OnPermissionCallback() {
                    @Override
                    public void a(List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            m_2.w(codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
                            XXPermissions.D(context, permissions);
                        }
                    }

                    @Override
                    public void b(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            m_2.w(codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
                            SettingsHelper.openAppSettings();
                        }
                    }
                });
    }
}
