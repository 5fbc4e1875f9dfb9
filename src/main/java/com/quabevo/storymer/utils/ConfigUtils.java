package com.quabevo.storymer.utils;

import com.quabevo.storymer.BuildConfig;

/**
 * The device's data, sent as "mobileInfo" with a cash-out.
 */
public class ConfigUtils {
    private static final ConfigUtils INSTANCE = new ConfigUtils();
    public String imei;
    public String device_model;
    /**
     * Set once at build time; imei and device_model stay null until assigned.
     */
    public String organization_Secret = BuildConfig.Organization_Secret;

    public static ConfigUtils getInstance() {
        return INSTANCE;
    }
}
