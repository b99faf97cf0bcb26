/*
 * Declares the method a Hilt component calls to inject HomeFragment's fields.
 */
package com.norderel.addmusictovideo.feature.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
