// Plain stand-in for an ad SDK's executor, which is not rebuilt: shows nothing, logs what it would do.
package com.fenvabex.changsjads;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.fenvabex.utils.LogUtils;

/**
 * Loaded state is one flag: onCreate sets it for interstitial and rewarded until onDestroy;
 * getBannerWH gives width and 50 dp in pixels, e.g. "1080,150" at density 3.
 */
public class ChuanSJADSExecutor {

    private final Activity activity;
    private boolean loaded, bannerShown;
    private String params;

    public ChuanSJADSExecutor(Activity activity) {
        this.activity = activity;
    }

    private static String flag(boolean b) {
        return b ? "1" : "0";
    }

    public void onCreate() {
        loaded = true;
    }

    public void onDestroy() {
        loaded = false;
        LogUtils.D("onDestroy");
    }

    public void onStart() {
        LogUtils.D("onStart");
    }

    public void onStop() {
        LogUtils.D("onStop");
    }

    public void onPause() {
        LogUtils.D("onPause");
    }

    public void onResume() {
        LogUtils.D("onResume");
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void showBanner() {
        bannerShown = true;
        LogUtils.D("showBanner " + params);
    }

    public void hideBanner() {
        bannerShown = false;
    }

    public void showInter() {
        LogUtils.D(loaded ? "showInter" : "showInter: none loaded");
    }

    public void showRewarded() {
        LogUtils.D(loaded ? "showRewarded" : "showRewarded: none loaded");
    }

    public String rewardedIsLoaded() {
        return flag(loaded);
    }

    public String interstitialIsLoaded() {
        return flag(loaded);
    }

    public String bannerIsShown() {
        return flag(bannerShown);
    }

    public String getBannerWH() {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return dm.widthPixels + "," + Math.round(50 * dm.density);
    }
}
