/*
 * Describes a fixed catalogue of device and app data items, each with a display label, a stated
 * purpose and a collection moment, and reads current values for some of them. filterByCategory
 * selects catalogue entries by their category string in declared order. readValue maps an entry's
 * key to a live value from Settings, Build, resources or the package. Keys without a case in
 * readValue give an empty string, so such entries can be listed while no value is read for them.
 */
package app.session;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.zennorex.sixiangwuhenbrower.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备信息采集项（OAID、MAC、Android ID、SIM 卡等）及其当前取值。
 */
public abstract class DeviceInfo {

    /**
     * Immutable description of one item: key is what readValue switches on, category is what
     * filterByCategory compares, and the other strings are display text.
     */
    public static final class DeviceField {
        public final String key;
        public final String category;
        public final String label;
        public final String purpose;
        public final String timing;

        public DeviceField(String key, String category, String label, String purpose, String timing) {
            this.key = key;
            this.category = category;
            this.label = label;
            this.purpose = purpose;
            this.timing = timing;
        }
    }

    /**
     * The order here is the order filterByCategory returns; the categories in use are device and
     * app.
     */
    public static final DeviceField[] items = new DeviceField[]{
            new DeviceField("oaid", "device", "OAID",
                    "识别设备，用于统计分析与反作弊，保障服务安全", "应用启动时"),
            new DeviceField("mac", "device", "MAC地址",
                    "检测网络连接安全", "检测网络环境时"),
            new DeviceField("androidId", "device", "Android_ID",
                    "识别设备，保障应用运行安全", "应用启动时"),
            new DeviceField("sim", "device", "SIM卡信息",
                    "识别网络运营商，优化网页加载", "检测网络环境时"),
            new DeviceField("os", "device", "设备操作系统",
                    "适配系统功能，保障应用正常运行", "应用启动时"),
            new DeviceField("osVersion", "device", "系统版本信息",
                    "系统兼容性适配及问题排查", "应用启动时、提交反馈与投诉时"),
            new DeviceField("deviceName", "device", "设备名称",
                    "区分设备，便于定位问题", "上报崩溃日志时"),
            new DeviceField("model", "device", "设备型号",
                    "适配机型与屏幕，排查兼容问题", "应用启动时、提交反馈与投诉时"),

            new DeviceField("appName", "app", "APP名称",
                    "识别应用，便于问题排查", "应用启动时、提交反馈与投诉时"),
            new DeviceField("appVersion", "app", "APP版本",
                    "版本兼容判断及问题排查", "应用启动时、提交反馈与投诉时"),
            new DeviceField("pkg", "app", "包名",
                    "校验应用完整性，防止被篡改", "应用启动时"),
    };

    /**
     * Returns a new list on every call; an unknown or null category yields an empty list, because
     * equals is called on each entry's own non-null category.
     */
    public static List<DeviceField> filterByCategory(String category) {
        List<DeviceField> out = new ArrayList<>();
        for (DeviceField field : items) {
            if (field.category.equals(category)) {
                out.add(field);
            }
        }
        return out;
    }

    /**
     * The keys oaid, mac, sim and deviceName have no case and fall to the default empty string.
     */
    public static String readValue(Context context, DeviceField field) {
        switch (field.key) {
            case "androidId": {
                String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                // Normalises a null Android ID to an empty string.
                return TextUtils.isEmpty(androidId) ? "" : androidId;
            }
            case "os":
                return "Android";
            case "osVersion":
                // Example: release 13 on API level 33 gives Android 13（API 33）.
                return "Android " + Build.VERSION.RELEASE + "（API " + Build.VERSION.SDK_INT + "）";
            case "model": {
                String model = Build.MODEL;
                return TextUtils.isEmpty(model) ? "" : model;
            }
            case "appName":
                return context.getString(R.string.app_name);
            case "appVersion":
                // A fixed string, not read from the package manager.
                return "H5.0";
            case "pkg":
                return context.getPackageName();
            default:
                return "";
        }
    }
}
