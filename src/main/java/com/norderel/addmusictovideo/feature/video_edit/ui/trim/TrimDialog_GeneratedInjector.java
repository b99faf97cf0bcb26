/*
 * Hilt calls this to inject dependencies into a TrimDialog.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.trim;

public interface TrimDialog_GeneratedInjector {
  void injectTrimDialog(TrimDialog trimDialog);
}
