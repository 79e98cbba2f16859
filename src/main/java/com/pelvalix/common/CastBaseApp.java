/*
 * Exposes the running Application as a static Context, for code that has no Context of its own.
 */
package com.pelvalix.common;

import android.app.Application;
import android.content.Context;

public class CastBaseApp extends Application {

    public static CastBaseApp instance = null;

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this line runs, getContext returns null.
        instance = this;
    }
}
