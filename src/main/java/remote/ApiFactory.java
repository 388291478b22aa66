/*
 * Keeps one Retrofit instance built on the shared OkHttpClient, Gson conversion and a main-thread
 * callback executor, and turns service interfaces into implementations through it.
 */
package remote;

import android.os.Handler;
import android.os.Looper;

import f5.HttpClientFactory;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the risk server. The server address is the baseUrl setting:
 * the system property "gremore.api.baseUrl" when set, else DEFAULT_BASE_URL; it must end in "/".
 * Callbacks run on the main thread.
 */
public class ApiFactory {
    public static final String DEFAULT_BASE_URL = "https://api.gremore.example/";

    /**
     * Read once when the class loads; assigning it later takes effect on the next create call.
     */
    public static String baseUrl = System.getProperty("gremore.api.baseUrl", DEFAULT_BASE_URL);

    private static Retrofit retrofit;
    private static final Executor MAIN_EXECUTOR = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Posts each command through a new Handler on the main looper; Retrofit runs enqueue
            // callbacks through this executor.
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    /**
     * Synchronized, so concurrent callers never build or swap the cached Retrofit at the same
     * time.
     */
    public static synchronized <T> T create(Class<T> service) {
        OkHttpClient client = new HttpClientFactory().getClient();
        // Rebuilt when the address or the shared client was changed since the last call.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl) || retrofit.callFactory() != client) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .callbackExecutor(MAIN_EXECUTOR)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        // Returns a new proxy on each call; only the Retrofit instance is reused.
        return retrofit.create(service);
    }
}
