package encoding;

import java.io.IOException;

import n3.ValueEncoder;
import n3.ValueEncoderContext;

public final class BooleanEncoder implements ValueEncoder {

    public static final BooleanEncoder instance = new BooleanEncoder();

    public static ValueEncoder getInstance() {
        return instance;
    }

    @Override
    public void encode(Object obj, Object context) throws IOException {
        // obj must be a Boolean and context a ValueEncoderContext, or the cast throws ClassCastException.
        Encoders.encodeBoolean((Boolean) obj, (ValueEncoderContext) context);
    }
}
