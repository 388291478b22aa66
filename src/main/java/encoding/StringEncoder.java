package encoding;

import java.io.IOException;

import n3.f;
import n3.g;

public final class StringEncoder implements f {

    public static final StringEncoder instance = new StringEncoder();

    public static f getInstance() {
        return instance;
    }

    @Override
    public void encode(Object obj, Object encoder) throws IOException {
        // Throws ClassCastException when obj isn't a String or encoder isn't a g.
        LockManager.encodeString((String) obj, (g) encoder);
    }
}
