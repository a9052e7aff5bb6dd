// Plain stand-in for an ad SDK, which is not rebuilt.
package com.fenvabex.fm.ads.mg;

import com.fenvabex.utils.LogUtils;

public class AdManager {
    public static void init() {
        LogUtils.D("AdManager initialised");
    }
}
