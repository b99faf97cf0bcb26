/*
 * Records 16-bit PCM at 44100 Hz from the microphone into an existing file, which the writer
 * thread shapes into a WAV. start builds an AudioRecord, sets the shared recording flag and
 * launches RecordingWriter, which reads this object's fields. stop clears the flag, waits for the
 * writer to finish the header, releases the AudioRecord, and reports onSaved or onDiscarded.
 * recording and paused are atomic because both threads read them.
 */
package app.recording;

import android.annotation.SuppressLint;
import android.app.Application;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;


import videoedit.state.ViewState;

import tasks.DispatchRunnable;

public final class WavRecorder implements Recorder {
    public AudioRecord audioRecord;
    public final int channels;
    /**
     * Set by start from getMinBufferSize; the writer sizes its array and amplitude divisor from
     * it.
     */
    public int bufferSize;
    public long startTime;
    public final AtomicBoolean recording;
    public final AtomicBoolean paused;
    public final Handler mainHandler;
    public Thread recordingThread;
    public int maxAmplitude;
    public RecorderListener listener;
    /**
     * Set at the top of start even when start then fails; the writer opens it and writes the
     * header into it.
     */
    public File outputFile;
    public final int sampleRate;
    public long elapsedMs;

    /**
     * Sample rate and channel count are fixed here; a channel count of 1 selects CHANNEL_IN_MONO
     * in start.
     */
    public WavRecorder(Application application) {
        sampleRate = 44100;
        recording = new AtomicBoolean(false);
        paused = new AtomicBoolean(false);
        mainHandler = new Handler(Looper.getMainLooper());
        channels = 1;
    }

    // Baut WAV-Header für PCM 16-Bit
    public static byte[] buildWavHeader(long audioLength, long totalDataLength, long sampleRate, int channels, long byteRate) {
        // Produces 44 bytes. Each size and rate argument is split into four little-endian bytes by
        // shifting 0, 8, 16 and 24 bits and masking with 255, so only the low 32 bits survive;
        // channels and channels × 2 each fill a single byte.
        return new byte[]{82, 73, 70, 70, (byte) (int) (totalDataLength & 255), (byte) (int) ((totalDataLength >> 8) & 255), (byte) (int) ((totalDataLength >> 16) & 255), (byte) (int) ((totalDataLength >> 24) & 255), 87, 65, 86, 69, 102, 109, 116, 32, 16, 0, 0, 0, 1, 0, (byte) channels, 0, (byte) (int) (sampleRate & 255), (byte) (int) ((sampleRate >> 8) & 255), (byte) (int) ((sampleRate >> 16) & 255), (byte) (int) ((sampleRate >> 24) & 255), (byte) (int) (byteRate & 255), (byte) (int) ((byteRate >> 8) & 255), (byte) (int) ((byteRate >> 16) & 255), (byte) (int) ((byteRate >> 24) & 255), (byte) (channels * 2), 0, 16, 0, 100, 97, 116, 97, (byte) (int) (audioLength & 255), (byte) (int) ((audioLength >> 8) & 255), (byte) (int) ((audioLength >> 16) & 255), (byte) (int) ((audioLength >> 24) & 255)};
    }

    /**
     * A missing file or a directory reports Failure at once. Otherwise a MIC AudioRecord is built
     * with the minimum buffer size. A constructor IllegalArgumentException reports Failure, and a
     * record that is not initialised reports Loading.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void start(File file) {
        int sampleRate = this.sampleRate;
        outputFile = file;
        if (!file.exists() || !file.isFile()) {
            RecorderListener listener = this.listener;
            if (listener != null) {
                listener.onError(ViewState.Failure.INSTANCE);
                return;
            }
            return;
        }
        int channelConfig;
        if (this.channels == 1) {
            channelConfig = AudioFormat.CHANNEL_IN_MONO;
        } else {
            channelConfig = AudioFormat.CHANNEL_IN_STEREO;
        }
        try {
            // 16-bit PCM matches the two bytes per sample
            // that the writer assumes.
            bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
            if (bufferSize == AudioRecord.ERROR || bufferSize == AudioRecord.ERROR_BAD_VALUE) {
                bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
            }
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, this.sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        } catch (IllegalArgumentException e) {
            RecorderListener listener2 = this.listener;
            if (listener2 != null) {
                listener2.onError(ViewState.Failure.INSTANCE);
            }
            Timber.e(e, "sampleRate = " + sampleRate + " channel = " + channelConfig + " bufferSize = " + bufferSize);
            AudioRecord audioRecord = this.audioRecord;
            if (audioRecord != null) {
                audioRecord.release();
                this.audioRecord = null;
            }
            return;
        }
        Log.d("RecodingATAG", "recorder?.state: " + (this.audioRecord != null ? this.audioRecord.getState() : null));
        AudioRecord audioRecord2 = this.audioRecord;
        if (audioRecord2 != null && audioRecord2.getState() == AudioRecord.STATE_INITIALIZED) {
            AudioRecord audioRecord3 = this.audioRecord;
            if (audioRecord3 != null) {
                audioRecord3.startRecording();
            }
            startTime = System.currentTimeMillis();
            // The flag is set before the thread starts, so the writer's loop does not exit at
            // once; outputFile and bufferSize are already in place for it to read.
            recording.set(true);
            recordingThread = new Thread(new RecordingWriter(this), "AudioRecorder Thread");
            recordingThread.start();
            // Posted with this recorder on the main handler after 13 ms; stop's
            // removeCallbacksAndMessages cancels it if it is still pending.
            mainHandler.postDelayed(new DispatchRunnable(1, this), 13L);
            RecorderListener listener3 = listener;
            if (listener3 != null) {
                listener3.onStarted(file);
            }
            // paused is reset after onStarted, so a listener that sets paused inside onStarted has
            // it overwritten.
            paused.set(false);
            return;
        }
        Timber.e("prepare() failed");
        RecorderListener listener4 = listener;
        if (listener4 != null) {
            listener4.onError(ViewState.Loading.INSTANCE);
        }
    }


    // identify that listener will receive all event from recorder
    @Override
    public void setListener(RecorderListener recorderListener) {
        listener = recorderListener;
    }

    @Override
    public boolean isRecording() {
        return recording.get();
    }

    @Override
    public void stop() {
        // Unless recording is true and audioRecord exists, this does nothing and sends no
        // callback.
        if (isRecording()) {
            if (audioRecord != null) {
                // Clearing the flag first ends the writer loop; any pending main-handler posts,
                // including the 13 ms one, are dropped as well.
                recording.set(false);
                paused.set(false);
                mainHandler.removeCallbacksAndMessages(null);
                startTime = 0L;
                // stop() is called only in that state, and
                // release() always runs afterwards.
                if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                    try {
                        audioRecord.stop();
                    } catch (IllegalStateException e) {
                        Timber.e(e, "stopRecording() problems");
                    }
                }
                elapsedMs = 0L;
                // Joining waits for the writer to close the file and write the header, so onSaved
                // sees a finished file. The writer thread skips the join because it cannot wait
                // for itself, and an interrupt during the wait is restored.
                if (recordingThread != null && recordingThread != Thread.currentThread()) {
                    try {
                        recordingThread.join();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                // Released after the join, so once the writer has finished, it no longer reads
                // from the record.
                audioRecord.release();
                Thread thread = recordingThread;
                if (thread != null) {
                    thread.interrupt();
                }
                File file = outputFile;
                // start sets outputFile on every call, so a non-null file reports onSaved;
                // onDiscarded fires only when it is null.
                if (file != null) {
                    RecorderListener listener = this.listener;
                    if (listener != null) {
                        listener.onSaved(file);
                        return;
                    }
                    return;
                }
                RecorderListener listener2 = this.listener;
                if (listener2 != null) {
                    listener2.onDiscarded();
                }
            }
        }
    }


}
