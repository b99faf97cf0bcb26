/*
 * Gives Dagger a way to build AddAudioToVideoExecutor with no dependencies. create() returns one
 * shared factory, while get() and newInstance() construct a new executor on every call.
 */
package com.norderel.addmusictovideo.ffmpeg;

import dagger.internal.Factory;

public final class AddAudioToVideoExecutor_Factory implements Factory<AddAudioToVideoExecutor> {
  @Override
  public AddAudioToVideoExecutor get() {
    return newInstance();
  }

  public static AddAudioToVideoExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddAudioToVideoExecutor newInstance() {
    return new AddAudioToVideoExecutor();
  }

  private static final class InstanceHolder {
    private static final AddAudioToVideoExecutor_Factory INSTANCE = new AddAudioToVideoExecutor_Factory();
  }
}
