package com.norderel.addmusictovideo.ffmpeg;

import dagger.internal.Factory;

/**
 * create() reuses one factory across callers, while get() constructs a new QuaveRioExecutor
 * per call.
 */
public final class QuaveRioExecutor_Factory implements Factory<QuaveRioExecutor> {
  @Override
  public QuaveRioExecutor get() {
    return newInstance();
  }

  public static QuaveRioExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuaveRioExecutor newInstance() {
    return new QuaveRioExecutor();
  }

  private static final class InstanceHolder {
    private static final QuaveRioExecutor_Factory INSTANCE = new QuaveRioExecutor_Factory();
  }
}
