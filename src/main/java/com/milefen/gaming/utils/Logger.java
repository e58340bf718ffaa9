package com.milefen.gaming.utils;

import android.util.Log;

/**
 * Tagged logging. Debug and info lines are written only once logging is enabled (the heartbeat's
 * log switch); warnings, errors and stack traces always are.
 */
public class Logger {
    private static boolean loggable = false;
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static void setLoggable(boolean flag) {
        loggable = flag;
    }

    public boolean isLoggable() {
        return loggable;
    }

    public static void debugModeLog(String message) {
        if (loggable) {
            Log.d("YL", message);
        }
    }

    public void debugLog(String message, Object... args) {
        if (loggable) {
            Log.d(tag, args.length > 0 ? String.format(message, args) : message);
        }
    }

    public void infoLog(String message) {
        if (loggable) {
            Log.i(tag, message);
        }
    }

    public void warnLog(String message) {
        Log.w(tag, String.valueOf(message));
    }

    public void errorLog(String message) {
        Log.e(tag, String.valueOf(message));
    }

    public void printStackTrace(Throwable throwable) {
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }
}
