/*
 * Dagger factory for DaoManager. get() takes a Context from the provider and builds a new
 * DaoManager on each call without going through getInstance, while newDaoManager builds one from a
 * given Context. All of these instances still share DaoManager's static database state.
 */
package com.quabevo.storymer.database.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaoManager_Factory implements Factory<DaoManager> {
  private final Provider<Context> contextProvider;

  public DaoManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DaoManager get() {
    return new DaoManager(contextProvider.get());
  }

  public static DaoManager_Factory create(Provider<Context> contextProvider) {
    return new DaoManager_Factory(contextProvider);
  }

  public static DaoManager newDaoManager(Context context) {
    return new DaoManager(context);
  }
}
