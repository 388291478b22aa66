/*
 * Binds and unbinds Android services through one process-wide instance that records the
 * ServiceConnections it binds. bindInternal refuses to bind to an explicit component whose package
 * is in the stopped state, then binds through bindServiceCompat. It keeps the connection in
 * boundConnections only if the bind succeeds, and it binds InternalServiceConnection instances
 * without recording them. unbindService unbinds through unbindSafely, which swallows
 * IllegalArgumentException, NoSuchElementException and IllegalStateException, and it drops the
 * record afterwards.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import compat.SdkVersions;

import wrappers.PackageManagerWrappers;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import internal.InternalServiceConnection;
import internal.Checks;

public class ConnectionTracker {
    /**
     * Maps each recorded connection to itself. unbindService passes the stored value to the
     * platform.
     */
    public ConcurrentHashMap<ServiceConnection, ServiceConnection> boundConnections = new ConcurrentHashMap<>();

    public static final Object lock = new Object();

    public static volatile ConnectionTracker instance;

    /**
     * Double-checked locking: because instance is volatile, a thread that sees it non-null also
     * sees a fully built object. The lock is taken only while it is still null.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }

        ConnectionTracker tracker = instance;
        Checks.checkNotNull(tracker);
        return tracker;
    }

    public final boolean bindService(Context context, String label, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        return bindInternal(context, label, intent, serviceConnection, flags, true, executor);
    }

    /**
     * An intent without an explicit component skips the stopped-package check. A package that
     * cannot be found is still bound.
     */
    public final boolean bindInternal(Context context, String label, Intent intent, ServiceConnection serviceConnection, int flags, boolean tracked, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);

            try {
                // Do not bind to a package that is in the stopped state.
                if ((PackageManagerWrappers.of(context).getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED)
                        != 0) {
                    return false;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }

        boolean bound;
        if (!isRecordable(serviceConnection)) {
            bound = bindServiceCompat(context, intent, serviceConnection, flags, executor);
        } else {
            // putIfAbsent keeps the first entry, so binding the same connection again leaves a
            // single record.
            ServiceConnection existing = this.boundConnections.putIfAbsent(serviceConnection, serviceConnection);
            if (existing != null && serviceConnection != existing) {
                String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, label, intent.getAction());
            }

            // The record is removed when the bind throws or returns false, so the map holds only
            // connections the platform accepted. The exception is then rethrown unchanged.
            try {
                bound = bindServiceCompat(context, intent, serviceConnection, flags, executor);
            } catch (Throwable e) {
                this.boundConnections.remove(serviceConnection, serviceConnection);
                throw e;
            }

            if (!bound) {
                this.boundConnections.remove(serviceConnection, serviceConnection);
                return false;
            }
        }

        return bound;
    }


    public static final boolean bindServiceCompat(Context context, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        // The Executor overload of bindService exists from Android Q. Earlier versions, or a null
        // executor, use the classic overload, which delivers callbacks on the main thread.
        if (SdkVersions.isAtLeastQ() && executor != null) {
            return context.bindService(intent, flags, executor, serviceConnection);
        }

        return context.bindService(intent, serviceConnection, flags);
    }

    /**
     * Every connection is recordable except an InternalServiceConnection.
     */
    public static boolean isRecordable(ServiceConnection serviceConnection) {
        return !(serviceConnection instanceof InternalServiceConnection);
    }

    public static void unbindSafely(Context context, ServiceConnection serviceConnection) {
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | NoSuchElementException | IllegalStateException ignored) {
        }
    }
    public void unbindService(Context context, ServiceConnection serviceConnection) {
        // Connections that are unrecordable or not in the map are unbound directly, with nothing
        // to remove.
        if (!isRecordable(serviceConnection) || !this.boundConnections.containsKey(serviceConnection)) {
            unbindSafely(context, serviceConnection);
            return;
        }

        // finally drops the record even if unbinding throws something that unbindSafely does not
        // catch.
        try {
            unbindSafely(context, this.boundConnections.get(serviceConnection));
            return;
        } finally {
            this.boundConnections.remove(serviceConnection);
        }
    }
}
