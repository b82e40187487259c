package util;

import com.baidu.aip.util.Base64Util;

/** The Baidu SDK's Base64Util (encode, decode) under the name the clients use. */
public class Base64Utils extends Base64Util {
}
