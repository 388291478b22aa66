/*
 * Lazily builds one OkHttpClient (15 s connect timeout, 30 s read and write timeouts) and keeps it
 * in a static field that every getClient call returns.
 */
package f5;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Hands out the one OkHttp client of the library (risk API and feedback image upload), built on
 * first use. The static field may be set beforehand to use another client.
 */
public class HttpClientFactory {
    public static OkHttpClient client;

    public OkHttpClient getClient() {
        // Locking on the class rather than the instance makes every factory instance share one
        // lock over the static field.
        synchronized (HttpClientFactory.class) {
            if (client == null) {
                client = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .build();
            }
            return client;
        }
    }
}
