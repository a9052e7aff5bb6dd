// Replacement of the maker's utils library.
package com.fenvabex.utils;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/**
 * Both reads go through the context AppInfoUtils.init stores.
 */
public class DeviceUtils {

    public static boolean isNetworkConnected() {
        NetworkInfo info = AppInfoUtils.context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getDeviceIdV2() {
        return Settings.Secure.getString(AppInfoUtils.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
