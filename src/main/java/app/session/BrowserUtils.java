/*
 * Holds search-engine and quick-site registries that the static block fills once, plus stateless
 * helpers for URLs, badges, dates and sizes. resolveBadge ties these together: it takes the host
 * from extractHost, then tries the quick sites, then the engines, then a fixed rule, and finally
 * hashes the trimmed host with fnvHash into the colors palette. The date helpers read the current
 * time through Calendar in the default time zone, so their output follows the device clock and
 * zone.
 */
package app.session;

import com.zennorex.sixiangwuhenbrower.data.model.Engine;
import com.zennorex.sixiangwuhenbrower.data.model.QuickSite;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 浏览器通用工具集合: 搜索引擎/快捷站点注册表、URL 归一化、域名着色、日期文案、字节格式化。
 *
 * 域名角标颜色使用 FNV-1a 32bit 哈希取模调色板, 保证同一个域名在每次启动后颜色稳定。
 */
public abstract class BrowserUtils {

    /** 搜索引擎注册表 (用 LinkedHashMap 保持插入顺序)。 */
    public static final Map<String, Engine> engines;

    /** 默认快捷站点。 */
    public static final QuickSite[] quickSites;

    /** 域名角标调色板, 由 FNV-1a 哈希取模选色。 */
    public static final int[] colors = new int[] {
            -13857669, -4037569, -11898971, -5208774,
            -8757344, -12677538, -4960162, -10847610,
    };

    static {
        // LinkedHashMap keeps put order, so listEngines and the engine loop in resolveBadge see
        // engines in the order they are registered below.
        engines = new LinkedHashMap<>();
        engines.put("baidu", new Engine(
                "baidu", "百度", "百", -12621899, "www.baidu.com", "中文资料覆盖全面"));
        engines.put("bing", new Engine(
                "bing", "必应", "b", -14709620, "cn.bing.com", "中英文检索均衡"));
        engines.put("sogou", new Engine(
                "sogou", "搜狗", "搜", -3118534, "www.sogou.com", "公众号文章可检索"));
        engines.put("so360", new Engine(
                "so360", "360搜索", "3", -12676784, "www.so.com", "安全提示更醒目"));
        engines.put("shenma", new Engine(
                "shenma", "神马搜索", "神", -4044966, "m.sm.cn", "移动端轻量快速"));

        // Order here does not decide quick-site matches in resolveBadge: the longest matching
        // domain wins, and the earlier entry is kept only on equal lengths.
        quickSites = new QuickSite[] {
                new QuickSite("baidu", "百度", "baidu.com",
                        "https://www.baidu.com/", false,
                        "百", -12621899, new String[]{"推荐", "热榜", "视频", "图片", "地图"},
                        "百度一下，你就知道"),
                new QuickSite("163", "网易", "163.com",
                        "https://www.163.com/", false,
                        "易", -4177077, new String[]{"要闻", "本地", "财经", "科技", "体育"},
                        "有态度的新闻门户"),
                new QuickSite("zhihu", "知乎", "zhihu.com",
                        "https://www.zhihu.com/", true,
                        "知", -13667136, new String[]{"推荐", "关注", "热榜", "视频"},
                        "有问题，就会有答案"),
                new QuickSite("bili", "哔哩哔哩", "bilibili.com",
                        "https://www.bilibili.com/", false,
                        "B", -2988150, new String[]{"首页", "番剧", "知识", "生活", "美食"},
                        "你感兴趣的视频都在这里"),
                new QuickSite("weibo", "微博", "weibo.com",
                        "https://weibo.com/", false,
                        "博", -3057862, new String[]{"热门", "同城", "榜单", "超话"},
                        "随时随地发现新鲜事"),
                new QuickSite("jd", "京东", "jd.com",
                        "https://m.jd.com/", false,
                        "京", -4701894, new String[]{"首页", "秒杀", "超市", "家电"},
                        "多快好省"),
                new QuickSite("ctrip", "携程", "ctrip.com",
                        "https://www.ctrip.com/", false,
                        "携", -13860936, new String[]{"酒店", "机票", "火车票", "门票"},
                        "说走就走的旅行"),
                new QuickSite("map", "地图", "map.baidu.com",
                        "https://map.baidu.com/", false,
                        "图", -12677538, new String[]{"周边", "路线", "公交", "打车"},
                        "出行导航"),
        };
    }

    /**
     * 从预设引擎查找; 不存在时兜底为百度。
     */
    public static Engine findEngine(String key) {
        // A null key also misses, because LinkedHashMap accepts null lookups. Null and unknown
        // keys therefore both get the fallback entry, which the static block always registers.
        Engine engine = engines.get(key);
        if (engine == null) {
            return engines.get("baidu");
        }
        return engine;
    }

    /**
     * 按注册顺序返回所有搜索引擎。
     */
    public static List<Engine> listEngines() {
        // Returns a fresh list, so callers may reorder or trim it without touching the registry;
        // the Engine objects themselves are shared.
        return new ArrayList<>(engines.values());
    }

    // -----------------------------------------------------------------
    // URL 处理
    // -----------------------------------------------------------------

    /**
     * 把用户手输的"baidu.com"这样字样补全为带协议的 URL; 没有 http(s):// 时补 https://。
     */
    public static String normalizeUrl(String input) {
        String s = input == null ? "" : input.trim();
        if (!s.matches("(?i)^https?://.*")) s = "https://" + s;
        return s;
    }

    /**
     * "像不像 URL"的判断, 用户输入中文关键词时返回 false。
     */
    public static boolean isValidUrl(String input) {
        if (input == null) return false;
        String trimmed = input.trim();
        // Past this point, \w in the pattern matches only ASCII letters, digits and underscore, so
        // a Chinese keyword fails; a single word without a dot, such as "localhost", also returns
        // false.
        if (trimmed.isEmpty()) return false;
        // 可选协议 + 至少含一个点的域名 + 可选路径, 且不含空白
        return trimmed.matches("(?i)^(https?://)?[\\w-]+(\\.[\\w-]+)+(/\\S*)?$")
                && !trimmed.matches(".*\\s.*");
    }

    /**
     * 从完整 URL 里截出 host (去掉协议、路径和查询串)。
     */
    public static String extractHost(String url) {
        if (url == null) return "";
        String clean = url.replaceFirst("^https?://", "");
        int slash = clean.indexOf('/');
        if (slash >= 0) clean = clean.substring(0, slash);
        // A query with no path before it, as in "a.cn?x=1", is cut here to "a.cn"; a port such as
        // ":8080" or a "#" fragment stays in the host.
        int q = clean.indexOf('?');
        if (q >= 0) clean = clean.substring(0, q);
        return clean;
    }

    /**
     * 依次匹配"快捷站点", "搜索引擎", 以及网易的简单规则。
     * 都不命中时 hash 落入调色板, 保证相同域名每次启动得到的角标色都一样。
     */
    public static SiteBadge resolveBadge(String input) {
        String host = extractHost(input);

        // 1) 注册过的快捷站点
        QuickSite best = null;
        for (QuickSite qs : quickSites) {
            // Plain suffix test: "news.163.com" matches "163.com", as does any host that merely
            // ends in the same characters. The longest match wins, so "map.baidu.com" beats "baidu.com".
            if (host.endsWith(qs.domain) && (best == null || qs.domain.length() > best.domain.length())) {
                best = qs;
            }
        }
        // Quick sites take priority, so a host that matches both a quick site and an engine gets
        // the quick site's name, glyph and color.
        if (best != null) {
            return new SiteBadge(best.name, best.glyph, best.color);
        }
        // 2) 搜索引擎
        for (Engine e : engines.values()) {
            // Unlike the suffix test above, engines need an exact host match, so a subdomain of an
            // engine host falls through.
            if (host.equals(e.host)) {
                return new SiteBadge(e.name, e.glyph, e.color);
            }
        }
        // 3) 简单规则
        if (host.contains("163")) return new SiteBadge("网易", "易", -4177077);
        // 4) fallback: 首字母 + 哈希调色板
        String display = host.replaceFirst("^(www|m)\\.", "");
        if (display.isEmpty()) display = host;
        // Example: "m.example.org" displays as "example.org" with glyph "E"; an empty display gets
        // an empty glyph.
        String glyph = display.isEmpty() ? "" : display.substring(0, 1).toUpperCase();
        // fnvHash can be negative after overflow, and floorMod, unlike %, keeps the index within
        // 0..colors.length-1 for negatives; the same display string always picks the same palette
        // slot.
        int color = colors[Math.floorMod(fnvHash(display), colors.length)];
        return new SiteBadge(display, glyph, color);
    }

    /**
     * Immutable result of resolveBadge: a display name, a glyph of one character or none, and an
     * int color taken from a QuickSite, an Engine, the fixed rule or colors.
     */
    public static class SiteBadge {
        public final String name;
        public final String glyph;
        public final int color;

        public SiteBadge(String name, String glyph, int color) {
            this.name = name;
            this.glyph = glyph;
            this.color = color;
        }
    }

    /**
     * Folds each UTF-16 char, not each byte, into the FNV-1a offset basis, XOR first and then
     * multiply by the FNV prime. Int multiplication wraps modulo 2^32, as FNV-1a expects, so
     * non-ASCII text hashes differently from byte-wise FNV-1a. Null input throws
     * NullPointerException.
     */
    public static int fnvHash(String s) {
        int h = 0x811C9DC5;
        for (int i = 0; i < s.length(); i++) {
            h ^= s.charAt(i);
            h *= 0x01000193;
        }
        return h;
    }

    // -----------------------------------------------------------------
    // 文本/日期
    // -----------------------------------------------------------------

    public static final String[] weekdays = new String[]{"周日","周一","周二","周三","周四","周五","周六"};

    /** 今天的日期文案。例: "7月28日 · 周二" */
    public static String getTodayLabel() {
        Calendar cal = Calendar.getInstance();
        int m = cal.get(Calendar.MONTH) + 1;
        int d = cal.get(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives an index 0..6
        // into weekdays, which starts with Sunday; MONTH is zero-based, hence the +1 above.
        int dow = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return m + "月" + d + "日 · " + weekdays[dow];
    }

    /** 相对日期文案: 今天/昨天/7月31日。 */
    public static String formatRelativeDate(long timestampMs) {
        Calendar today = Calendar.getInstance();
        // Zeroing the time fields gives local midnight of the current day in the default zone.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long todayStart = today.getTimeInMillis();
        // Any timestamp at or after midnight, including a future one, counts as today.
        if (timestampMs >= todayStart) return "今天";
        // The 24 hours before midnight count as yesterday; older times fall through to month and
        // day with no year. Example: at 10:00 on the 5th, 23:00 on the 4th is 昨天, and 23:00 on the
        // 3rd shows its date.
        if (timestampMs >= todayStart - 24L * 3600 * 1000) return "昨天";
        Calendar d = Calendar.getInstance();
        d.setTimeInMillis(timestampMs);
        return (d.get(Calendar.MONTH) + 1) + "月" + d.get(Calendar.DAY_OF_MONTH) + "日";
    }

    /** "HH:mm" 格式的时间。 */
    public static String formatTime(long timestampMs) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestampMs);
        // Locale.US keeps ASCII digits whatever the device locale; the hour is 0-23 in the default
        // zone.
        return String.format(Locale.US, "%02d:%02d",
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    /** 以 MB 为输入的"2.31 GB / 18 KB" 字样。 */
    public static String formatSize(double mb) {
        // Example: 2365 MB gives "2.31 GB", 512 MB gives "512.0 MB", 0.5 MB rounds to "512 KB",
        // and zero gives "0 KB".
        if (mb >= 1024) return String.format(Locale.US, "%.2f GB", mb / 1024);
        if (mb >= 1)    return String.format(Locale.US, "%.1f MB", mb);
        return Math.round(mb * 1024) + " KB";
    }

    /** 按当前时段返回问候语。 */
    public static String getGreeting() {
        int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hour ranges: 0-4, 5-8, 9-11, 12-13 and 14-17, with 18-23 falling through to the last
        // string.
        if (h < 5)  return "夜深了";
        if (h < 9)  return "早安";
        if (h < 12) return "上午好";
        if (h < 14) return "午安";
        if (h < 18) return "下午好";
        return "晚上好";
    }
}
