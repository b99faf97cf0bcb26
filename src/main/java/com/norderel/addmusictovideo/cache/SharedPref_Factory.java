/*
 * Dagger factory for SharedPref: it keeps a Context provider and, on each get, resolves a Context
 * and wraps it in a new SharedPref via newInstance.
 */
package com.norderel.addmusictovideo.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPref_Factory implements Factory<SharedPref> {
  private final Provider<Context> contextProvider;

  public SharedPref_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPref get() {
    return newInstance(contextProvider.get());
  }

  public static SharedPref_Factory create(Provider<Context> contextProvider) {
    return new SharedPref_Factory(contextProvider);
  }

  /**
   * Can also be called directly with any Context, bypassing the provider.
   */
  public static SharedPref newInstance(Context context) {
    return new SharedPref(context);
  }
}
