/*
 * Returns the SHA-256 digest of the input, which is always 32 bytes.
 */
package com.jaltato.encryption;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One-way encryption of bytes: their SHA-256 digest.
 */
public class ByteEncryptor {

    public static byte[] encrypt(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
