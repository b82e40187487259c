package app.imageutil;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraceUtils {

    public static String getStackTraceString(Throwable tr) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter( sw );
        Throwable t = tr;
        if( null!=t ) {
            // printStackTrace already prints every cause
            t.printStackTrace( pw );
        }
        String ss = sw.toString();
        pw.close();
        return ss;
    }


}
