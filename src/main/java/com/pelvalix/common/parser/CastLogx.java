/*
 * Static logging front end that keeps one shared LogAdapter in printer, created on first use as a
 * DefaultLogPrinter when none was configured. The setters forward settings to the adapter's file
 * logger or to the adapter itself. Every log method reaches the adapter only when isEnabled allows
 * it, holding the class lock meanwhile. Config is a chainable settings holder with a tag, a print
 * type and a formatter list.
 */
package com.pelvalix.common.parser;

import android.text.TextUtils;

import java.util.LinkedList;

public class CastLogx {

    public enum PRINT {
        NONE,
        SYSTEM,
        MBLOG,
        MBLOG_NOMETHOD
    }

    public static LogAdapter printer;

    public static final String TAG = "MBLog";

    public static void setLogTag(String tag) {
        getPrinter().getFileLogger().setTag(tag);
    }

    public static void setPrintType(PRINT printType) {
        getPrinter().getFileLogger().setPrintType(printType);
    }

    public static void setFormatters(TextFormatter... formatters) {
        getPrinter().getFileLogger().setFormatters(formatters);
    }

    public static void setTag(String tag) {
        getPrinter().setTag(tag);
    }

    /**
     * A non-null adapter replaces the current one. A null one keeps the current printer or, if
     * there is none, installs a DefaultLogPrinter. The adapter's console logger is returned for
     * chained setup.
     */
    public static Config configure(LogAdapter logAdapter) {
        if (logAdapter != null) {
            printer = logAdapter;
            return printer.getConsoleLogger();
        } else if (printer == null) {
            logAdapter = new DefaultLogPrinter();
        } else {
            logAdapter = printer;
        }
        printer = logAdapter;
        return printer.getConsoleLogger();
    }

    /**
     * Configures a default printer on the first call, so the setters above work without configure
     * being called first.
     */
    public static LogAdapter getPrinter() {
        if (printer != null) {
            return printer;
        } else {
            configure(new DefaultLogPrinter());
        }
        return printer;
    }

    private static boolean isEnabled() {
        return false;
    }

    public synchronized static void logVerbose(Object... msg) {
        if (isEnabled()) getPrinter().info(msg);
    }

    public synchronized static void logThrowable(Throwable tr, Object... msg) {
        if (isEnabled()) getPrinter().logThrowable(tr, msg);
    }

    public synchronized static void logDebug(Object... msg) {
        if (isEnabled()) getPrinter().error(msg);
    }

    public synchronized static void logInfo(Object... msg) {
        if (isEnabled()) getPrinter().debug(msg);
    }

    public synchronized static void logWarn(Object... msg) {
        if (isEnabled()) getPrinter().warn(msg);
    }

    public synchronized static void logError(Object... msg) {
        if (isEnabled()) getPrinter().wtf(msg);
    }

    public synchronized static void log(Object... msg) {
        if (isEnabled()) getPrinter().verbose(msg);
    }

    public static class Config {
        public String tag;
        public PRINT printType = PRINT.MBLOG;
        public LinkedList<TextFormatter> formatters;

        /**
         * A null or empty tag falls back to "MBLog", the same value as TAG.
         */
        public Config setTag(String tag) {
            this.tag = tag;
            if (TextUtils.isEmpty(this.tag)) {
                this.tag = "MBLog";
            }
            return this;
        }

        public Config setPrintType(PRINT type) {
            printType = type;
            return this;
        }

        /**
         * Replaces rather than appends: the list is cleared first, so a null argument leaves it
         * empty, and the formatters keep their given order.
         */
        public Config setFormatters(TextFormatter... formatters) {
            if (this.formatters == null) {
                this.formatters = new LinkedList<>();
            }
            this.formatters.clear();
            if (formatters == null) return this;
            for (TextFormatter formatter : formatters) {
                this.formatters.add(formatter);
            }
            return this;
        }
    }
}
