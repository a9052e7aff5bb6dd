// Plain stand-in for an ad SDK, which is not rebuilt.
package com.fenvabex.changsjads;

import android.content.Context;

import com.fenvabex.utils.LogUtils;

public class ChanSJAds {
    public static void init(Context context, boolean flag) {
        LogUtils.D("ChanSJAds initialised: " + flag);
    }
}
