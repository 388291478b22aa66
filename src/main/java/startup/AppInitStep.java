/*
 * Reads a JSON string from SPUtils under keySaveFeedEvent and, when one is present, parses it with
 * Gson into a FeedAsConfig that is handed to FkManager.
 */
package startup;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivatec.gremorelib.feedevent.FeedAsConfig;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.oututils.SPUtils;

/**
 * Start-up step of FkManager.init: restores the feed event config saved by the last successful
 * getSdkPushParam, so ad shows are matched against it before the new one arrives.
 */
public class AppInitStep {

    public static void run() {
        String saved = SPUtils.getInstance().getString("keySaveFeedEvent", "");
        if (!TextUtils.isEmpty(saved)) {
            // Malformed saved JSON makes Gson throw out of run.
            FkManager.setFeedAsConfig(new Gson().fromJson(saved, FeedAsConfig.class));
        }
    }
}
