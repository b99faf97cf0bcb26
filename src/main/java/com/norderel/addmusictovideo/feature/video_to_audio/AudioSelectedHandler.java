/*
 * Runs when the selected format changes and moves the format list's highlight to match. It looks
 * the new value up in the adapter's data list, stores that index as the selected position and
 * redraws the whole list.
 */
package com.norderel.addmusictovideo.feature.video_to_audio;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.media.MediaFileExtension;
import app.pelrolin.FormatAdapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class AudioSelectedHandler extends Lambda implements Function1 {
    public final PelroLinActivity activity;

    public AudioSelectedHandler(PelroLinActivity pelroLinActivity) {
        super(1);
        this.activity = pelroLinActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        MediaFileExtension mediaFileExtension = (MediaFileExtension) obj;
        FormatAdapter formatAdapter = this.activity.audioAdapter;
        // Skips the update while the activity has no adapter yet.
        if (formatAdapter != null) {
            Intrinsics.checkNotNullExpressionValue(mediaFileExtension, "it");
            formatAdapter.selectedPosition = formatAdapter.dataList.indexOf(mediaFileExtension);
            formatAdapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
