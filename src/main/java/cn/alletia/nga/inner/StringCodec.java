/*
 * Converts text to and from a lowercase hex string of its UTF-8 bytes.
 */
package cn.alletia.nga.inner;

import java.nio.charset.StandardCharsets;

// Stored keys and values are the hex form of their UTF-8 bytes.
public class StringCodec {
    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            // %02x on a byte gives its unsigned two-digit form, so "hi" becomes "6869" and é
            // becomes "c3a9".
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public static String decode(String hex) {
        // An odd length or any non-hex character gives null, and uppercase hex digits are
        // accepted.
        if (hex == null || !hex.matches("([0-9a-fA-F]{2})*")) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        // Bytes that are not valid UTF-8 come back as replacement characters rather than raising
        // an error.
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
