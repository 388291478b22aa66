/*
 * Like ObjectEncoder, but encode may throw IOException; both parameters are typed Object.
 */
package n3;

import java.io.IOException;

/**
 * Encoder of a single value; context is the {@link ValueEncoderContext} the value is written to.
 */
public interface ValueEncoder {
    void encode(Object obj, Object context) throws IOException;
}
