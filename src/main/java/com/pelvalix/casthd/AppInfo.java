/*
 * Compile-time build constants for this app: application ID, build type, debug flag, and version
 * code and name.
 */
package com.pelvalix.casthd;

public final class AppInfo {


    public static final String APPLICATION_ID = "com.ghit.ylkku";

    public static final String BUILD_TYPE = "release";


    public static final boolean DEBUG = false;


    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0.0";
}
