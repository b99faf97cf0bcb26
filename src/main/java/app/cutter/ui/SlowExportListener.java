/*
 * Completion callback that starts the export activity for the current cut. It builds a
 * CutVideoInfo from the dialog's shared CutViewModel: its video and its start and end positions.
 * The second argument here is true, where QuickExportListener passes false.
 */
package app.cutter.ui;

import android.content.Context;

import app.ads2.ActionCallback;

import com.norderel.addmusictovideo.feature.export.video_cutter.ExportCutVideoActivity;

import app.media.model.CutVideoInfo;

public final class SlowExportListener implements ActionCallback {
    public final ExportOptionsDialog dialog;

    public SlowExportListener(ExportOptionsDialog exportOptionsDialog) {
        this.dialog = exportOptionsDialog;
    }

    @Override
    public final void onComplete() {
        int i = ExportCutVideoActivity.REQUEST_CODE;
        ExportOptionsDialog exportOptionsDialog = this.dialog;
        Context context = exportOptionsDialog.requireContext();
        // The video must already be set on the shared model, or getVideo throws before anything is
        // launched.
        CutViewModel cutViewModel = (CutViewModel) exportOptionsDialog.viewModel.getValue();
        ExportCutVideoActivity.Launcher.start(context, new CutVideoInfo(cutViewModel.getVideo(), true, cutViewModel.startPosition, cutViewModel.endPosition));
    }
}
