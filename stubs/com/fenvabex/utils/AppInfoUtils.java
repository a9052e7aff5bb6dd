// Replacement of the maker's utils library; holds the context that BaseApplication hands it.
package com.fenvabex.utils;

import android.content.Context;

public class AppInfoUtils {

    static Context context;

    public static void init(Context context) {
        AppInfoUtils.context = context;
    }

    public static String getAppName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
