/*
 * Public static path strings built once at class load from the external storage root, the app name
 * and decoded segments, with log and cache folders under workDir. An MMKV store is opened by ID at
 * the same time.
 */
package storage;

import android.os.Environment;

import java.io.File;

import com.blankj.utilcode.util.AppUtils;
import com.tencent.mmkv.MMKV;

import codec.StringDecoder;

public class StoragePaths {

    // 顶层目录
    public static String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String appDir = AppUtils.getAppName();
    /**
     * Derived paths copy their inputs at initialization, so reassigning rootDir or appDir later
     * does not update workDir, logDir or cacheDir.
     */
    public static String workDir = rootDir + appDir + StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String workSubDir = workDir + StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String logDir = workDir + "log" + File.separator;
    public static String cacheDir = workDir + "cache" + File.separator;

    public static String subDir = StringDecoder.decode(new byte[]{}, new byte[]{});

    // MMKV 实例
    private static final MMKV kvStore = MMKV.mmkvWithID(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Unlike the fields, this method reads subDir on each call, so a reassigned subDir shows up
     * here.
     */
    public static String getDataPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + subDir
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
