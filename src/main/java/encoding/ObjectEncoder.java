package encoding;

public final class ObjectEncoder implements n3.ObjectEncoder {

    public static final ObjectEncoder instance = new ObjectEncoder();

    public static n3.ObjectEncoder getInstance() {
        return instance;
    }

    @Override
    public void encode(Object obj, Object context) {
        // The cast throws ClassCastException if context is not an n3.ObjectEncoderContext.
        Encoders.encodeObject(obj, (n3.ObjectEncoderContext) context);
    }
}
