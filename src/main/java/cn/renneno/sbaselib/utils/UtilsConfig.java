package cn.renneno.sbaselib.utils;

import android.content.Context;

public class UtilsConfig {

    /**
     * Stays null until init is called.
     */
    private Context mContext;

    public void init(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }


}
