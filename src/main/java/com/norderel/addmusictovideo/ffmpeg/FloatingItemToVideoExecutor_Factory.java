/*
 * Produces FloatingItemToVideoExecutor objects for Dagger. create() returns the lone factory held
 * by the nested holder class, and each get() through it yields a separate executor, with none
 * cached.
 */
package com.norderel.addmusictovideo.ffmpeg;

import dagger.internal.Factory;

public final class FloatingItemToVideoExecutor_Factory implements Factory<FloatingItemToVideoExecutor> {
  @Override
  public FloatingItemToVideoExecutor get() {
    return newInstance();
  }

  public static FloatingItemToVideoExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FloatingItemToVideoExecutor newInstance() {
    return new FloatingItemToVideoExecutor();
  }

  private static final class InstanceHolder {
    private static final FloatingItemToVideoExecutor_Factory INSTANCE = new FloatingItemToVideoExecutor_Factory();
  }
}
