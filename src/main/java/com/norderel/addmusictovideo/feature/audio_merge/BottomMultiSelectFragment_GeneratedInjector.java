/*
 * Declares the entry point a component implements to inject BottomMultiSelectFragment.
 */
package com.norderel.addmusictovideo.feature.audio_merge;

public interface BottomMultiSelectFragment_GeneratedInjector {
  void injectBottomMultiSelectFragment(BottomMultiSelectFragment BottomMultiSelectFragment);
}
