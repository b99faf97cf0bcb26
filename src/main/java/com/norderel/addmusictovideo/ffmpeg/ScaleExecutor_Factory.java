/*
 * Creates ScaleExecutor objects, a new one per get() or newInstance() call, while create() returns
 * a single shared factory built on first use.
 */
package com.norderel.addmusictovideo.ffmpeg;

import dagger.internal.Factory;

public final class ScaleExecutor_Factory implements Factory<ScaleExecutor> {
  @Override
  public ScaleExecutor get() {
    return newInstance();
  }

  public static ScaleExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScaleExecutor newInstance() {
    return new ScaleExecutor();
  }

  private static final class InstanceHolder {
    private static final ScaleExecutor_Factory INSTANCE = new ScaleExecutor_Factory();
  }
}
