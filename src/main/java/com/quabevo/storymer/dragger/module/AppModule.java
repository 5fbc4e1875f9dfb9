/*
 * Dagger module, built once with the App, whose two singleton bindings are the App itself and a
 * CacheManager over the CacheInfo DAO of the DaoManager session.
 */
package com.quabevo.storymer.dragger.module;

import com.quabevo.storymer.App;
import com.quabevo.storymer.database.manager.CacheManager;
import com.quabevo.storymer.database.manager.DaoManager;
import com.quabevo.storymer.dragger.scope.ContextLife;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the application and the greenDAO cache to the whole app.
 */
@Module
public class AppModule {
    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    @Provides
    @Singleton
    @ContextLife("Application")
    public App provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    public CacheManager provideCacheManager() {
        // Under @Singleton this runs once per component, so every injected screen shares one
        // CacheManager and one DAO.
        return new CacheManager(DaoManager.getInstance(application).getDaoSession().getCacheInfoDao());
    }
}
