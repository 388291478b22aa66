package internal;

import android.content.ServiceConnection;

/**
 * A ServiceConnection of the library's own; ConnectionTracker binds it without recording it.
 */
public interface InternalServiceConnection extends ServiceConnection {
}
