// Replacement of the maker's utils library.
package com.fenvabex.utils;

import android.util.Log;

public class LogUtils {
    public static void D(String msg) {
        Log.d("fenvabex", msg);
    }
}
