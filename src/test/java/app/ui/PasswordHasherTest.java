package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PasswordHasherTest {
    @Test
    public void hashVerifiesOnlyItsPinAndLegacyPlaintextStillWorks() {
        String stored = PasswordHasher.hash("1234");
        assertTrue(PasswordHasher.isHashed(stored));
        assertNotEquals(stored, PasswordHasher.hash("1234"));
        assertTrue(PasswordHasher.verify("1234", stored));
        assertFalse(PasswordHasher.verify("1235", stored));
        assertTrue(PasswordHasher.verify("1234", "1234"));
        assertFalse(PasswordHasher.verify("123", "1234"));
        assertFalse(PasswordHasher.verify("", ""));

        // New values are no longer one fast salted SHA-256; values stored that way still verify.
        String salt = stored.split(":")[1];
        String sha = PasswordHasher.sha256Hex(salt + ":1234");
        assertNotEquals(sha, stored.split(":")[2]);
        assertTrue(PasswordHasher.verify("1234", "s1:" + salt + ":" + sha));
        assertFalse(PasswordHasher.verify("1235", "s1:" + salt + ":" + sha));
    }
}
