package encoding;

public final class ObjectEncoder implements n3.d_2 {

    public static final ObjectEncoder instance = new ObjectEncoder();

    public static n3.d_2 getInstance() {
        return instance;
    }

    @Override
    public void encode(Object obj, Object encoder) {
        // The cast throws ClassCastException if encoder is not an n3.e_2.
        LockManager.encodeObject(obj, (n3.e_2) encoder);
    }
}
