// Stand-in for the Google Mobile Ads SDK's digest helper (renamed adsutil.Digests).
package adsutil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Digests {
    private Digests() {}

    /** The hex digest of text (UTF-8) with algorithm, or null when the algorithm is not available. */
    public static String hash(String text, String algorithm) {
        if (text == null) return null;
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
