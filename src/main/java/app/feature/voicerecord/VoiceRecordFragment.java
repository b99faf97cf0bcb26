/*
 * Runs a voice-recording tool: it binds a close button, a record toggle and a hint label, and
 * drives a Recorder whose events it passes to the host activity. On attach it takes the activity
 * as its RecordingListener when the activity implements one, and registers itself as the tool
 * listener of an EditVideoActivity. onToolStopped starts a new numbered WAV file in the app's
 * files directory, while onToolStarted and onPause stop the recorder. The recorder callbacks log,
 * forward progress and saved files to the listener, and keep the toggle's selected state and hint
 * text in step.
 */
package app.feature.voicerecord;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.VoiceRecordBinding;
import app.click.ActionClickListener;
import app.click.MultiClickListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import com.norderel.addmusictovideo.cache.SharedPref;
import app.recording.Recorder;
import app.recording.RecorderListener;
import androidx.viewbinding.ViewBindings;
import videoedit.listeners.EditToolCallback;
import videoedit.state.ViewState;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity;

import java.io.File;

public final class VoiceRecordFragment
        extends BaseHiltFragment<VoiceRecordBinding>
        implements EditToolCallback {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Null when the host activity does not implement RecordingListener; each use checks for null
     * first.
     */
    public VoiceRecordFragment.RecordingListener listener;
    /**
     * Must be set before setupListeners, onPause or the tool callbacks run, since getAudioRecorder
     * throws while it is null.
     */
    public Recorder audioRecorder;
    /**
     * Holds the preferences that store the running recording number; onToolStopped throws if it is
     * still null.
     */
    public SharedPref sharedPref;


    /**
     * Static so the recorder callbacks can call it with the fragment; with recording true the
     * toggle is selected and shows tap_gain_to_stop_recording, with false it is deselected and
     * shows tap_to_start_recording.
     */
    public static final void updateRecordingState(VoiceRecordFragment voiceRecordFragment, File recordingFile, boolean recording) {
        VoiceRecordFragment.RecordingListener fl = voiceRecordFragment.listener;
        if (fl != null) {
            fl.onRecordingFileChanged(recordingFile, recording);
        }
        voiceRecordFragment.getBinding().btnTab.setSelected(recording);

        int res = R.string.tap_to_start_recording;
        if (recording) res = R.string.tap_gain_to_stop_recording;

        voiceRecordFragment.getBinding().tvToggle.setText(res);
    }

    @Override
    public final VoiceRecordBinding createBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.fragment_voice_record, null, false);
        // i tracks the ID being looked up so the exception names the first missing view, e.g.
        // tv_toggle when only that view is absent.
        int i = R.id.btn_close;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_close);
        if (frameLayout != null) {
            i = R.id.btn_tab;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_tab);
            if (linearLayout != null) {
                i = R.id.tv_toggle;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_toggle);
                if (textView != null) {
                    return new VoiceRecordBinding(
                            (ConstraintLayout) view,
                            frameLayout,
                            linearLayout,
                            textView
                    );
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(i)
        );
    }

    @Override
    public final void setupViews() {
        // Paired with releaseResources, which reports false to the same listener.
        VoiceRecordFragment.RecordingListener fl = this.listener;
        if (fl != null) {
            fl.setRecording(true);
        }
    }

    @Override
    public final void setupListeners() {
        this.getBinding().btnClose.setOnClickListener(new MultiClickListener(16, this));
        // Replaces any recorder listener set earlier.
        this.getAudioRecorder().setListener(new RecorderListener() {
            @Override
            public final void onStarted(File file) {
                Log.i("VoiceRecordFragment", "onStartRecording: ");
                VoiceRecordFragment.updateRecordingState(VoiceRecordFragment.this, file, true);
            }

            @Override
            public final void onSaved(File file) {
                // Reports the saved file before updateRecordingState, so the host gets
                // onRecordingStopped ahead of onRecordingFileChanged with recording false.
                VoiceRecordFragment fragment = VoiceRecordFragment.this;
                VoiceRecordFragment.RecordingListener fl = fragment.listener;
                if (fl != null) {
                    fl.onRecordingStopped(file);
                }

                Log.i("VoiceRecordFragment", "onStopRecord: ");
                VoiceRecordFragment.updateRecordingState(fragment, file, false);
            }

            @Override
            public final void onDiscarded() {
                Log.i("VoiceRecordFragment", "onRecodingResultError: ");
                // Only deselects the toggle; the hint text and the listener are left unchanged.
                VoiceRecordFragment.this.getBinding().btnTab.setSelected(false);
            }

            @Override
            public final void onError(ViewState recodingException) {
                // Kotlin's null check throws on a null argument before the recorder is stopped.
                Intrinsics.checkNotNullParameter(recodingException, "recodingException");
                Log.i("VoiceRecordFragment", "onError: " + recodingException.getClass());
                VoiceRecordFragment.this.getAudioRecorder().stop();
            }

            @Override
            public final void onAmplitude(int amplitude, long duration) {
                // Only the amplitude is forwarded; the duration is dropped.
                Log.d("VoiceRecordFragment", "onRecordProgress: " + amplitude);
                VoiceRecordFragment.RecordingListener fl = VoiceRecordFragment.this.listener;
                if (fl != null) {
                    fl.onRecordProgress(amplitude);
                }

            }


        });
        this.getBinding().btnTab.setOnClickListener(new ActionClickListener(13, this));
    }

    @Override
    public final void releaseResources() {
        VoiceRecordFragment.RecordingListener fl = this.listener;
        if (fl != null) {
            fl.setRecording(false);
        }

    }

    /** The record button's name for the injected recorder. */
    public final Recorder getRecorder() {
        return getAudioRecorder();
    }

    /**
     * A null field raises UninitializedPropertyAccessException naming audioRecorder; that call
     * always throws, so the throw after it is never reached.
     */
    public final Recorder getAudioRecorder() {
        Recorder recorder = this.audioRecorder;
        if (recorder != null) {
            return recorder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("audioRecorder");
        throw null;
    }

    @Override
    public final void onToolStarted() {
        // The tool callbacks run opposite to recording: starting a tool stops the recorder, and
        // stopping a tool starts a new recording.
        Log.d("VoiceRecordFragment", "onStopSupportRecordingAudio");
        getAudioRecorder().stop();
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first, so the base class has wrapped the context and injected the
        // fragment before the checks below.
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // When the context is not a RecordingListener, listener keeps its previous value.
        if (context instanceof VoiceRecordFragment.RecordingListener) {
            this.listener = (VoiceRecordFragment.RecordingListener) context;
        }

        if (context instanceof EditVideoActivity) {
            ((EditVideoActivity) context).toolListener = this;
        }

    }

    @Override
    public final void onPause() {
        // Stopping before super.onPause ends any recording when the fragment leaves the
        // foreground.
        getAudioRecorder().stop();
        super.onPause();
    }

    @Override
    public final void onToolStopped() {
        try {
            // requireContext throws if the fragment is not attached.
            File filesDir = this.requireContext().getFilesDir();
            StringBuilder builder = new StringBuilder()
                    .append(this.getString(R.string.recoding)).append('(');
            SharedPref prefs = this.sharedPref;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                throw null;
            }
            // Each new recording gets the next number from the preferences.
            SharedPreferences preferences = prefs.preferences;
            // A stored value of 4 gives recordingNumber 5, stores 5 and names the file with the
            // recoding text followed by "(5).wav"; with no stored value the first file gets 1.
            // apply writes asynchronously, and the number is used up even if file creation or
            // start then fails.
            int count = preferences.getInt("recording_audio_number", 0);
            SharedPreferences.Editor editor = preferences.edit();
            int recordingNumber = count + 1;
            editor.putInt("recording_audio_number", recordingNumber).apply();
            String fileName = builder.append(recordingNumber).append(").wav").toString();
            File recordingFile = new File(filesDir, fileName);
            // An existing file with that name is reused rather than replaced; an IOException from
            // createNewFile goes to the catch below.
            if (!recordingFile.exists()) {
                recordingFile.createNewFile();
            }
            getAudioRecorder().start(recordingFile);
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, checked or not.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // E is inferred as RuntimeException at the call, so the unchecked cast lets a checked
        // exception pass without a throws clause; the return type only lets callers write throw.
        throw (E) thrown;
    }

    /**
     * Implemented by the host activity; the fragment calls setRecording, onRecordProgress,
     * onRecordingStopped and onRecordingFileChanged.
     */
    public interface RecordingListener {
        void setRecording(boolean recording);

        void onRecordProgress(int progress);

        void onRecordingStopped(File file);

        void onRecordingFileChanged(File file, boolean recording);

        void onRecordingReset();

        /** The record button was tapped while nothing records: the host starts a recording. */
        void onCancel();
    }
}
