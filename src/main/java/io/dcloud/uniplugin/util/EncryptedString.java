/*
 * Holds a key and an IV as mutable static strings shared process-wide, so a setter changes what
 * every later getter returns.
 */
package io.dcloud.uniplugin.util;

public class EncryptedString {
    public static String key = "YOUR_AES_KEY_16B";//密钥
    public static String iv = "YOUR_AES_IV_16B_";//偏移

    public static String getKey() {
        return key;
    }

    public static void setKey(String key) {
        EncryptedString.key = key;
    }

    public static String getIv() {
        return iv;
    }

    public static void setIv(String iv) {
        EncryptedString.iv = iv;
    }
}
