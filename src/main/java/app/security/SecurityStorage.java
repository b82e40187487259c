package app.security;

import com.blankj.utilcode.util.EncryptUtils;

import codec.StringDecoder;

/** Signs request values with the app's secret (an MD5 digest, hex). */
public class SecurityStorage {
    private final String secret = StringDecoder.decode(new byte[]{}, new byte[]{});

    public String sign(String value) {
        return EncryptUtils.encryptMD5ToString(value, secret).toLowerCase();
    }
}
