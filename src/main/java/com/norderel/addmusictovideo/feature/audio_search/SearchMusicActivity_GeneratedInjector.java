/*
 * Declares the entry point a component implements to inject SearchMusicActivity.
 */
package com.norderel.addmusictovideo.feature.audio_search;

public interface SearchMusicActivity_GeneratedInjector {
  void injectSearchMusicActivity(SearchMusicActivity SearchMusicActivity);
}
