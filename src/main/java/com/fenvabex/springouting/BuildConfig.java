package com.fenvabex.springouting;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
