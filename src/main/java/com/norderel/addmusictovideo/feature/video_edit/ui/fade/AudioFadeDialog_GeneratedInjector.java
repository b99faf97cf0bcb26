/*
 * Hilt calls this to inject dependencies into an AudioFadeDialog.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.fade;

public interface AudioFadeDialog_GeneratedInjector {
  void injectAudioFadeDialog(AudioFadeDialog audioFadeDialog);
}
