package gsonfactory;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE = "com.hjq.gson.factory";
  public static final String BUILD_TYPE = "release";
  public static final String EMPTY = "";
  public static final int VERSION_CODE = 52;
  public static final String VERSION_NAME = "5.2";
}
