package cn.renneno.sbaselib.utils;

import android.os.Environment;

import java.io.File;

public class SDCardUtils {
    /**
     * The external storage root, ending in a separator.
     */
    public static String getSDCardPath() {
        // This ends with a separator so file names can be appended directly.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }
}
