/*
 * Groups runtime permission names into fixed arrays, one per task, shared as public constants.
 */
package com.quabevo.storymer.contact;

import android.Manifest;

/**
 * The runtime permissions each job asks for.
 */
public class PermissionUtils {
    /**
     * Storage read and write appear in every group except PER_CAMERA, so they are named once here.
     */
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    public static final String[] READAANDWIRTE_PER = {Manifest.permission.READ_PHONE_STATE, READ, WRITE};
    public static final String[] INSTALL_READAANDWIRTE_PER = {READ, WRITE};
    /**
     * PHOTO_PER and READAANDWIRTE_SCAN list the same three permissions in the same order.
     */
    public static final String[] PHOTO_PER = {Manifest.permission.CAMERA, READ, WRITE};
    public static final String[] PER_CAMERA = {Manifest.permission.CAMERA};
    public static final String[] READAANDWIRTE_SCAN = {Manifest.permission.CAMERA, READ, WRITE};
    public static final String[] READAANDWIRTE_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, READ, WRITE};
    /**
     * The MPOS group adds the Bluetooth scan and connect permissions to the location and storage
     * ones.
     */
    public static final String[] READAANDWIRTE_MPOS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, READ, WRITE};
}
