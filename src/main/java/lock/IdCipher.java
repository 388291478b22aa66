/*
 * Hashes the key with MD5 into a 16-byte AES key, encrypts the UTF-8 value in one doFinal call and
 * writes each ciphertext byte as two hex digits.
 */
package lock;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a device id with the report secret key so only the server can read it back:
 * AES/ECB/PKCS5Padding with the 16-byte MD5 of the key, written as lowercase hex. The same id and
 * key always give the same text, so the server can also group reports by it.
 */
public class IdCipher {

    public static String encrypt(String value, String key) {
        // Null or empty input returns "" without building a cipher.
        if (value == null || value.isEmpty()) {
            return "";
        }
        try {
            // A null key is hashed as the empty string.
            byte[] keyBytes = MessageDigest.getInstance("MD5").digest((key == null ? "" : key).getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            // PKCS5 padding rounds up to the next 16-byte block: a 15-byte id gives 16 bytes (32
            // hex characters), and a 16-byte id gives 32 bytes (64 hex characters).
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(encrypted.length * 2);
            for (byte b : encrypted) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
