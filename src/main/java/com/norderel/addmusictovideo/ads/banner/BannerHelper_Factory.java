/*
 * Dagger factory that builds a BannerHelper from a Context: the provider is stored once, and each
 * get asks it for a Context and constructs a new helper through newInstance.
 */
package com.norderel.addmusictovideo.ads.banner;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerHelper_Factory implements Factory<BannerHelper> {
  private final Provider<Context> contextProvider;

  public BannerHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BannerHelper get() {
    return newInstance(contextProvider.get());
  }

  public static BannerHelper_Factory create(Provider<Context> contextProvider) {
    return new BannerHelper_Factory(contextProvider);
  }

  public static BannerHelper newInstance(Context context) {
    return new BannerHelper(context);
  }
}
