/*
 * Hilt calls this to inject dependencies into a ChangeTimeVideoStickerFragment.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.tool.sticker;

public interface ChangeTimeVideoStickerFragment_GeneratedInjector {
  void injectChangeTimeVideoStickerFragment(ChangeTimeVideoStickerFragment fragment);
}
