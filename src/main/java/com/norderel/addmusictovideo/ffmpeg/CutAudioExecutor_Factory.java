/*
 * Supplies CutAudioExecutor objects: each get() makes a new one, and create() hands every caller
 * the same stateless factory.
 */
package com.norderel.addmusictovideo.ffmpeg;

import dagger.internal.Factory;

public final class CutAudioExecutor_Factory implements Factory<CutAudioExecutor> {
  @Override
  public CutAudioExecutor get() {
    return newInstance();
  }

  public static CutAudioExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CutAudioExecutor newInstance() {
    return new CutAudioExecutor();
  }

  /**
   * The JVM initializes this holder once, on first access, so the factory is created only when
   * first needed.
   */
  private static final class InstanceHolder {
    private static final CutAudioExecutor_Factory INSTANCE = new CutAudioExecutor_Factory();
  }
}
