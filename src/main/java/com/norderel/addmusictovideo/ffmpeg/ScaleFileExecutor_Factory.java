/*
 * Supplies ScaleFileExecutor to Dagger. The factory keeps no state, so one instance, initialized
 * lazily by InstanceHolder, serves every create() call; get() still constructs a new executor each
 * time.
 */
package com.norderel.addmusictovideo.ffmpeg;

import dagger.internal.Factory;

public final class ScaleFileExecutor_Factory implements Factory<ScaleFileExecutor> {
  @Override
  public ScaleFileExecutor get() {
    return newInstance();
  }

  public static ScaleFileExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScaleFileExecutor newInstance() {
    return new ScaleFileExecutor();
  }

  private static final class InstanceHolder {
    private static final ScaleFileExecutor_Factory INSTANCE = new ScaleFileExecutor_Factory();
  }
}
