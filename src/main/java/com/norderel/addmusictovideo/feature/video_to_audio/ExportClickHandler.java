/*
 * Export callback for PelroLinActivity. When the action completes, it reads the video, the
 * selected format and the two slider values (trimEnd and playhead) from the shared FormatViewModel
 * and passes them on as one extra.
 */
package com.norderel.addmusictovideo.feature.video_to_audio;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import com.norderel.addmusictovideo.feature.export.video_to_audio.ExportPelroLinActivity;

import app.media.MediaFileExtension;
import app.media.model.Video;
import app.media.model.PelroLinExportInfo;

import app.ads2.ActionCallback;

/**
 * Builds the export request from the current screen state and opens ExportPelroLinActivity
 * with it.
 */
public final class ExportClickHandler implements ActionCallback {
    public final PelroLinActivity activity;

    public ExportClickHandler(PelroLinActivity pelroLinActivity) {
        this.activity = pelroLinActivity;
    }

    @Override
    public final void onComplete() {
        int i = ExportPelroLinActivity.COMPANION;
        int i1 = PelroLinActivity.INITIAL_INDEX;
        PelroLinActivity pelroLinActivity = this.activity;
        Video video = pelroLinActivity.getViewModel().video;
        // A view model with no video fails here with an uninitialized-property exception instead
        // of starting the export.
        if (video == null) {
            Intrinsics.throwUninitializedPropertyAccessException("video");
            throw null;
        }
        // A format must have been chosen in the list first; checkNotNull throws if selectedFormat
        // is still empty.
        Object selected = pelroLinActivity.getViewModel().selectedFormat.getValue();
        Intrinsics.checkNotNull(selected);
        PelroLinExportInfo pelroLinExportInfo = new PelroLinExportInfo(video, (MediaFileExtension) selected, pelroLinActivity.getViewModel().trimEnd, pelroLinActivity.getViewModel().playhead);
        Intent intent = new Intent(pelroLinActivity, ExportPelroLinActivity.class);
        intent.putExtra("EXTRA_VIDEO_TO_AUDIO_INFO", pelroLinExportInfo);
        pelroLinActivity.startActivity(intent);
    }
}
