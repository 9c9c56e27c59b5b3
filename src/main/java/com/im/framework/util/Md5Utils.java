/*
 * Hashes input followed by salt with MD5 and returns the 16 digest bytes as 32 uppercase hex
 * characters, or an empty string if MD5 is unavailable.
 */
package com.im.framework.util;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils {

    private Md5Utils() {
    }

    public static String md5WithSalt(String input, String salt) {
        try {
            // A null input or salt is joined in as the text "null".
            String data = input + salt;
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the same non-ASCII text can hash
            // differently where that charset differs.
            messageDigest.update(data.getBytes());
            byte[] byteArray = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : byteArray) {
                int value = 0xff & b;
                String hex = Integer.toHexString(value);
                // Pads one-digit values so that every byte takes two characters: 0x0a gives "a",
                // which is written as "0a".
                if (hex.length() == 1) sb.append('0');
                sb.append(hex);
            }
            return sb.toString().toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            Log.e("Md5Utils", "md5WithSalt: ", e);
            return "";
        }
    }

}
