package recorder.config;

/**
 * Define the build info
 * 构建信息
 */

public final class AppConfig {

    /**
     * Build type: debug/release
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";

    /**
     * DEBUG
     * 调试
     */
    public static final boolean DEBUG = false;

    /**
     * Package name
     * 包名
     */
    public static final String PACKAGE_NAME = "com.zlw.main.recorderlib";

}
