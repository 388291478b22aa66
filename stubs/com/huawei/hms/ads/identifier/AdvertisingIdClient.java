// Stand-in for the HMS ads identifier SDK's AdvertisingIdClient (not on Maven Central): only
// getAdvertisingIdInfo and Info.getId.
package com.huawei.hms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {
    /**
     * This host has no HMS Core to ask, so this always throws, which sends the caller to its
     * no-id fallback.
     */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("stand-in: HMS Core is not available, no advertising id");
    }

    public static final class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
