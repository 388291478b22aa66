/*
 * signParams calls baseParams and then sign, which sorts the map through a TreeMap, joins the
 * entries and passes the text to md5. nullToEmpty keeps null app info out of the signed text, and
 * the shared JSON media type tags bodies made by buildBody.
 */
package remote;

import com.google.gson.Gson;
import com.brivatec.gremorelib.fk.bean.ReportDeviceBean;
import com.brivatec.gremorelib.oututils.AppUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds the parts of a risk server request: the base query params (pkg, ver, ts), the signed
 * params (base params plus sign) and the JSON body of a ReportDeviceBean.
 * <p>
 * sign = lowercase hex MD5 of "k1=v1&k2=v2...&key=SECRET", the params sorted by name, sign itself
 * left out, values as they are (not URL-encoded).
 */
public class ReportParams {
    /** Key shared with the server; it signs the params and encrypts the device id. */
    public static String secretKey = "gremore_fk_secret";

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public static String getSecretKey() {
        return secretKey;
    }

    /**
     * Client time of a report, in milliseconds.
     */
    public static long getCreateTime() {
        // Wall-clock time, so it moves if the device clock is changed.
        return System.currentTimeMillis();
    }

    /**
     * A new mutable map: pkg (package name), ver (version name), ts (milliseconds).
     */
    public static Map<String, String> baseParams() {
        // A HashMap is enough, because sign sorts the entries itself.
        Map<String, String> params = new HashMap<>();
        params.put("pkg", nullToEmpty(AppUtils.getAppPackageName()));
        params.put("ver", nullToEmpty(AppUtils.getAppVersionName()));
        // Milliseconds change between calls, so two calls rarely give the same sign.
        params.put("ts", String.valueOf(System.currentTimeMillis()));
        return params;
    }

    public static Map<String, String> signParams(String key) {
        Map<String, String> params = baseParams();
        // Computed before sign is put in; sign skips a sign key anyway, so re-signing a signed map
        // gives the same value.
        params.put("sign", sign(params, key));
        return params;
    }

    public static String sign(Map<String, String> params, String key) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts keys in String order, so {ver=1, pkg=a, ts=5} with key K becomes
        // pkg=a&ts=5&ver=1&key=K; a null key in params throws NullPointerException here.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if ("sign".equals(entry.getKey())) {
                continue;
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        sb.append("key=").append(key);
        return md5(sb.toString());
    }

    public static RequestBody buildBody(ReportDeviceBean bean) {
        return RequestBody.create(new Gson().toJson(bean), JSON);
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff gives two lowercase digits per byte (byte -1 becomes ff), so
                // the result is always 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to support MD5, so this is not expected to be
            // thrown.
            throw new IllegalStateException(e);
        }
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
