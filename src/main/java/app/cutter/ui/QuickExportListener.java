/*
 * Completion callback that starts the export activity for the current cut. It reads the video and
 * the start and end positions from the dialog's shared CutViewModel and passes them in a
 * CutVideoInfo. The second argument here is false, where SlowExportListener passes true.
 */
package app.cutter.ui;

import android.content.Context;

import app.ads2.ActionCallback;

import com.norderel.addmusictovideo.feature.export.video_cutter.ExportCutVideoActivity;

import app.media.model.CutVideoInfo;

public final class QuickExportListener implements ActionCallback {
    public final ExportOptionsDialog dialog;

    public QuickExportListener(ExportOptionsDialog exportOptionsDialog) {
        this.dialog = exportOptionsDialog;
    }

    @Override
    public final void onComplete() {
        int i = ExportCutVideoActivity.REQUEST_CODE;
        ExportOptionsDialog exportOptionsDialog = this.dialog;
        Context context = exportOptionsDialog.requireContext();
        // getValue fetches or creates the activity-scoped model, and the video must already be set
        // or getVideo throws.
        CutViewModel cutViewModel = (CutViewModel) exportOptionsDialog.viewModel.getValue();
        ExportCutVideoActivity.Launcher.start(context, new CutVideoInfo(cutViewModel.getVideo(), false, cutViewModel.startPosition, cutViewModel.endPosition));
    }
}
