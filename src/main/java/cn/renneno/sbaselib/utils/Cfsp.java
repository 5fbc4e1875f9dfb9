/*
 * Singleton wrapper over one private SharedPreferences file named after the package. init must run
 * before any get or put, because until then mSp is null and every call throws
 * NullPointerException. Writes use apply, so they are seen at once in memory and saved to disk
 * later. removeAll clears every key, including the cookies ReceivedCookiesInterceptor keeps here.
 */
package cn.renneno.sbaselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store on SharedPreferences; the Application calls init once at start.
 */
public class Cfsp {
    private static final Cfsp INSTANCE = new Cfsp();
    private Context mContext;
    private SharedPreferences mSp;

    private Cfsp() {
    }

    public static Cfsp getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        // Only the application context is stored, so the singleton never holds an activity.
        INSTANCE.mContext = context.getApplicationContext();
        INSTANCE.mSp = INSTANCE.mContext.getSharedPreferences(context.getPackageName() + ".cfsp", Context.MODE_PRIVATE);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * A missing key yields "" rather than null, which lets callers split or test the result
     * without a null check.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String def) {
        return mSp.getString(key, def);
    }

    public void putString(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean def) {
        return mSp.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int def) {
        return mSp.getInt(key, def);
    }

    public void putInt(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }

    public void removeAll() {
        mSp.edit().clear().apply();
    }
}
