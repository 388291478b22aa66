/*
 * Gathers device and environment signals (cached ids, SIM state, HTTP proxy, root, emulator,
 * developer options, VPN, screen sleep timeout, charging) and answers channel-name checks. Most
 * checks hand off to the oututils helpers. The id getters cache their first non-empty answer in
 * SPUtils under "m_android_id" and "se_did", so later calls return the stored value. Charging
 * state comes from the static batteryReceiver, so isCharging can only return true between
 * registerBatteryChangeListener and unRegisterBatteryChangeListener.
 */
package com.brivatec.gremorelib.fk.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.reyun.solar.engine.SolarEngineManager;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.brivatec.gremorelib.oututils.AppUtils;
import com.brivatec.gremorelib.oututils.DeviceUtils;
import com.brivatec.gremorelib.oututils.NetworkUtils;
import com.brivatec.gremorelib.oututils.PhoneUtils;
import com.brivatec.gremorelib.oututils.SPUtils;
import com.brivatec.gremorelib.oututils.ScreenUtils;
import com.brivatec.gremorelib.oututils.Utils;

import lock.IdCipher;

import helper.LogUtils;

import receiver.BatteryChangeReceiver;

public class ReasonUtils {

    /**
     * Shared by all callers; null means no receiver is registered. Only the register and
     * unregister methods change it, which keeps at most one receiver live at a time.
     */
    public static BatteryChangeReceiver batteryReceiver;

    public static String getAndroidId() {
        // A stored non-empty value wins, so the system value is read once and later changes to it
        // are not seen. An empty fetched value is still stored, and the next call fetches again.
        String androidId = SPUtils.getInstance().getString("m_android_id");
        if (!TextUtils.isEmpty(androidId)) return androidId;
        String fetchedId = DeviceUtils.getAndroidID();
        SPUtils.getInstance().put("m_android_id", fetchedId);
        return fetchedId;
    }

    /**
     * 无sim卡
     *
     * @return
     */
    public static boolean isNoSim() {
        TelephonyManager manager = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        // UNKNOWN counts as no SIM as well as ABSENT, so a SIM that is still loading is reported
        // as missing. Utils.getApp() must already be set up before this is called.
        return manager.getSimState() == TelephonyManager.SIM_STATE_UNKNOWN || manager.getSimState() == TelephonyManager.SIM_STATE_ABSENT;
    }

    /**
     * 无线代理
     *
     * @return
     */
    public static boolean isWifiProxy() {
        final String proxyAddress = System.getProperty("http.proxyHost");
        final String portStr = System.getProperty("http.proxyPort");
        // A proxy is reported only when both the host and a non-zero port are set. For example, a
        // host with no "http.proxyPort" property gives port 0 and the result is false.
        int proxyPort = !TextUtils.isEmpty(portStr) ? Integer.parseInt(portStr) : 0;
        return !TextUtils.isEmpty(proxyAddress) && proxyPort != 0;
    }

    /**
     * 是否是root设备
     *
     * @return
     */
    public static boolean isRootDevice() {
        return DeviceUtils.isDeviceRooted();
    }

    /**
     * 是否是模拟器
     *
     * @return
     */
    public static boolean isEmulator() {
        return DeviceUtils.isEmulator();
    }

    /**
     * 开发者选项模式
     *
     * @return
     */
    public static boolean isDevelopSet() {
        // Either ADB being on or the developer-settings switch being on is enough to return true.
        return DeviceUtils.isAdbEnabled() || DeviceUtils.isDevelopmentSettingsEnabled();
    }

    /**
     * 是否是VPN
     *
     * @return
     */
    public static boolean isVpn() {
        return NetworkUtils.isVpnNet();
    }

    /**
     * 设备息屏时长>=10h
     *
     * @return
     */
    public static boolean isAlwaysScreenOn() {
        // The limit 10 * 60 * 60 * 1000 is 36,000,000, which is ten hours in milliseconds.
        // getSleepDuration is therefore compared in milliseconds.
        return ScreenUtils.getSleepDuration() >= 10 * 60 * 60 * 1000;
    }

    public static String getImei() {
        // Without READ_PHONE_STATE this returns "" and never calls PhoneUtils, so callers must
        // treat "" as unavailable.
        if (ContextCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        return PhoneUtils.getIMEI();
    }

    /**
     * 获取设备唯一id
     *
     * @return
     */
    public static String getUUId() {
        return DeviceUtils.getUniqueDeviceId("uuid");
    }

    public static String getSeDid() {
        // Only a non-empty SolarEngineManager answer is persisted. An empty answer is retried on
        // the next call and is returned as "" in the meantime. The value is logged on every call.
        String seDid = SPUtils.getInstance().getString("se_did", "");
        if (TextUtils.isEmpty(seDid)) {
            String distinctId = SolarEngineManager.getInstance().getDistinctId();
            if (!TextUtils.isEmpty(distinctId)) {
                SPUtils.getInstance().put("se_did", distinctId);
                seDid = distinctId;
            }
        }
        LogUtils.log("devlog33", "origin:" + seDid);
        return seDid;
    }

    public static String getLastSaveDid() {
        // Reads the store only and never asks SolarEngineManager, so it returns nothing useful
        // until getSeDid has saved an id once.
        return SPUtils.getInstance().getString("se_did");
    }

    public static String getDid() {
        // Same cached lookup as getSeDid, including its side effect of persisting a newly fetched
        // id.
        return getSeDid();
    }

    /**
     * The result is the app package name followed by IdCipher.encrypt(seDid, key). It is "" when
     * no id is known, never the bare package name.
     */
    public static String getDid(String key) {
        // Goes through getSeDid, so this call may fetch and persist the id, unlike
        // getLastSaveDid(key), which only reads the store.
        String seDid = getSeDid();
        if (TextUtils.isEmpty(seDid)) {
            return "";
        }
        return AppUtils.getAppPackageName() + IdCipher.encrypt(seDid, key);
    }

    public static String getLastSaveDid(String key) {
        // Builds the same package-name-plus-cipher string as getDid(key), but only from an already
        // saved id.
        String seDid = SPUtils.getInstance().getString("se_did");
        if (TextUtils.isEmpty(seDid)) {
            return "";
        }
        return AppUtils.getAppPackageName() + IdCipher.encrypt(seDid, key);
    }

    /**
     * 注册电量变化监听
     *
     * @param context
     */
    public static void registerBatteryChangeListener(Context context) {
        // The null check makes repeated calls a no-op. Android unregisters per context, so the
        // same context should be passed to unRegisterBatteryChangeListener.
        if (batteryReceiver == null) {
            batteryReceiver = new BatteryChangeReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current
            // battery state right after registering.
            context.registerReceiver(batteryReceiver, intentFilter);
        }
    }

    /**
     * 取消电量变化监听
     *
     * @param context
     */
    public static void unRegisterBatteryChangeListener(Context context) {
        if (batteryReceiver != null) {
            context.unregisterReceiver(batteryReceiver);
            // Clearing the field lets a later register create a fresh receiver and makes
            // isCharging return false until then.
            batteryReceiver = null;
        }
    }

    /**
     * 是否正在充电
     */
    public static boolean isCharging() {
        // Returns false whenever no receiver is registered, whatever the real power state is.
        return batteryReceiver != null && batteryReceiver.isCharging();
    }

    /**
     * 是否为gremore渠道
     *
     * @return
     */
    public static boolean isGMore() {
        // The channel is lowercased before the exact match, so "GreMore" matches too. getChannel
        // must not return null here, because toLowerCase is called on it directly.
        return StepProcessor.getChannel().toLowerCase().equals("gremore");
    }

    /**
     * 是否为juliang渠道
     *
     * @return
     */
    public static boolean isJuliang() {
        return StepProcessor.getChannel().toLowerCase().equals("juliang");
    }

    /**
     * 是否是xiaomi渠道
     *
     * @return
     */
    public static boolean isXiaoMi() {
        return StepProcessor.getChannel().toLowerCase().equals("xiaomi");
    }

    /**
     *
     * 是否是huawei
     * @return
     */
    public static boolean isHuaWei(){
        // Matches only the exact string "huawei". The "honor" channel is checked separately by
        // isHonor and does not match here.
        return StepProcessor.getChannel().toLowerCase().equals("huawei");
    }


    /**
     *
     * 是否是vivo
     * @return
     */
    public static boolean isVivo(){
        return StepProcessor.getChannel().toLowerCase().equals("vivo");
    }

    /**
     *
     * 是否是Oppo
     * @return
     */
    public static boolean isOppo(){
        return StepProcessor.getChannel().toLowerCase().equals("oppo");
    }


    /**
     *
     * 是否是honor
     * @return
     */
    public static boolean isHonor(){
        return StepProcessor.getChannel().toLowerCase().equals("honor");
    }



    /**
     * 是否是baidu
     * @return
     */
    public static boolean isBaidu(){
        return StepProcessor.getChannel().toLowerCase().equals("baidu");
    }

}
