/*
 * Turns a byte array into hex text, high digit first, in lowercase unless upperCase is set.
 */
package com.jaltato.encryption;

import java.util.Locale;

/**
 * Writes bytes as hex text, two digits a byte.
 */
public class ByteEncoder {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String encode(byte[] data, boolean upperCase) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Masking with 0x0f undoes sign extension: byte -1 gives (-1 >> 4) & 15 = 15 and -1 &
            // 15 = 15, so "ff".
            sb.append(DIGITS[(b >> 4) & 0x0f]).append(DIGITS[b & 0x0f]);
        }
        String text = sb.toString();
        return upperCase ? text.toUpperCase(Locale.ROOT) : text;
    }
}
