/*
 * Dagger factory for MergeAudioExecutor. Every get() returns a new executor from the no-argument
 * constructor, and create() always returns the same factory object.
 */
package com.norderel.addmusictovideo.ffmpeg;

import dagger.internal.Factory;

public final class MergeAudioExecutor_Factory implements Factory<MergeAudioExecutor> {
  @Override
  public MergeAudioExecutor get() {
    return newInstance();
  }

  public static MergeAudioExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MergeAudioExecutor newInstance() {
    return new MergeAudioExecutor();
  }

  private static final class InstanceHolder {
    private static final MergeAudioExecutor_Factory INSTANCE = new MergeAudioExecutor_Factory();
  }
}
