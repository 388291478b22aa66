/*
 * Moves work between a fixed daemon thread pool and the Android main looper. executeByCpu runs a
 * SimpleTask's doInBackground on CPU_POOL, then hands the result to runOnUiThread so that
 * onSuccess runs on the main thread. Each post creates a new Handler on the main looper.
 */
package com.brivatec.gremorelib.oututils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Main-thread posting and a small background pool for the library.
 */
public class ThreadUtils {
    /**
     * One thread per CPU core; the threads are daemons so they never keep the process alive.
     */
    public static final ExecutorService CPU_POOL = Executors.newFixedThreadPool(
            Runtime.getRuntime().availableProcessors(), runnable -> {
                Thread thread = new Thread(runnable, "gremorelib-cpu");
                thread.setDaemon(true);
                return thread;
            });

    /**
     * Work for executeByCpu: doInBackground runs on the pool, onSuccess on the main thread with
     * its result.
     */
    public abstract static class SimpleTask<T> {
        public abstract T doInBackground();

        public abstract void onSuccess(T result);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Runs at once when already on the main thread, otherwise posts to it.
     */
    public static void runOnUiThread(Runnable task) {
        if (isMainThread()) {
            // Running inline means the task has finished before runOnUiThread returns, whereas
            // from another thread it runs only once the looper reaches it.
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    /**
     * Runs the task on the main thread after delayMillis.
     */
    public static void runOnUiThreadDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    public static <T> void executeByCpu(final SimpleTask<T> task) {
        CPU_POOL.execute(() -> {
            // If doInBackground throws, the pool task ends before anything is posted, so onSuccess
            // is never called for that run.
            final T result = task.doInBackground();
            runOnUiThread(() -> task.onSuccess(result));
        });
    }
}
