/*
 * Declares the call the activity component uses to inject SplashActivity.
 */
package com.norderel.addmusictovideo.feature.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
