package encoding;

import java.io.IOException;

import n3.f;
import n3.g;

public final class BooleanEncoder implements f {

    public static final BooleanEncoder instance = new BooleanEncoder();

    public static f getInstance() {
        return instance;
    }

    @Override
    public void encode(Object obj, Object encoder) throws IOException {
        // obj must be a Boolean and encoder a g, or the cast throws ClassCastException.
        LockManager.encodeBoolean((Boolean) obj, (g) encoder);
    }
}
