package com.pelvalix.common.crash;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * Records an uncaught exception in the log under the package name, then hands it on to the handler
 * that was the default when this one was created.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final String tag;
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(String packageName) {
        this.tag = packageName;
        // Read once here, so a default handler set later is not the one this hands on to.
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
        Log.e(tag, "Crash in thread " + thread.getName(), throwable);
        // With no earlier handler, logging the exception is all that happens.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
