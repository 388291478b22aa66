/*
 * Gathers the event names for track logs in one place as plain string constants. None of these
 * strings equals any key in AdTypeKeys.
 */
package constant;

/**
 * Event names passed to FkManager.reportTrackLog.
 */
public class TrackEvents {
    /** FkManager.init. */
    public static final String APP_INIT = "app_init";
    /** A channel name is known; info1 carries it. */
    public static final String CHANNEL_SUCCESS = "channel_success";
    /** Where the OAID came from; info1 carries the source name. */
    public static final String OAID_SOURCE = "oaid_source";
    /** A new ad level; info1 carries the reason and level name. */
    public static final String AD_LEVEL = "ad_level";
    /** Splash load results; info1 is "success" or "fail". */
    public static final String normalSplash = "load_splash_normal";
    /**
     * These splash fields share their Java names with fields in AdTypeKeys but hold different
     * strings, so the class qualifier decides which value is sent.
     */
    public static final String secondSplash = "load_splash_second";
    public static final String riskSplash = "load_splash_risk";
    /** First scroll on, and first reach of the end of, the privacy policy page. */
    public static final String ysScroll = "ys_scroll";
    public static final String ysScrollEnd = "ys_scroll_end";
}
