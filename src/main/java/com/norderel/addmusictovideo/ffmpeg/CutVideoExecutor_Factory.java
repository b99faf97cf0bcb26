/*
 * Dagger factory for CutVideoExecutor. It holds no providers, so one shared instance suffices;
 * create() returns it, yet get() still builds a fresh executor each time.
 */
package com.norderel.addmusictovideo.ffmpeg;

import dagger.internal.Factory;

public final class CutVideoExecutor_Factory implements Factory<CutVideoExecutor> {
  @Override
  public CutVideoExecutor get() {
    return newInstance();
  }

  public static CutVideoExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CutVideoExecutor newInstance() {
    return new CutVideoExecutor();
  }

  private static final class InstanceHolder {
    private static final CutVideoExecutor_Factory INSTANCE = new CutVideoExecutor_Factory();
  }
}
