// Stand-in for the Taboola SDK's SDK-details helper (not served by any registry): the app's package info
// and version, and the SDK-details JSON sent with device reports.
package com.taboola.android.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public final class TBLSdkDetailsHelper {
    private TBLSdkDetailsHelper() {
    }

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAppVersion(Context context) {
        PackageInfo info = context == null ? null : getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static JSONObject createSdkDetailsJSON(Context context, String publisherName, String sdkType,
                                                  boolean sendDeviceDetails, Map<String, String> extra) {
        JSONObject json = new JSONObject();
        try {
            json.put("sdkType", sdkType);
            if (publisherName != null) {
                json.put("publisher", publisherName);
            }
            if (context != null) {
                json.put("appPackage", context.getPackageName());
                json.put("appVersion", getAppVersion(context));
            }
            json.put("osVersion", Build.VERSION.RELEASE);
            if (sendDeviceDetails) {
                json.put("deviceModel", Build.MODEL);
                json.put("deviceManufacturer", Build.MANUFACTURER);
            }
            if (extra != null) {
                for (Map.Entry<String, String> entry : extra.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (JSONException ignored) {
            // only puts of strings; nothing can fail
        }
        return json;
    }
}
