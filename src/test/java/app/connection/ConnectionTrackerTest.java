/*
 * Robolectric tests of ConnectionTracker.getInstance(). Binding a service the shadow application
 * knows delivers its binder, and a later unbind is recorded. Binding a package flagged stopped
 * returns false and binds nothing.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTrackerTest {
    /**
     * The Robolectric application, whose shadow handles bind and unbind in place of the platform.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Keeps the binder handed to onServiceConnected. */
    private static final class RecordingConnection implements ServiceConnection {
        /**
         * Null until onServiceConnected runs.
         */
        IBinder service;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            this.service = service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    @Test
    public void bindsServiceAndUnbindsIt() {
        ComponentName component = new ComponentName(app.getPackageName(), "app.connection.SomeService");
        IBinder binder = new Binder();
        // Registers the binder that the shadow hands to any bindService call for this component.
        shadowOf(app).setComponentNameAndServiceForBindService(component, binder);
        RecordingConnection connection = new RecordingConnection();
        ConnectionTracker tracker = ConnectionTracker.getInstance();

        assertTrue(tracker.bindService(app, "test", new Intent().setComponent(component), connection,
                Context.BIND_AUTO_CREATE, null));
        // The shadow posts onServiceConnected to the main looper, so the looper has to be idled
        // before the binder can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(binder, connection.service);

        tracker.unbindService(app, connection);
        // The connection must have been passed through to the context's unbindService exactly
        // once.
        assertEquals(Arrays.asList(connection), shadowOf(app).getUnboundServiceConnections());

        // A second unbind of the same connection is swallowed.
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true);
        tracker.unbindService(app, connection);
    }

    @Test
    public void refusesToBindAStoppedPackage() {
        PackageInfo stopped = new PackageInfo();
        stopped.packageName = "com.example.stopped";
        stopped.applicationInfo = new ApplicationInfo();
        stopped.applicationInfo.packageName = stopped.packageName;
        // FLAG_STOPPED on the installed package's ApplicationInfo is what the tracker is expected
        // to refuse.
        stopped.applicationInfo.flags |= ApplicationInfo.FLAG_STOPPED;
        shadowOf(app.getPackageManager()).installPackage(stopped);
        Intent intent = new Intent().setComponent(new ComponentName(stopped.packageName, "com.example.stopped.Service"));

        assertFalse(ConnectionTracker.getInstance().bindService(app, "test", intent, new RecordingConnection(),
                Context.BIND_AUTO_CREATE, null));
        // Nothing may have reached the context's bindService.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }
}
