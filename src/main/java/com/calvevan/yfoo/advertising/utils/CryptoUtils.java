package com.calvevan.yfoo.advertising.utils;

import android.util.Base64;

import com.blankj.utilcode.util.EncryptUtils;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Encrypts the ad requests' parameters and hashes their signature. */
public class CryptoUtils {

    // Encrypts data with the key under the cipher transformation (e.g. "AES/ECB/PKCS5Padding"), Base64 text when asked; null when it cannot
    public static byte[] encrypt(byte[] data, byte[] key, boolean base64, String transformation) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, transformation.split("/")[0]));
            byte[] encrypted = cipher.doFinal(data);
            return base64 ? Base64.encode(encrypted, Base64.NO_WRAP) : encrypted;
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String hash(String text) {
        return EncryptUtils.encryptMD5ToString(text).toLowerCase();
    }
}
