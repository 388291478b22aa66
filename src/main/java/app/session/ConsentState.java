package app.session;

import android.content.Context;

/**
 * 会话级隐私采集开关。
 * <p>
 * {@link #enabled} 表示隐私采集是否启用，{@link #trackingAllowed} 表示当前是否允许采集。
 */
public final class ConsentState {

    /**
     * Built lazily, once per process, from the application context, so holding it does not keep an
     * Activity alive.
     */
    public static volatile ConsentState instance;

    /** 初始值为隐私锁已开启且已设置 PIN。 */
    public boolean enabled;

    /** 为 false 时 {@link #canTrack} 返回 false。 */
    public boolean trackingAllowed = true;

    public static ConsentState getInstance(Context context) {
        if (instance == null) {
            synchronized (ConsentState.class) {
                if (instance == null) {
                    instance = new ConsentState(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public ConsentState(Context context) {
        com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings prefs =
                com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings.getInstance(context);
        // Computed once here. Later changes to the lock or PIN do not update this instance.
        this.enabled = prefs.isPrivacyLock() && prefs.hasPin();
    }

    /**
     * 撤回所有授权：同时重置 enabled 和 trackingAllowed。
     */
    public void revokeAll() {
        this.enabled = false;
        this.trackingAllowed = false;
    }

    /**
     * 暂停采集，保留 {@link #enabled} 不变。
     */
    public void pauseTracking() {
        this.trackingAllowed = false;
    }

    /**
     * 恢复采集，{@link #enabled} 不变。
     */
    public void resumeTracking() {
        this.trackingAllowed = true;
    }

    /**
     * 隐私采集是否已启用。
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 采集前调用：同时检查隐私锁设置和采集状态。
     * <p>{@code isPrivacyLock() && trackingAllowed}
     */
    public boolean canTrack(com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings prefs) {
        // Reads the lock from prefs on each call and does not consult enabled. After revokeAll,
        // trackingAllowed alone blocks collection.
        return prefs.isPrivacyLock() && trackingAllowed;
    }
}
