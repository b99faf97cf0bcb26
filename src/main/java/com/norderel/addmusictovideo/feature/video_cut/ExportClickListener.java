/*
 * Callback that, when its action completes, starts the export screen with a CutVideoInfo. That
 * info holds the current video and the start and end positions read from CutViewModel at that
 * moment, so range edits made before completion are included.
 */
package com.norderel.addmusictovideo.feature.video_cut;

import com.norderel.addmusictovideo.feature.export.video_cutter.ExportCutVideoActivity;

import app.ads2.ActionCallback;
import app.cutter.ui.CutViewModel;
import app.media.model.CutVideoInfo;

public final class ExportClickListener implements ActionCallback {
	public final CutVideoActivity activity;

	public ExportClickListener(CutVideoActivity cutVideoActivity) {
		this.activity = cutVideoActivity;
	}

	@Override
	public final void onComplete() {
		int exportCompanion = ExportCutVideoActivity.COMPANION;
		int cutCompanion = CutVideoActivity.COMPANION;
		CutVideoActivity activity = this.activity;
		CutViewModel viewModel = activity.getViewModel();
		ExportCutVideoActivity.Launcher.start(activity, new CutVideoInfo(viewModel.getVideo(), false, viewModel.startPosition, viewModel.endPosition));
	}
}
