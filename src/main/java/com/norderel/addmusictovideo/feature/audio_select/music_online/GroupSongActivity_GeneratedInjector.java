/*
 * Declares the one call that fills a GroupSongActivity's injected fields; Hilt_GroupSongActivity
 * casts its component to it.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_online;

public interface GroupSongActivity_GeneratedInjector {
  void injectGroupSongActivity(GroupSongActivity groupSongActivity);
}
