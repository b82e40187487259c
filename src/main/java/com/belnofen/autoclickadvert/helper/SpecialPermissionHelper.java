package com.belnofen.autoclickadvert.helper;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import androidx.annotation.DrawableRes;
import androidx.core.app.ActivityCompat;

import com.ai.tools.R;
import com.blankj.utilcode.util.FileUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.belnofen.autoclickadvert.receiver.DeviceAdminReceiver;
import com.belnofen.autoclickadvert.ui.popup.OpenAccessibilityPopup;
import com.belnofen.autoclickadvert.util.MessageUtil;

import java.util.ArrayList;
import java.util.List;

import codec.StringDecoder;
import app.common.AppContextHolder;
import storage.StoragePaths;
import app.support.ActivityProvider;

/**
 * 特殊权限辅助类（无障碍、悬浮窗、设备管理器等）
 * <p>
 * 提供特殊权限状态检测、申请和管理的统一接口
 * 支持无障碍服务、悬浮窗权限、设备管理器、电池优化等特殊权限
 * 提供权限分类管理和状态检测功能
 *
 */
public class SpecialPermissionHelper {
    private static List<PermissionItem> requiredItems;  // 必需权限列表
    private static List<PermissionItem> optionalItems;  // 可选权限列表
    private static List<PermissionItem> extraItems;     // 特殊权限列表
    private static PackageManager packageManager;       // 包管理器

    /**
     * 检查指定权限是否已授予
     */
    public static boolean hasPermissions(String... permissions) {
        if (packageManager == null) {
            packageManager = AppContextHolder.getContext().getPackageManager();
        }
        for (String permission : permissions) {
            if (packageManager.checkPermission(permission, AppContextHolder.getContext().getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 特殊权限项基类
     * 定义了特殊权限的基本属性和行为
     */
    public static abstract class PermissionItem {
        private boolean done = false;  // 权限项是否已完成处理

        public boolean isDone() {
            return done;
        }

        public void setDone(boolean done) {
            this.done = done;
        }

        public abstract boolean isGranted(Context context);  // 检查权限是否已授予

        public abstract String getTitle();  // 获取权限标题

        public abstract String getDescription();  // 获取权限描述

        public abstract void launch(Context context);  // 启动权限申请

        @DrawableRes
        public abstract int getIconRes();  // 获取权限图标资源

        public abstract String getIntentAction();  // 获取权限Intent动作
    }

    /**
     * 无障碍服务权限项
     * 管理无障碍服务的启用状态和设置跳转
     */
    public static class AccessibilityItem extends PermissionItem {
        @Override
        public boolean isGranted(Context context) {
            return AccessibilityHelper.isServiceEnabled();
        }

        @Override
        public String getTitle() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + AppContextHolder.getContext().getString(R.string.app_name) + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        @Override
        public String getDescription() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        @Override
        public void launch(Context context) {
            new XPopup.Builder(context).enableDrag(true).asCustom(new OpenAccessibilityPopup(context)).show();
        }

        @Override
        public int getIconRes() {
            return R.drawable.ic_permissions_accessibility;
        }

        @Override
        public String getIntentAction() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 悬浮窗权限项
     * 管理悬浮窗权限的申请和设置跳转
     */
    public static class OverlayItem extends PermissionItem {
        @Override
        public boolean isGranted(Context context) {
            return XXPermissions.isGranted(context, Permission.SYSTEM_ALERT_WINDOW);
        }

        @Override
        public String getTitle() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        @Override
        public String getDescription() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        @Override
        public void launch(Context context) {
            try {
                XXPermissions.with(context)
                        .permission(Permission.SYSTEM_ALERT_WINDOW)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    MessageUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getIconRes() {
            return R.drawable.ic_permissions_float;
        }

        @Override
        public String getIntentAction() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 设备管理器权限项
     * 管理设备管理器权限的申请和设置跳转
     */
    public static class DeviceAdminItem extends PermissionItem {
        @Override
        public boolean isGranted(Context context) {
            DevicePolicyManager manager = (DevicePolicyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return manager.isAdminActive(new ComponentName(context, DeviceAdminReceiver.class));
        }

        @Override
        public String getTitle() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        @Override
        public String getDescription() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        @Override
        public void launch(Context context) {
            ComponentName componentName = new ComponentName(context, DeviceAdminReceiver.class);
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), componentName);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.app_name);
            context.startActivity(intent);
        }

        @Override
        public int getIconRes() {
            return R.drawable.ic_permissions_device_admin;
        }

        @Override
        public String getIntentAction() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 电池优化权限项
     * 管理电池优化权限的申请和设置跳转
     */
    public static class BatteryOptimizationItem extends PermissionItem {
        @Override
        public boolean isGranted(Context context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PowerManager powerManager = (PowerManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
            }
            return true;
        }

        @Override
        public String getTitle() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        @Override
        public String getDescription() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        @Override
        public String getIntentAction() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        @Override
        public void launch(Context context) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + context.getPackageName()));
            context.startActivity(intent);
        }

        @Override
        public int getIconRes() {
            return R.drawable.ic_permissions_battery_optimize;
        }
    }

    /**
     * 后台弹出界面权限项
     * 管理后台弹出界面权限的申请和设置跳转
     */
    public static class BackgroundStartItem extends PermissionItem {
        @Override
        public boolean isGranted(Context context) {
            return false;
        }

        @Override
        public String getTitle() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        @Override
        public String getDescription() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        @Override
        public void launch(Context context) {
            AutoStartHelper.openAutoStartSettings(context);
        }

        @Override
        public int getIconRes() {
            return R.drawable.ic_permissions_start_interface;
        }

        @Override
        public String getIntentAction() {
            return null;
        }
    }

    /**
     * 自启动权限项
     * 管理自启动权限的设置跳转
     */
    public static class AutoStartItem extends PermissionItem {
        @Override
        public boolean isGranted(Context context) {
            return false;
        }

        @Override
        public String getTitle() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        @Override
        public String getDescription() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        @Override
        public void launch(Context context) {
            AutoStartHelper.openAutoStartSettings(context);
        }

        @Override
        public int getIconRes() {
            return R.drawable.ic_permissions_battery_optimize;
        }

        @Override
        public String getIntentAction() {
            return null;
        }
    }

    public static List<PermissionItem> getExtraItems() {
        if (extraItems == null) {
            extraItems = new ArrayList<>();
            extraItems.add(new DeviceAdminItem());
            extraItems.add(new BatteryOptimizationItem());
            extraItems.add(new BackgroundStartItem());
            extraItems.add(new AutoStartItem());
        }
        return extraItems;
    }

    public static List<PermissionItem> getOptionalItems() {
        if (optionalItems == null) {
            optionalItems = new ArrayList<>();
            // 这里可以添加可选权限项
        }
        return optionalItems;
    }

    public static List<PermissionItem> getRequiredItems() {
        if (requiredItems == null) {
            requiredItems = new ArrayList<>();
            requiredItems.add(new AccessibilityItem());
            requiredItems.add(new OverlayItem());
        }
        return requiredItems;
    }

    /**
     * 检查是否已获取存储权限
     *
     * @param context 上下文
     * @return 是否已获取存储权限
     */
    public static boolean hasStoragePermissions(Context context) {
        return XXPermissions.isGranted(context, Permission.Group.STORAGE);
    }

    public static void requestPermissions(Context context, String... permissions) {
        ActivityCompat.requestPermissions(ActivityProvider.getActivity(context), permissions, 20001);
    }

    /**
     * 请求存储权限
     *
     * @param context 上下文
     */
    public static void requestStoragePermissions(Context context) {
        if (!hasStoragePermissions(context)) {
            XXPermissions.with(context)
                    .permission(Permission.Group.STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                MessageUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                XXPermissions.startPermissionActivity(context, permissions);
                            } else {
                                MessageUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                MessageUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                ensureDirectories();
                            }
                        }
                    });
        }
    }

    /**
     * 确保应用所需的目录存在
     */
    public static void ensureDirectories() {
        // 创建主目录
        String mainDir = StoragePaths.appDir;
        if (!FileUtils.isDir(mainDir)) {
            FileUtils.createOrExistsDir(mainDir);
        }

        // 创建日志目录
        String logDir = StoragePaths.logDir;
        if (!FileUtils.isFileExists(logDir)) {
            FileUtils.createOrExistsDir(logDir);
        }
    }
}
