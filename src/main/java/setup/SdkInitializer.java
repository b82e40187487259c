package setup;

import android.content.Context;

import com.belnofen.baseapp.app.AppApplication;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

import codec.StringDecoder;

/** Starts the crash report (Bugly) and the analytics (Umeng) that the app's helpers report to, and the database (LitePal) of the saved records. */
public class SdkInitializer {

    public static void init() {
        Context context = AppApplication.getInstance();
        CrashReport.initCrashReport(context, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        UMConfigure.init(context, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), UMConfigure.DEVICE_TYPE_PHONE, "");
        LitePal.initialize(context);
    }
}
