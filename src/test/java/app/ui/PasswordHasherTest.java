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
    }
}
