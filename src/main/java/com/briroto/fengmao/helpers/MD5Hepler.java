/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 32-character lower-case hex digest, or ""
 * for null.
 */
package com.briroto.fengmao.helpers;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 工具: 返回 32 位小写十六进制
 */
public class MD5Hepler {

    public static String md5(String string) {
        if (string == null) {
            return "";
        }
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Masking with 0xff reads the byte as unsigned, and the extra '0' pads values
                // below 16 to two digits; e.g. 0x0a becomes "0a", not "a".
                int i = b & 0xff;
                if (i < 0x10) {
                    hex.append('0');
                }
                hex.append(Integer.toHexString(i));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Both checked exceptions are rethrown unchecked, so callers need no try block.
            throw new RuntimeException(e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
