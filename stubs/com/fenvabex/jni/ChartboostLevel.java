// Replacement of the maker's JNI bridge.
package com.fenvabex.jni;

public enum ChartboostLevel {
    LEVEL_PICTURE, LEVEL_LOADING_IN_GAME, LEVEL_LOADING_OUT_GAME
}
