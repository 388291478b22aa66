/*
 * Runs work on a lazily created background pool and posts work to the Android main thread, plus a
 * sampled write of a string to preferences. Both submit and execute build the pool on first use
 * through initExecutor, and the volatile field lets other threads see the assigned pool.
 */
package app.threading;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadHelper {
    public static final Random random = new Random();
    public static volatile ThreadPoolExecutor executor;
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Future submit(Callable callable) {
        if (executor == null) {
            initExecutor();
        }
        return executor.submit(callable);
    }

    public static synchronized void initExecutor() {
        // single-thread pool; a caller that lost the race keeps the one already made
        if (executor == null) {
            // One core thread and an unbounded queue, so tasks run one at a time in FIFO order.
            executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        }
    }

    public static void execute(Runnable runnable) {
        if (executor == null) {
            initExecutor();
        }
        executor.execute(runnable);
    }

    public static void saveSampledValue(String gdt, Context context) {
        if (context == null) {
            return;
        }
        // nextInt(100) gives 0 to 99, so rolls 0 to 4 pass: about 5 calls in 100 write.
        int roll = random.nextInt(100);
        if (roll < 5) {
            try {
                SharedPreferences sharedPreferences = context.getSharedPreferences("cb_test", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // apply saves asynchronously and replaces any earlier value stored under this key.
                edit.putString("gdt", gdt).apply();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        // Queues the runnable on the main looper, so it runs later even when called from the main
        // thread.
        mainHandler.post(runnable);
    }
}
