/*
 * Typed readers of the remote config. Each looks the name up in the heartbeat's response data map
 * and hands back the value only when it has the expected Java type.
 */
package com.milefen.gaming;

import com.milefen.gaming.heartbeat.LocalConfigManager;

/**
 * Remote config values from the heartbeat's response data. A value that is absent or of another
 * type gives the default.
 */
public class YolooConfig {

    public static int getInt(String name, int defaultValue) {
        Object value = LocalConfigManager.getResponseData().get(name);
        // Any Number is accepted, so a stored 3.7 read with getInt gives 3, because intValue drops
        // the fraction.
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public static boolean getBoolean(String name, boolean defaultValue) {
        Object value = LocalConfigManager.getResponseData().get(name);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public static double getDouble(String name, double defaultValue) {
        Object value = LocalConfigManager.getResponseData().get(name);
        return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
    }

    public static String getString(String name, String defaultValue) {
        Object value = LocalConfigManager.getResponseData().get(name);
        return value instanceof String ? (String) value : defaultValue;
    }
}
