/*
 * Reports and clears the app's internal and external cache directories. getTotalCacheSize sums
 * both trees through the recursive sizeOf and passes the byte count to FileUtil for display.
 * clearAllCache removes each entry inside both directories through FileUtil.deleteFile and leaves
 * the directories themselves in place.
 */
package com.quabevo.storymer.utils;

import android.content.Context;

import java.io.File;

import cn.renneno.sbaselib.utils.FileUtil;

/**
 * The size of the app's caches, and clearing them.
 */
public class CacheUtil {
    private static final CacheUtil INSTANCE = new CacheUtil();

    public static CacheUtil getInstance() {
        return INSTANCE;
    }

    public String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when shared storage is unavailable, and sizeOf
        // counts null as 0 bytes.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return FileUtil.formatFileSizeToString(size);
    }

    public void clearAllCache(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when a directory cannot be read, and such a directory then adds
        // nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void clear(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                FileUtil.deleteFile(child.getAbsolutePath());
            }
        }
    }
}
