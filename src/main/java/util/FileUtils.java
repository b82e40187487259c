package util;

import com.baidu.aip.util.Util;

import java.io.IOException;

/** The Baidu SDK's Util, with the clients' name for reading a file's bytes. */
public class FileUtils extends Util {

    public static byte[] readFileBytes(String path) throws IOException {
        return readFileByBytes(path);
    }
}
