/*
 * Declares the hook that a component uses to inject an ExportOptionDialog's fields.
 */
package com.norderel.addmusictovideo.feature.video_cut;

public interface ExportOptionDialog_GeneratedInjector {
  void injectExportOptionDialog(ExportOptionDialog exportOptionDialog);
}
