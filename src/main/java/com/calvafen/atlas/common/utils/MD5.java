/*
 * Computes MD5 digests of a string's UTF-8 bytes or of a file's contents and renders them as hex.
 * Both public methods get a fresh MessageDigest from newDigest and pass the digest bytes through
 * toHex, so no digest state is shared between calls.
 */
package com.calvafen.atlas.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as 32 lower-case hex characters.
 */
public class MD5 {

    /**
     * The digest of the UTF-8 bytes of {@code text}; null for null text.
     */
    public static String stringToMD5(String text) {
        if (text == null) {
            return null;
        }
        MessageDigest digest = newDigest();
        return toHex(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * The digest of the file's bytes; null when the file cannot be read.
     */
    public static String calculateMD5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        MessageDigest digest = newDigest();
        // The file is streamed in 8 KB chunks, so it is never held in memory whole.
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            int read;
            // read returns -1 at end of file, which ends the loop.
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
        } catch (IOException e) {
            Logger.e("MD5", "cannot read " + file + ": " + e);
            return null;
        }
        return toHex(digest.digest());
    }

    private static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Java requires MessageDigest to support MD5, so this unchecked wrap is not expected
            // to be reached.
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte gives two hex digits, high nibble first. Masking with 0xf drops the sign
            // extension, so byte -1 (0xff) becomes "ff".
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
