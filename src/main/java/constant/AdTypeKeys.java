/*
 * Defines the string keys that name ad slots in self-log reports, under two sets of names for the
 * same values: numbered keys grouped by category, and aliases used by the processors. Each alias
 * is assigned from a numbered key, so both names hold the same string, and changing a numbered
 * value also changes its alias.
 */
package constant;

/**
 * Ad keys passed to FkManager.reportSelfLog as the event name. FkManager.getAdTypeFromEvent
 * sorts them by the numbered names (splash, interstitial, native, reward); the other names are
 * the ones the processors use, each equal to one numbered key.
 */
public class AdTypeKeys {
    public static final String SPLASH_1 = "ad_splash_normal";
    public static final String SPLASH_2 = "ad_splash_second";
    public static final String SPLASH_3 = "ad_splash_risk";
    public static final String INTER_1 = "ad_int_full_screen";
    public static final String INTER_2 = "ad_int_interstitial";
    public static final String INTER_3 = "ad_int_risk";
    public static final String NATIVE_1 = "ad_native_normal";
    public static final String NATIVE_2 = "ad_native_risk";
    public static final String NATIVE_3 = "ad_banner";
    public static final String REWARD_1 = "ad_reward_normal";
    /**
     * REWARD_2 has no processor alias below; it can only be used under its numbered name.
     */
    public static final String REWARD_2 = "ad_reward_risk";

    // OutSplashAdProcessor
    public static final String normalSplash = SPLASH_1;
    public static final String secondSplash = SPLASH_2;
    public static final String riskSplash = SPLASH_3;
    // OutIntAdProcessor
    public static final String FULL_SCREEN_INT = INTER_1;
    public static final String INTERSTITIAL = INTER_2;
    public static final String RISK_INT = INTER_3;
    // OutNativeProcessor; a banner is counted with the native (feed) ads
    public static final String NATIVE = NATIVE_1;
    public static final String RISK_NATIVE = NATIVE_2;
    public static final String banner = NATIVE_3;
    // OutRewardAdProcessor
    public static final String REWARD = REWARD_1;
}
