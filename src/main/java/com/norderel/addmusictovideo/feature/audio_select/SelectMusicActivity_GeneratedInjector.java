/*
 * Declares the entry point a component implements to inject SelectMusicActivity.
 */
package com.norderel.addmusictovideo.feature.audio_select;

public interface SelectMusicActivity_GeneratedInjector {
  void injectSelectMusicActivity(SelectMusicActivity SelectMusicActivity);
}
