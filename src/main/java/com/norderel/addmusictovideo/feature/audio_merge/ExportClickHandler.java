/*
 * Action callback that opens ExportMergeAudioActivity with the arrange screen's current audio
 * list. onComplete reads the list from the activity's adapter and sends it under the "audios"
 * extra.
 */
package com.norderel.addmusictovideo.feature.audio_merge;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import app.musicselect.ArrangeAudioAdapter;
import app.ads2.ActionCallback;
import app.media.model.Audio;

import com.norderel.addmusictovideo.feature.export.audio_merge.ExportMergeAudioActivity;

import java.util.ArrayList;

public final class ExportClickHandler implements ActionCallback {

    public final ArrangeAudioActivity activity;

    public ExportClickHandler(ArrangeAudioActivity rangleAudioActivity) {
        this.activity = rangleAudioActivity;
    }

    @Override
    public final void onComplete() {
        int i = ExportMergeAudioActivity.REQUEST_CODE;
        ArrayList<Audio> list = null;
        // The list stays null when the adapter is not built yet, and checkNotNull then throws
        // instead of opening the export screen.
        ArrangeAudioAdapter rangleAudioAdapter = this.activity.adapter;
        if (rangleAudioAdapter != null) {
            list = rangleAudioAdapter.items;
        }
        Intrinsics.checkNotNull(list);
        ArrangeAudioActivity rangleAudioActivity = this.activity;
        Intrinsics.checkNotNullParameter(rangleAudioActivity, "context");
        Intent intent = new Intent(rangleAudioActivity, ExportMergeAudioActivity.class);
        // ArrayList is Serializable but not Parcelable, so this call uses the Serializable
        // overload of putExtra. The list is the adapter's items as they stand at the time of the
        // click.
        intent.putExtra("audios", list);
        rangleAudioActivity.startActivity(intent);
    }
}
