/*
 * Creates FadeAudioExecutor instances on demand. newInstance() lets code build one without the
 * factory, and get() simply delegates to it, so both paths use the no-argument constructor.
 */
package com.norderel.addmusictovideo.ffmpeg;

import dagger.internal.Factory;

public final class FadeAudioExecutor_Factory implements Factory<FadeAudioExecutor> {
  @Override
  public FadeAudioExecutor get() {
    return newInstance();
  }

  public static FadeAudioExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FadeAudioExecutor newInstance() {
    return new FadeAudioExecutor();
  }

  private static final class InstanceHolder {
    private static final FadeAudioExecutor_Factory INSTANCE = new FadeAudioExecutor_Factory();
  }
}
