package com.belnofen.ai.tools.helper;

import com.blankj.utilcode.util.a0_2;

import storage.StoragePaths;

public class SettingsHelper {
    public static void openAppSettings() {
        a0_2.l(StoragePaths.cacheDir);
    }
}
