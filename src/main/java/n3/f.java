package n3;

import java.io.IOException;

/**
 * Encoder of a single value; encoder is the {@link g} context the value is written to.
 */
public interface f {
    void encode(Object obj, Object encoder) throws IOException;
}
