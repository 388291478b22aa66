/*
 * Updates one flag from each battery broadcast it receives; isCharging returns false until the
 * first ACTION_BATTERY_CHANGED arrives.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Keeps the charging state from ACTION_BATTERY_CHANGED; charging means the status is charging or
 * full.
 */
public class BatteryChangeReceiver extends BroadcastReceiver {
    /**
     * Volatile, so a thread calling isCharging sees the value written in onReceive.
     */
    private volatile boolean charging;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            return;
        }
        // A missing status reads as -1, which counts as not charging.
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    public boolean isCharging() {
        return charging;
    }
}
