/*
 * Holds one shared config in static state; config() returns null until init() runs.
 */
package com.talvoza.sizebyhealth;

public final class SizeByHealth {
    private static HealthScaleConfig config;

    private SizeByHealth() {
    }

    public static void init() {
        config = HealthScaleConfig.defaults();
    }

    public static HealthScaleConfig config() {
        return config;
    }
}
