/*
 * Contract for encrypting string data and signing bytes under a byte-array key, and for checking a
 * signature on its own.
 */
package crypto;

/**
 * 接口：加密、签名与验证能力的统一抽象
 */
public interface CryptoProvider {

    /** 加密数据，返回加密后的字节数组 */
    byte[] encrypt(String data, byte[] key);

    String sign(byte[] data, byte[] key);

    /** 验证签名是否合法 */
    boolean verify(String signature);
}
