package com.pelvalix.common;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.pelvalix.common";
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
}
