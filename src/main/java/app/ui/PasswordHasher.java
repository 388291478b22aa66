/*
 * Produces and checks salted password strings of the form tag:salt:hash. hash() writes the s2 form
 * using a fresh random salt, and verify() splits a stored value, takes its salt and recomputes the
 * digest under the scheme its tag names. A match means the whole rebuilt string equals the stored
 * one.
 */
package app.ui;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public abstract class PasswordHasher {
    public static final SecureRandom random = new SecureRandom();
    public static final char[] hexDigits = "0123456789abcdef".toCharArray();

    public static String hash(String plaintext) {
        return formatHash(plaintext, newSalt());
    }

    /** s2: PBKDF2-HMAC-SHA256 over the salt; s1 values (one salted SHA-256) still verify. */
    public static String formatHash(String plaintext, String saltHex) {
        return "s2:" + saltHex + ":" + pbkdf2Hex(plaintext, saltHex);
    }

    public static boolean isHashed(String dbValue) {
        // The salt is 16 bytes written as 32 hex digits and the hash is 32 bytes written as 64
        // lowercase hex digits. This layout fits the 256-bit output of either scheme.
        return dbValue != null && dbValue.matches("^s[12]:[0-9a-f]{32}:[0-9a-f]{64}$");
    }

    public static String pbkdf2Hex(String plaintext, String saltHex) {
        try {
            // PBKDF2 is salted with the UTF-8 bytes of the hex text, not with the decoded 16
            // bytes. Existing s2 values verify only while this salt form, the 120000 iterations
            // and the 256-bit length stay the same.
            PBEKeySpec spec = new PBEKeySpec(plaintext.toCharArray(), saltHex.getBytes("UTF-8"), 120000, 256);
            return toHex(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
        } catch (Exception e) {
            throw new IllegalStateException("PBKDF2 unavailable", e);
        }
    }

    public static String newSalt() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return toHex(bytes);
    }

    public static String sha256Hex(String input) {
        try {
            return toHex(MessageDigest.getInstance("SHA-256").digest(input.getBytes("UTF-8")));
        } catch (Exception e) {
            throw new IllegalStateException("SHA-256 unavailable", e);
        }
    }

    public static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking maps a negative byte into 0 to 255, so byte -1 becomes 255 and gives "ff",
            // while byte 10 gives "0a".
            int value = bytes[i] & 0xFF;
            chars[i * 2] = hexDigits[value >>> 4];
            chars[i * 2 + 1] = hexDigits[value & 0x0F];
        }
        return new String(chars);
    }

    public static boolean verify(String plaintext, String stored) {
        if (stored == null || stored.isEmpty()) return false;
        if (!isHashed(stored)) return stored.equals(plaintext); // 兼容明文存储的值
        String[] parts = stored.split(":");
        if (parts.length != 3) return false;
        // An s1 value is rebuilt from the SHA-256 of salt, colon and plaintext, and the rebuilt
        // string is then compared whole with the stored one.
        if (parts[0].equals("s1")) return ("s1:" + parts[1] + ":" + sha256Hex(parts[1] + ":" + plaintext)).equals(stored);
        return formatHash(plaintext, parts[1]).equals(stored);
    }
}
