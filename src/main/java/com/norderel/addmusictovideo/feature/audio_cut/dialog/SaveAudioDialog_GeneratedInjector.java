/*
 * Declares the injection entry point for SaveAudioDialog, implemented through Hilt's component.
 */
package com.norderel.addmusictovideo.feature.audio_cut.dialog;

public interface SaveAudioDialog_GeneratedInjector {
  void injectSaveAudioDialog(SaveAudioDialog saveAudioDialog);
}
