/*
 * Seeks CutAudioActivity's player to a position and keeps the seek bar's progress inside the
 * selected range, then handles a failure status. run seeks first and then compares the position
 * with the start and end handles. When status is -1, it reports to Crashlytics, shows a toast and
 * finishes the activity.
 */
package app.albetia.ui;

import android.widget.Toast;

import app.binding.CutAudioBinding;
import app.media.model.Audio;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class SeekProgressRunnable implements Runnable {
    public final CutAudioActivity activity;
    public final int progress;
    public final int status;

    public SeekProgressRunnable(CutAudioActivity cutAudioActivity, int progress, int status) {
        this.activity = cutAudioActivity;
        this.progress = progress;
        this.status = status;
    }

    @Override
    public final void run() {
        int noPosition = CutAudioActivity.NO_POSITION;
        final CutAudioActivity cutAudioActivity = this.activity;
        Intrinsics.checkNotNullParameter(cutAudioActivity, "this$0");
        cutAudioActivity.getExoPlayerWrapper().seekTo(this.progress);
        // Handle positions are multiplied by 100 to match the progress units; for example, a start
        // of 5 and an end of 20 give 500 and 2000.
        final int startProgress = ((CutAudioBinding) cutAudioActivity.getBinding()).dormeTixSeekBar.getStartProgress() * 100;
        final int endProgress = ((CutAudioBinding) cutAudioActivity.getBinding()).dormeTixSeekBar.getEndProgress() * 100;
        // With those bounds, progress 300 is below 500 and progress 2000 is not below 2000, so
        // both jump back to 500, while progress 1200 is kept as it is.
        int currentProgress = this.progress;
        // Outside the selected range playback jumps back to its start
        if (currentProgress < startProgress) {
            cutAudioActivity.onSeed(startProgress);
            ((CutAudioBinding) cutAudioActivity.getBinding()).dormeTixSeekBar.setProgress(startProgress);
        } else if (currentProgress >= endProgress) {
            cutAudioActivity.onSeed(startProgress);
            ((CutAudioBinding) cutAudioActivity.getBinding()).dormeTixSeekBar.setProgress(startProgress);
        } else {
            ((CutAudioBinding) cutAudioActivity.getBinding()).dormeTixSeekBar.setProgress(this.progress);
        }
        // Status -1 marks a failure; the seek and bar update above still run first.
        if (this.status == -1) {
            Audio audio = cutAudioActivity.getViewModel().audioFile;
            if (audio == null) {
                // When no audio is loaded, the crash report is recorded without file details.
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("audio null"));
            } else {
                String url = audio.url;
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                // Adds whether the file exists, as "true" or "false", and its url as custom keys
                // before recording the exception.
                String fileExists = Boolean.toString(new File(url).exists());
                crashlytics.setCustomKey("file exists", fileExists);
                FirebaseCrashlytics.getInstance().setCustomKey("url", url);
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("fail play effect"));
            }
            Toast.makeText(cutAudioActivity, R.string.msg_file_is_unreadable, Toast.LENGTH_SHORT).show();
            // On both failure paths the screen is closed after a short toast.
            cutAudioActivity.finish();
        }
    }
}
