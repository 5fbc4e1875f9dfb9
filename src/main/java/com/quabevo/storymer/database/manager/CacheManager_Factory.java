/*
 * Dagger factory for CacheManager. get() asks the AbstractDao provider again and returns a new
 * CacheManager on each call, while newCacheManager builds one straight from a DAO without a
 * provider.
 */
package com.quabevo.storymer.database.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.greendao.AbstractDao;

public final class CacheManager_Factory implements Factory<CacheManager> {
  private final Provider<AbstractDao> daoProvider;

  public CacheManager_Factory(Provider<AbstractDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public CacheManager get() {
    return new CacheManager(daoProvider.get());
  }

  public static CacheManager_Factory create(Provider<AbstractDao> daoProvider) {
    return new CacheManager_Factory(daoProvider);
  }

  public static CacheManager newCacheManager(AbstractDao dao) {
    return new CacheManager(dao);
  }
}
