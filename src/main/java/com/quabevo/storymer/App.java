package com.quabevo.storymer;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quabevo.storymer.database.manager.DaoManager;
import com.quabevo.storymer.dragger.component.AppComponent;
import com.quabevo.storymer.dragger.component.DaggerAppComponent;
import com.quabevo.storymer.dragger.module.AppModule;
import com.quabevo.storymer.retrofit.CommonUpload;

import cn.renneno.sbaselib.retrofit.HttpDomains;
import cn.renneno.sbaselib.utils.Cfsp;

/**
 * The application: starts the store, the server addresses, the database, the router and the injector.
 * The system property storymer.server (an address ending in a slash) points the API and upload
 * addresses at another server, as runs on this machine do.
 */
public class App extends Application {
    private static App sContext;
    private static AppComponent sAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so the calls below can already reach getContext.
        sContext = this;
        Cfsp.init(this);
        String server = System.getProperty("storymer.server");
        if (TextUtils.isEmpty(server)) {
            HttpDomains.initApiDomian(false, BuildConfig.SERVER_URL);
        } else {
            // The property is appended directly, so it must end in a slash. The upload address
            // changes only on this branch.
            HttpDomains.initApiDomian(false, server + "merchant/api/");
            CommonUpload.setUploadUrl(server + "stage/wap/");
        }
        // Opens the database session at startup.
        DaoManager.getInstance(this).getDaoSession();
        // openLog and openDebug take effect only when called before ARouter.init.
        if (BuildConfig.DEBUG) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        // Stays null until onCreate reaches this line.
        sAppComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public static App getContext() {
        return sContext;
    }

    public static AppComponent getAppComponent() {
        return sAppComponent;
    }
}
