/*
 * Dagger factory that builds a new ExoPlayerWrapper from a Context. get() reads the Context from
 * the provider on every call, create() wraps that provider, and newInstance() builds a wrapper
 * from a Context the caller already holds.
 */
package com.norderel.addmusictovideo.exo;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExoPlayerWrapper_Factory implements Factory<ExoPlayerWrapper> {
  private final Provider<Context> contextProvider;

  public ExoPlayerWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExoPlayerWrapper get() {
    return newInstance(contextProvider.get());
  }

  public static ExoPlayerWrapper_Factory create(Provider<Context> contextProvider) {
    return new ExoPlayerWrapper_Factory(contextProvider);
  }

  public static ExoPlayerWrapper newInstance(Context context) {
    return new ExoPlayerWrapper(context);
  }
}
