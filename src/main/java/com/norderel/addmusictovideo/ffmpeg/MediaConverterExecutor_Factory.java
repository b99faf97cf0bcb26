/*
 * Builds MediaConverterExecutor with no arguments. create() hands out one factory created lazily
 * through InstanceHolder, and get() delegates to newInstance(), so each call gives a distinct
 * executor.
 */
package com.norderel.addmusictovideo.ffmpeg;

import dagger.internal.Factory;

public final class MediaConverterExecutor_Factory implements Factory<MediaConverterExecutor> {
  @Override
  public MediaConverterExecutor get() {
    return newInstance();
  }

  public static MediaConverterExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaConverterExecutor newInstance() {
    return new MediaConverterExecutor();
  }

  private static final class InstanceHolder {
    private static final MediaConverterExecutor_Factory INSTANCE = new MediaConverterExecutor_Factory();
  }
}
