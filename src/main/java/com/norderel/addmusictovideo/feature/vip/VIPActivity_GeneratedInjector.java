/*
 * Interface the activity component implements so VIPActivity fields can be injected.
 */
package com.norderel.addmusictovideo.feature.vip;

public interface VIPActivity_GeneratedInjector {
  void injectVIPActivity(VIPActivity vipActivity);
}
