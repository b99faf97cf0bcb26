/*
 * Declares the one call that fills a MyMusicFragment's injected field.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_offline;

public interface MyMusicFragment_GeneratedInjector {
  void injectMyMusicFragment(MyMusicFragment myMusicFragment);
}
