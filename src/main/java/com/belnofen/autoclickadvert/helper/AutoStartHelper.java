package com.belnofen.autoclickadvert.helper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.belnofen.autoclickadvert.util.MessageUtil;

import com.ai.tools.R;

import codec.StringDecoder;

public class AutoStartHelper {
    private static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static boolean isVendorBrand() {
        String brand = android.os.Build.BRAND;
        if (brand == null) return false;
        return brand.toLowerCase().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || brand.toLowerCase().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void openAutoStartSettings(Context context) {
        try {
            if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                Intent intent = new Intent(context.getPackageName());
                intent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getResources().getString(R.string.app_name));
                if (context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                    context.startActivity(intent);
                } else {
                    openFallbackSettings(context);
                }
            } else {
                if (isVendorBrand()) {
                    try {
                        Intent intent = new Intent(context.getPackageName());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                        if (context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                            context.startActivity(intent);
                        } else {
                            openFallbackSettings(context);
                        }
                    } catch (SecurityException e) {
                        openFallbackSettings(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                        MessageUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    openFallbackSettings(context);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            MessageUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void openFallbackSettings(Context context) {
        try {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setComponent(ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MessageUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
