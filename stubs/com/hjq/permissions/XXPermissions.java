package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for XXPermissions (com.hjq.permissions, not served): checks with ContextCompat, asks through the activity's result registry (ActivityCompat.requestPermissions); the overlay permission is checked with Settings.canDrawOverlays and asked on its settings page. */
public final class XXPermissions {
    private static final AtomicInteger REQUESTS = new AtomicInteger();
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            boolean granted = Permission.SYSTEM_ALERT_WINDOW.equals(permission)
                    ? Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
                    : ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                return false;
            }
        }
        return true;
    }

    /** Opens the app's system settings page, where denied permissions can be granted by hand. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The permissions argument is not used: this stub always opens the app details page, while
        // XXPermissions picks a settings page that fits the permissions given.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        Context base = context;
        // The stub needs an androidx ComponentActivity somewhere in the wrapper chain and
        // otherwise ends in a ClassCastException, while XXPermissions can ask from any Activity.
        while (!(base instanceof Activity)) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        ComponentActivity activity = (ComponentActivity) base;
        // When the overlay permission is listed, only its settings page opens and the other
        // permissions are never asked for. The callback then gets the whole list, judged on the
        // overlay state alone. XXPermissions, by contrast, asks for all of them.
        if (permissions.contains(Permission.SYSTEM_ALERT_WINDOW)) {
            // the overlay settings page grants it; its state is read when the user comes back
            AtomicReference<ActivityResultLauncher<Intent>> page = new AtomicReference<>();
            page.set(activity.getActivityResultRegistry().register("XXPermissions#" + REQUESTS.incrementAndGet(),
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        page.get().unregister();
                        if (isGranted(activity, Permission.SYSTEM_ALERT_WINDOW)) {
                            callback.onGranted(permissions, true);
                        } else {
                            callback.onDenied(permissions, false);
                        }
                    }));
            page.get().launch(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.fromParts("package", activity.getPackageName(), null)));
            return;
        }
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register("XXPermissions#" + REQUESTS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get().unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    boolean never = false;
                    for (String permission : permissions) {
                        if (Boolean.TRUE.equals(result.get(permission))) {
                            granted.add(permission);
                        } else {
                            denied.add(permission);
                            never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                        }
                    }
                    if (!denied.isEmpty()) {
                        callback.onDenied(denied, never);
                    }
                    if (!granted.isEmpty()) {
                        callback.onGranted(granted, denied.isEmpty());
                    }
                }));
        launcher.get().launch(permissions.toArray(new String[0]));
    }
}
