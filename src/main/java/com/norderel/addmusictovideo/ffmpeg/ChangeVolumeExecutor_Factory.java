/*
 * Builds ChangeVolumeExecutor through its no-argument constructor. The factory itself is a single
 * instance kept in InstanceHolder, whose class is initialized only when create() first reads it.
 */
package com.norderel.addmusictovideo.ffmpeg;

import dagger.internal.Factory;

public final class ChangeVolumeExecutor_Factory implements Factory<ChangeVolumeExecutor> {
  @Override
  public ChangeVolumeExecutor get() {
    return newInstance();
  }

  public static ChangeVolumeExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChangeVolumeExecutor newInstance() {
    return new ChangeVolumeExecutor();
  }

  private static final class InstanceHolder {
    private static final ChangeVolumeExecutor_Factory INSTANCE = new ChangeVolumeExecutor_Factory();
  }
}
