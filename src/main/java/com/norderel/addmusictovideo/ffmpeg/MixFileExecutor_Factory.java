/*
 * Makes MixFileExecutor instances with no dependencies. The stateless factory is shared through
 * the holder class, and each get() builds a new executor.
 */
package com.norderel.addmusictovideo.ffmpeg;

import dagger.internal.Factory;

public final class MixFileExecutor_Factory implements Factory<MixFileExecutor> {
  @Override
  public MixFileExecutor get() {
    return newInstance();
  }

  public static MixFileExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MixFileExecutor newInstance() {
    return new MixFileExecutor();
  }

  private static final class InstanceHolder {
    private static final MixFileExecutor_Factory INSTANCE = new MixFileExecutor_Factory();
  }
}
