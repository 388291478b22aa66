/*
 * Two add overloads take a string or a boolean, and either may throw IOException.
 */
package n3;

import java.io.IOException;

/**
 * Context a value encoder ({@link ValueEncoder}) writes its value to.
 */
public interface ValueEncoderContext {
    void add(String value) throws IOException;

    void add(boolean value) throws IOException;
}
