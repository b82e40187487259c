package app.imageutil;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraceUtils {

    public static String getStackTraceString(Throwable tr) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter( sw );
        if( null!=tr ) {
            // printStackTrace already prints every cause
            tr.printStackTrace( pw );
        }
        String ss = sw.toString();
        pw.close();
        return ss;
    }


}
