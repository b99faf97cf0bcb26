/*
 * Builds MergeVideoExecutor from a Context. Unlike the no-argument executor factories, it holds a
 * provider, so create() makes a new factory on each call and get() reads the Context again for
 * every executor.
 */
package com.norderel.addmusictovideo.ffmpeg;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MergeVideoExecutor_Factory implements Factory<MergeVideoExecutor> {
  private final Provider<Context> contextProvider;

  public MergeVideoExecutor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MergeVideoExecutor get() {
    return newInstance(contextProvider.get());
  }

  public static MergeVideoExecutor_Factory create(Provider<Context> contextProvider) {
    return new MergeVideoExecutor_Factory(contextProvider);
  }

  public static MergeVideoExecutor newInstance(Context context) {
    return new MergeVideoExecutor(context);
  }
}
