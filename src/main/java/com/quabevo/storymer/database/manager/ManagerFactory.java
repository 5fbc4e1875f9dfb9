package com.quabevo.storymer.database.manager;

import com.quabevo.storymer.App;

/**
 * The database managers for code that is not injected.
 */
public class ManagerFactory {
    private static final ManagerFactory INSTANCE = new ManagerFactory();

    public static ManagerFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Each call asks the app component, so it needs App's component built first.
     */
    public CacheManager getCacheInfoManager() {
        return App.getAppComponent().getCacheManager();
    }
}
