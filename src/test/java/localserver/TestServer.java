/*
 * Gives all tests in the JVM one running LocalServer on port 443, built from the stubs/localserver
 * folder and started on first use.
 */
package localserver;

import java.nio.file.Paths;

/** Starts one LocalServer on port 443 per JVM for the tests (pom.xml's argLine points the hosts at it). */
public final class TestServer {

    private static LocalServer server;

    private TestServer() {
    }

    public static synchronized LocalServer get() {
        if (server == null) {
            // Another Robolectric sandbox loads its own copy of this class: its server holds the port.
            Object stop = System.getProperties().get("localserver.stop");
            if (stop instanceof Runnable) {
                ((Runnable) stop).run();
            }
            try {
                server = new LocalServer(Paths.get("stubs/localserver"), 443);
            } catch (Exception e) {
                // Wrapping the exception as unchecked keeps get() free of a throws clause; a
                // failed start leaves server null, so the next call tries again.
                throw new IllegalStateException(e);
            }
            server.start();
            // The system properties are shared by all sandboxes, so publishing stop there lets the
            // next copy of this class free the port before it binds the port again.
            System.getProperties().put("localserver.stop", (Runnable) server::stop);
        }
        return server;
    }
}
