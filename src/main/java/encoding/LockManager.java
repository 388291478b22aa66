package encoding;

import java.io.IOException;

import n3.e_2;
import n3.g;

/**
 * Bodies of the encoders in this package: each writes its value to the given context.
 */
public final class LockManager {
    public static void encodeBoolean(Boolean value, g context) throws IOException {
        context.add(value.booleanValue());
    }

    public static void encodeString(String value, g context) throws IOException {
        context.add(value);
    }

    public static void encodeObject(Object value, e_2 context) {
        context.add(value);
    }
}
