package app.session;

import android.content.Context;

import com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings;

/**
 * 会话级隐私锁状态。
 * <p>
 * {@link #launchLocked} 表示启动时是否需要输入 PIN，{@link #tabsLocked} 表示受锁标签页当前是否仍需解锁。
 */
public final class PinLockState {

    /**
     * Built lazily, once per process, from the application context, so holding it does not keep an
     * Activity alive.
     */
    public static volatile PinLockState instance;

    /** 初始值为隐私锁已开启且已设置 PIN。 */
    public boolean launchLocked;

    /** 为 false 时 {@link #areTabsLocked} 返回 false。 */
    public boolean tabsLocked = true;

    public static PinLockState getInstance(Context context) {
        if (instance == null) {
            synchronized (PinLockState.class) {
                if (instance == null) {
                    instance = new PinLockState(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public PinLockState(Context context) {
        BrowserSettings prefs = BrowserSettings.getInstance(context);
        // Computed once here. Later changes to the lock or PIN do not update this instance.
        this.launchLocked = prefs.isPrivacyLock() && prefs.hasPin();
    }

    /**
     * 通过启动锁后全部解锁：同时重置 launchLocked 和 tabsLocked。
     */
    public void unlockAll() {
        this.launchLocked = false;
        this.tabsLocked = false;
    }

    /**
     * 解锁受锁标签页，保留 {@link #launchLocked} 不变。
     */
    public void unlockTabs() {
        this.tabsLocked = false;
    }

    /**
     * 重新锁定受锁标签页，{@link #launchLocked} 不变。
     */
    public void lockTabs() {
        this.tabsLocked = true;
    }

    /**
     * 启动时是否需要输入 PIN。
     */
    public boolean isLaunchLocked() {
        return launchLocked;
    }

    /**
     * 切换到受锁标签页前调用：同时检查隐私锁设置和解锁状态。
     * <p>{@code isPrivacyLock() && tabsLocked}
     */
    public boolean areTabsLocked(BrowserSettings prefs) {
        // Reads the lock from prefs on each call and does not consult launchLocked. After unlockAll,
        // tabsLocked alone keeps the tabs open.
        return prefs.isPrivacyLock() && tabsLocked;
    }
}
