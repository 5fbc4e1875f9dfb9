/*
 * Keeps download byte counts in a private SharedPreferences file named after the package plus
 * .downloadSp, keyed by file name. The bytes written are stored under the name itself and the
 * total size under the name plus filesize. Each write uses commit, so it is stored before the call
 * returns and the result reports success.
 */
package cn.renneno.sbaselib.fileservice.download;

import android.content.Context;
import android.content.SharedPreferences;

import cn.renneno.sbaselib.utils.Cfsp;

public class FileDownloadSp {
    private static FileDownloadSp instance;
    private static SharedPreferences mSharedPreferences;

    private FileDownloadSp() {
    }

    public static FileDownloadSp getInstance() {
        // If either field is null, both are rebuilt using the context held by Cfsp.
        if (mSharedPreferences == null || instance == null) {
            synchronized (FileDownloadSp.class) {
                if (mSharedPreferences == null || instance == null) {
                    instance = new FileDownloadSp();
                    mSharedPreferences = Cfsp.getInstance().getContext().getSharedPreferences(Cfsp.getInstance().getContext().getPackageName() + ".downloadSp",
                            Context.MODE_PRIVATE);
                }
            }
        }
        return instance;
    }

    public boolean clear() {

        return mSharedPreferences.edit().clear().commit();
    }

    public boolean save(String key, long value) {
        return mSharedPreferences.edit().putLong(key, value).commit();
    }

    public long get(String key, long defaultValue) {
        return mSharedPreferences.getLong(key, defaultValue);
    }

    public boolean saveTotalSize(String key, long value) {
        return mSharedPreferences.edit().putLong(key + "filesize", value).commit();
    }

    public long getTotalSize(String key) {
        return mSharedPreferences.getLong(key + "filesize", 0);
    }
}
