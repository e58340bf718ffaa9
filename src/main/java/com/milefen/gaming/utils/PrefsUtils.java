/*
 * Reads and writes single string values in private SharedPreferences files whose names the caller
 * gives.
 */
package com.milefen.gaming.utils;

import android.content.Context;

public class PrefsUtils {

    public static String getString(Context context, String file, String key) {
        // A key that was never stored gives null.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * Returns whether the value was written.
     */
    public static boolean putString(Context context, String file, String key, String value) {
        // commit writes synchronously on the calling thread, which is how the result can be
        // returned.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
