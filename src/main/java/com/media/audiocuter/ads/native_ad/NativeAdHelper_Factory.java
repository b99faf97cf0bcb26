/*
 * Dagger factory for NativeAdHelper with no dependencies: create hands back one shared factory,
 * built lazily in InstanceHolder, while each get builds a new helper.
 */
package com.media.audiocuter.ads.native_ad;

import dagger.internal.Factory;

public final class NativeAdHelper_Factory implements Factory<NativeAdHelper> {
  @Override
  public NativeAdHelper get() {
    return newInstance();
  }

  public static NativeAdHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NativeAdHelper newInstance() {
    return new NativeAdHelper();
  }

  private static final class InstanceHolder {
    private static final NativeAdHelper_Factory INSTANCE = new NativeAdHelper_Factory();
  }
}
