/*
 * Static bodies that hand a value to an encoder context: booleans and strings go to a
 * ValueEncoderContext, and any object goes to an ObjectEncoderContext.
 */
package encoding;

import java.io.IOException;

import n3.ObjectEncoderContext;
import n3.ValueEncoderContext;

/**
 * Bodies of the encoders in this package: each writes its value to the given context.
 */
public final class Encoders {
    public static void encodeBoolean(Boolean value, ValueEncoderContext context) throws IOException {
        // Unboxing means a null Boolean throws NullPointerException before anything is added.
        context.add(value.booleanValue());
    }

    public static void encodeString(String value, ValueEncoderContext context) throws IOException {
        context.add(value);
    }

    public static void encodeObject(Object value, ObjectEncoderContext context) {
        context.add(value);
    }
}
