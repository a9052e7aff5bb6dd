/*
 * Sets up the main process: after the base setup it adds the two location permissions, then
 * initializes the ad manager and the ad SDK wrapper.
 */
package com.fenvabex.liboppoapp;

import android.Manifest;

import com.fenvabex.changsjads.ChanSJAds;
import com.fenvabex.fm.ads.mg.AdManager;

import wj.utils.BaseApplication;

public class MyApplication extends BaseApplication {

    @Override
    public void onCreateOnlyInMainProcess() {
        super.onCreateOnlyInMainProcess();
        addBasicPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        AdManager.init();

        ChanSJAds.init(this, true);
    }
}
