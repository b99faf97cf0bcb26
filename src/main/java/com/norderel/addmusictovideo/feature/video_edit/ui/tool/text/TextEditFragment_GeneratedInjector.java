/*
 * Hilt calls this to inject dependencies into a TextEditFragment.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.tool.text;

public interface TextEditFragment_GeneratedInjector {
  void injectTextEditFragment(TextEditFragment fragment);
}
