/*
 * Android activity that creates one WJUtilsOPPO, starts it in onCreate with itself as the
 * WJUtilsInterface, and forwards every later lifecycle callback to it.
 */
package com.fenvabex.libgametest;

import android.app.Activity;
import android.os.Bundle;

import com.fenvabex.liboppoapp.WJUtilsOPPO;

import wj.utils.WJUtilsInterface;

// The launcher: starts WJUtilsOPPO and hands it the activity's lifecycle.
public class MainActivity extends Activity implements WJUtilsInterface {

    /**
     * Package-private, so MainActivityTest reads store and platform names straight from it.
     */
    final WJUtilsOPPO wjUtils = new WJUtilsOPPO();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the activity as its own WJUtilsInterface; getActivity below is how the helper
        // reaches the activity.
        wjUtils.start(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        wjUtils.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        wjUtils.onResume();
    }

    @Override
    protected void onPause() {
        // Start and resume forward after super, while pause, stop and destroy forward before it,
        // so the helper's teardown runs in the reverse order of its setup.
        wjUtils.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        wjUtils.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        wjUtils.onDestroy();
        super.onDestroy();
    }
}
