/*
 * Creates the directory at StoragePaths.cacheDir if it does not already exist.
 */
package com.belnofen.ai.tools.helper;

import com.blankj.utilcode.util.FileUtils;

import storage.StoragePaths;

public class SettingsHelper {
    public static void createCacheDir() {
        FileUtils.createOrExistsDir(StoragePaths.cacheDir);
    }
}
