package app.imageutil;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraceUtils {

    public static String getStackTraceString(Throwable tr) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter( sw );
        Throwable t = tr;
        while( null!=t ) {
            t.printStackTrace( pw );
            t = t.getCause();
        }
        String ss = sw.toString();
        pw.close();
        return ss;
    }


}
