/*
 * Checks that each encoder singleton writes its argument to the context through the matching add
 * overload, with RecordingContext serving as both kinds of context. Each add records a prefix
 * naming the overload it reached, so a value sent through the wrong overload (a Boolean taken as
 * an Object, for example) shows up as a different string.
 */
package encoding;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import n3.ObjectEncoderContext;
import n3.ValueEncoderContext;

public class EncodersTest {
    /** Records each value written to it, tagged with the kind of add that received it. */
    private static final class RecordingContext implements ValueEncoderContext, ObjectEncoderContext {
        final List<String> written = new ArrayList<>();

        @Override
        public void add(String value) {
            written.add("string:" + value);
        }

        @Override
        public void add(boolean value) {
            written.add("boolean:" + value);
        }

        @Override
        public void add(Object value) {
            // String concatenation records the value's toString, so encoding 42 gives object:42.
            written.add("object:" + value);
        }
    }

    @Test
    public void valueEncodersWriteTheirValueToTheContext() throws IOException {
        RecordingContext context = new RecordingContext();

        BooleanEncoder.getInstance().encode(Boolean.TRUE, context);
        StringEncoder.getInstance().encode("abc", context);
        BooleanEncoder.getInstance().encode(Boolean.FALSE, context);

        // The list must match the calls one to one and in order, so each encode must write exactly
        // one value.
        assertEquals(Arrays.asList("boolean:true", "string:abc", "boolean:false"), context.written);
    }

    @Test
    public void objectEncoderWritesTheObjectToTheContext() {
        RecordingContext context = new RecordingContext();

        ObjectEncoder.getInstance().encode(42, context);

        assertEquals(Arrays.asList("object:42"), context.written);
    }
}
