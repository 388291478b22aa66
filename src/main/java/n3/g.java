package n3;

import java.io.IOException;

/**
 * Context a value encoder ({@link f}) writes its value to.
 */
public interface g {
    void add(String value) throws IOException;

    void add(boolean value) throws IOException;
}
