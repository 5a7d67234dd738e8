package com.jalrezo.masterapp;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.jalrezo.distillerymeister";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "distillerymeister";
    public static final int VERSION_CODE = 73;
    public static final String VERSION_NAME = "2.3.1";
    public static final int DebugMenuCounter = 10;
    public static final boolean SmartrefEnabled = true;
}
