/*
 * Constructs a new FrameRateExecutor per get() call. The factory needs no inputs, so create()
 * returns one shared instance rather than allocating a factory per caller.
 */
package com.norderel.addmusictovideo.ffmpeg;

import dagger.internal.Factory;

public final class FrameRateExecutor_Factory implements Factory<FrameRateExecutor> {
  @Override
  public FrameRateExecutor get() {
    return newInstance();
  }

  public static FrameRateExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FrameRateExecutor newInstance() {
    return new FrameRateExecutor();
  }

  private static final class InstanceHolder {
    private static final FrameRateExecutor_Factory INSTANCE = new FrameRateExecutor_Factory();
  }
}
