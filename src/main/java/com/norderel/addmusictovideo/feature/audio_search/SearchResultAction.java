/*
 * Callback run after the user picks a search result. It keeps the mode, the search activity and
 * the picked audio. onComplete either reads more input from the activity's own intent and starts
 * another screen, or hands the audio back as an OK result and closes the search screen.
 */
package com.norderel.addmusictovideo.feature.audio_search;

import android.app.Activity;
import util.DimensionUtils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.widget.Toast;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.App;
import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity;
import com.norderel.addmusictovideo.feature.audio_select.SelectMusicActivity;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity;
import com.norderel.addmusictovideo.feature.main.ui.MainActivity;
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity;

import app.ads2.ActionCallback;
import app.media.model.Audio;
import app.media.model.Video;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The action after a search result is picked depends on type: 0 edits the caller's video, 1 cuts
 * the audio, 3 and 5 return it to the caller, 4 builds a video from images.
 */
public final class SearchResultAction implements ActionCallback {

    public final int type;

    public final SearchMusicActivity activity;

    public final Audio audio;

    public SearchResultAction(int type, SearchMusicActivity searchMusicActivity, Audio audio) {
        this.type = type;
        this.activity = searchMusicActivity;
        this.audio = audio;
    }

    @Override
    public final void onComplete() {
        Audio audio = this.audio;
        SearchMusicActivity activity = this.activity;
        // Type 2 and any value other than 0, 1, 3, 4 and 5 match no case and do nothing.
        switch (type) {
            case 0:
                // When the "video" extra is missing, nothing happens.
                Video video = (Video) activity.getIntent().getParcelableExtra("video");
                if (video != null) {
                    // The video's file is checked on disk first. If it is gone, a no_file toast is
                    // shown and MainActivity is started, without finishing this activity.
                    if (new File(video.url).exists()) {
                        EditVideoActivity.Launcher.start(activity, audio, video);
                    } else {
                        DimensionUtils.showToast(activity, R.string.no_file);
                        activity.startActivity(new Intent(activity, MainActivity.class));
                    }
                }
                return;
            case 1:
                // While the app-level enabled flag is false, only a "please wait" toast is shown
                // and the cut screen is not opened.
                if (App.Instance.getApp().enabled) {
                    CutAudioActivity.Launcher.start(activity, audio, 0);
                } else {
                    Toast.makeText(activity, R.string.please_wait_a_moment, Toast.LENGTH_SHORT).show();
                }
                return;
            case 3: {
                // Throws if the audio is null, before any result intent is built.
                Intrinsics.checkNotNullParameter(audio, "audio");
                Intent intent3 = new Intent();
                intent3.putExtra("EXTRA_ADD_AUDIO", audio);
                // The caller reads the picked audio from
                // "EXTRA_ADD_AUDIO".
                activity.setResult(Activity.RESULT_OK, intent3);
                // setResult comes before finish, so the result is delivered to the caller when the
                // activity closes.
                activity.finish();
                return;
            }
            case 4:
                // The extra is cast to ArrayList without a check. A different Serializable type
                // would throw ClassCastException, and a missing extra does nothing.
                Serializable serializableExtra = activity.getIntent().getSerializableExtra("image");
                if (serializableExtra != null) {
                    QuaveRioActivity.Companion.start(activity, (ArrayList) serializableExtra, audio);
                }
                return;
            case 5: {
                // As the picker hands a mode-5 song back: under "audio", for the slideshow editor.
                Intent intent5 = new Intent();
                intent5.putExtra("audio", audio);
                activity.setResult(Activity.RESULT_OK, intent5);
                activity.finish();
                return;
            }
        }
    }
}
