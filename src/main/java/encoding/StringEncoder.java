package encoding;

import java.io.IOException;

import n3.ValueEncoder;
import n3.ValueEncoderContext;

public final class StringEncoder implements ValueEncoder {

    public static final StringEncoder instance = new StringEncoder();

    public static ValueEncoder getInstance() {
        return instance;
    }

    @Override
    public void encode(Object obj, Object context) throws IOException {
        // Throws ClassCastException when obj isn't a String or context isn't a ValueEncoderContext.
        Encoders.encodeString((String) obj, (ValueEncoderContext) context);
    }
}
