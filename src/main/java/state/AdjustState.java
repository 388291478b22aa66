/*
 * Static flags with getters and setters. Only the agreement is stored, through SPUtils under
 * KEY_AGREE; the other three live in memory and return to their initial values at each process
 * start.
 */
package state;

import com.brivatec.gremorelib.oututils.SPUtils;

/**
 * Attribution and policy state: whether the user agreed to the privacy policy (kept in SPUtils,
 * so it holds across starts), whether the policy dialog still has to be shown, whether a config
 * request is running and whether the attribution polling was stopped.
 */
public class AdjustState {
    public static final String KEY_AGREE = "key_agree_policy";

    /**
     * Starts true, so the dialog counts as still needed until something sets this to false.
     */
    public static boolean needAgree = true;
    public static boolean requesting = false;
    public static boolean queryStopped = false;

    public static boolean isAgreed() {
        // False until setAgreed has stored a value.
        return SPUtils.getInstance().getBoolean(KEY_AGREE, false);
    }

    public static void setAgreed(boolean agreed) {
        SPUtils.getInstance().put(KEY_AGREE, agreed);
    }

    public static boolean isNeedAgree() {
        return needAgree;
    }

    public static void setNeedAgree(boolean need) {
        needAgree = need;
    }

    public static boolean isRequesting() {
        return requesting;
    }

    public static void setRequesting(boolean value) {
        requesting = value;
    }

    /**
     * True once the polling of the attribution result should end; FkManager then cancels it.
     */
    public static boolean isQueryStopped() {
        return queryStopped;
    }

    public static void setQueryStopped(boolean stopped) {
        queryStopped = stopped;
    }
}
