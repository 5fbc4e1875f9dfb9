package cn.renneno.sbaselib.utils;

import android.content.Context;

public class UtilsConfig {

    /**
     * Stays null until init is called. init is private, so only this class can set it.
     */
    private Context mContext;

    private void init(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }


}
