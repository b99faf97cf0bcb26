package tasks;

import app.recording.RecorderListener;
import app.recording.WavRecorder;

/**
 * A runnable whose kind picks what it does with its target. 1: while the WavRecorder records,
 * reports the loudest sample read so far and the recorded time, again every 13 ms.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 1) {
            WavRecorder recorder = (WavRecorder) target;
            if (recorder.isRecording()) {
                recorder.elapsedMs = System.currentTimeMillis() - recorder.startTime;
                RecorderListener listener = recorder.listener;
                if (listener != null) {
                    listener.onAmplitude(recorder.maxAmplitude, recorder.elapsedMs);
                }
                recorder.mainHandler.postDelayed(this, 13L);
            }
        }
    }
}
