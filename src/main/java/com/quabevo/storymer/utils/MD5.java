/*
 * Computes MD5 digests and returns them as hex strings built by HexDump.toHex. The input can be a
 * string encoded as UTF-8, a byte array, or a file streamed in 4 KB blocks. The string and byte
 * versions wrap failures in RuntimeException, while the file version prints the error and returns
 * null.
 */
package com.quabevo.storymer.utils;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class MD5 {

    public static String getStringMD5(String content) {
        // Null, empty or whitespace-only input returns null instead of a hash. The trim is used
        // only for this check, so " a " is hashed with its spaces.
        if (content == null || content.trim().length() < 1) {
            return null;
        }
        try {
            return getMD5(content.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public static String getMD5(byte[] content) {
        try {
            // Any failure, from getting the MD5 algorithm through digesting, is rethrown
            // unchecked, so callers get no checked exception.
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(content);
            return HexDump.toHex(digest.digest());
        } catch (final Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Reads the file in 4096-byte chunks, so large files are never held in memory at once. It
     * returns null if the file cannot be opened or read.
     */
    public static String getStreamMD5(String filePath) {
        byte[] buffer = new byte[4096];
        int len;
        String mMD5 = null;
        BufferedInputStream in = null;
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            in = new BufferedInputStream(new FileInputStream(filePath));
            // The loop ends when read returns -1 at end of file; each chunk feeds only its first
            // len bytes into the digest.
            while ((len = in.read(buffer)) > 0) {
                digester.update(buffer, 0, len);
            }
            in.close();
            mMD5 = HexDump.toHex(digester.digest());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return mMD5;
    }

}
