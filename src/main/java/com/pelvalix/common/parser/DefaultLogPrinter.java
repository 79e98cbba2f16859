/*
 * Each logging method maps to one Android priority and forwards to print. print drops everything
 * when printType is NONE; otherwise it joins the formatted values and any stack trace into one
 * string and writes it. The shared config is the only state, and setTag changes the tag for later
 * calls through either getter.
 */
package com.pelvalix.common.parser;

import android.util.Log;

/**
 * Prints to logcat (or System.out for PRINT.SYSTEM) under the config's tag; each value goes through
 * the first formatter that accepts it, else through ObjectStringifier. The console and file loggers
 * share the one config, as nothing here writes files.
 */
public class DefaultLogPrinter implements LogAdapter {

    /**
     * Starts with CastLogx.TAG as its tag; print type and formatters stay at Config's defaults
     * until a caller changes them through a getter.
     */
    private final CastLogx.Config config = new CastLogx.Config().setTag(CastLogx.TAG);

    @Override
    public CastLogx.Config getConsoleLogger() {
        return config;
    }

    @Override
    public CastLogx.Config getFileLogger() {
        return config;
    }

    @Override
    public void setTag(String tag) {
        config.setTag(tag);
    }

    @Override
    public void debug(Object... message) {
        print(Log.DEBUG, null, message);
    }

    @Override
    public void info(Object... message) {
        print(Log.INFO, null, message);
    }

    @Override
    public void warn(Object... message) {
        print(Log.WARN, null, message);
    }

    @Override
    public void error(Object... message) {
        print(Log.ERROR, null, message);
    }

    @Override
    public void verbose(Object... message) {
        print(Log.VERBOSE, null, message);
    }

    @Override
    public void wtf(Object... message) {
        print(Log.ASSERT, null, message);
    }

    @Override
    public void logThrowable(Throwable throwable, Object... message) {
        // Logged at ERROR like error, with the stack trace appended after a newline.
        print(Log.ERROR, throwable, message);
    }

    private void print(int priority, Throwable throwable, Object... message) {
        if (config.printType == CastLogx.PRINT.NONE) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (Object item : message) {
            // Values are joined by single spaces with none in front: items formatting to x, y and
            // z give "x y z"; an empty first text means the next item gets no space.
            text.append(text.length() > 0 ? " " : "").append(format(item));
        }
        if (throwable != null) {
            text.append('\n').append(Log.getStackTraceString(throwable));
        }
        if (config.printType == CastLogx.PRINT.SYSTEM) {
            // The priority is not written on this path, so all levels look the same on System.out.
            System.out.println(config.tag + ": " + text);
        } else {
            Log.println(priority, config.tag, text.toString());
        }
    }

    private String format(Object item) {
        if (config.formatters != null) {
            for (TextFormatter formatter : config.formatters) {
                // A formatter returning null declines the item and the next one is tried; the
                // first non-null text wins, even an empty one.
                String text = formatter.format(item);
                if (text != null) {
                    return text;
                }
            }
        }
        return ObjectStringifier.stringify(item);
    }
}
