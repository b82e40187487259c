package com.belnofen.ai.tools.helper;

import com.blankj.utilcode.util.FileUtils;

import storage.StoragePaths;

public class SettingsHelper {
    public static void openAppSettings() {
        FileUtils.createOrExistsDir(StoragePaths.cacheDir);
    }
}
