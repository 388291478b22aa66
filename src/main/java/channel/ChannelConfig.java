package channel;

import com.brivatec.gremorelib.oututils.SPUtils;

/**
 * The attribution channel name of this install ("自然量" for organic); empty until attribution
 * names one. It is kept in SPUtils so later starts know it at once.
 */
public class ChannelConfig {
    public static final String KEY_CHANNEL = "key_attr_channel";

    public static String channel = "";

    /**
     * Loads the saved channel unless one is already set.
     */
    public static void init() {
        if (channel == null || channel.isEmpty()) {
            channel = SPUtils.getInstance().getString(KEY_CHANNEL, "");
        }
    }

    public static void save(String name) {
        channel = name == null ? "" : name;
        SPUtils.getInstance().put(KEY_CHANNEL, channel);
    }
}
