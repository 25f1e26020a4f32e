package cn.cydano.pgzd.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Small settings of the app in one SharedPreferences file.
 */
public class UtilsSharedPreferences {

    private static final String NAME = "pgzd_config";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored text, or "" when none.
     */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * The stored switch, or false when none.
     */
    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    /**
     * Keeps a salted PBKDF2 hash of the secret under key, never the secret itself.
     */
    public static void putSecret(Context context, String key, String secret) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        putString(context, key, Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + hash(secret, salt));
    }

    /**
     * Whether secret is the one last kept under key by putSecret.
     */
    public static boolean isSecret(Context context, String key, String secret) {
        String[] kept = getString(context, key).split(":");
        return kept.length == 2 && kept[1].equals(hash(secret, Base64.decode(kept[0], Base64.NO_WRAP)));
    }

    private static String hash(String secret, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(secret.toCharArray(), salt, 10000, 256);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
