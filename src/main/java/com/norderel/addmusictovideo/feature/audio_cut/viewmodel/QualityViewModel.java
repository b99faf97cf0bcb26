/*
 * Chooses the export bitrates offered for a cut audio from the source bitrate, which
 * LocalAudioProvider reads for the URL of the saved-state audio. It also holds the CutAudioInfo,
 * which getAudioInfo returns only once it has been set.
 */
package com.norderel.addmusictovideo.feature.audio_cut.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import app.localaudio.LocalAudioProvider;
import app.media.AudioBitrate;
import app.media.model.Audio;
import app.media.model.CutAudioInfo;
import app.player.VisibilityViewModel;

import java.util.ArrayList;
import java.util.Objects;

public final class QualityViewModel extends VisibilityViewModel {
    public CutAudioInfo cutAudioInfo;
    public final ArrayList<AudioBitrate> bitRates;

    public QualityViewModel(SavedStateHandle savedStateHandle, LocalAudioProvider localAudioProvider) {
        Object obj = savedStateHandle.get("audio");
        // A missing "audio" entry throws a NullPointerException here.
        Objects.requireNonNull(obj);
        int bitrate = localAudioProvider.getBitrate(((Audio) obj).url);
        ArrayList<AudioBitrate> arrayList = new ArrayList<>();
        // At most three qualities that do not exceed the source bitrate, highest first
        for (AudioBitrate audioBitrate : new AudioBitrate[]{AudioBitrate.B320kbs, AudioBitrate.B256kbs, AudioBitrate.B192kbs, AudioBitrate.B128kbs, AudioBitrate.B96kbs, AudioBitrate.B32kbs}) {
            // A source bitrate at least that of B192kbs but below B256kbs yields B192kbs, B128kbs
            // and B96kbs.
            if (audioBitrate.bitrate <= bitrate) {
                arrayList.add(audioBitrate);
                if (arrayList.size() == 3) {
                    break;
                }
            }
        }
        // A source below every listed bitrate still gets one option, B128kbs, even though that
        // exceeds the source.
        if (arrayList.isEmpty()) {
            arrayList.add(AudioBitrate.B128kbs);
        }
        this.bitRates = arrayList;
    }

    public final CutAudioInfo getAudioInfo() {
        CutAudioInfo cutAudioInfo = this.cutAudioInfo;
        if (cutAudioInfo != null) {
            return cutAudioInfo;
        }
        // cutAudioInfo must be assigned before this is called.
        throw new IllegalStateException("cutAudioInfo has not been initialized");
    }
}
