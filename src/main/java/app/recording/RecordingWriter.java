/*
 * Runs on the recording thread for a WavRecorder. While the recorder's recording flag is set, it
 * streams 16-bit PCM from the recorder's AudioRecord into the output file and updates maxAmplitude
 * for each buffer. It then closes the file and writes a 44-byte header at its start, using the
 * final file size. It reads bufferSize, outputFile, sampleRate and channels from the recorder, so
 * start must set them first. File errors report Failure to the listener.
 */
package app.recording;

import android.media.AudioRecord;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import videoedit.state.ViewState;

public final class RecordingWriter implements Runnable {
    public final WavRecorder recorder;

    public RecordingWriter(WavRecorder wavRecorder) {
        this.recorder = wavRecorder;
    }

    @Override
    public final void run() {
        WavRecorder wavRecorder = this.recorder;
        Intrinsics.checkNotNullParameter(wavRecorder, "this$0");
        // Sized once from bufferSize; each read fills at most this array.
        byte[] bArr = new byte[wavRecorder.bufferSize];
        FileOutputStream fileOutputStream = null;
        try {
            // Opening truncates any existing content; if opening fails, onError is sent on this
            // thread and the thread ends without reading audio.
            fileOutputStream = new FileOutputStream(wavRecorder.outputFile);
        } catch (FileNotFoundException e) {
            Timber.e(e);
            RecorderListener recorderListener = wavRecorder.listener;
            if (recorderListener != null) {
                recorderListener.onError(ViewState.Failure.INSTANCE);
            }
        }
        if (fileOutputStream != null) {
            // A two-byte little-endian scratch buffer that turns each byte pair into a signed
            // 16-bit sample.
            ByteBuffer allocate = ByteBuffer.allocate(2);
            allocate.order(ByteOrder.LITTLE_ENDIAN);
            int readResult = 0;
            // The loop ends when stop() clears the recording flag or a write fails. While paused, nothing is
            // read or written and the flag is polled again.
            while (wavRecorder.recording.get()) {
                if (!wavRecorder.paused.get()) {
                    AudioRecord audioRecord = wavRecorder.audioRecord;
                    Intrinsics.checkNotNull(audioRecord);
                    readResult = audioRecord.read(bArr, 0, wavRecorder.bufferSize);
                    // That buffer is neither measured
                    // nor written.
                    if (AudioRecord.ERROR_INVALID_OPERATION != readResult) {
                        // Sum of absolute 16-bit little-endian samples, used for the amplitude
                        long sum = 0;
                        for (int index = 0; index < wavRecorder.bufferSize; index += 2) {
                            allocate.put(bArr[index]);
                            allocate.put(bArr[index + 1]);
                            // put twice, then getShort(0) reads the pair, and clear resets the
                            // position for the next pair.
                            sum = ((long) Math.abs(allocate.getShort(0))) + sum;
                            allocate.clear();
                        }
                        // The sum of bufferSize/2 samples is divided by bufferSize/16, which gives
                        // eight times the mean absolute sample; e.g. bufferSize 4096 gives 2048
                        // samples and a divisor of 256.
                        wavRecorder.maxAmplitude = (int) (sum / ((long) (wavRecorder.bufferSize / 16)));
                        try {
                            fileOutputStream.write(bArr);
                        } catch (IOException e) {
                            Timber.e(e);
                            RecorderListener writeListener = wavRecorder.listener;
                            if (writeListener != null) {
                                // Posted: a listener that calls stop() here would join this thread.
                                wavRecorder.mainHandler.post(() -> writeListener.onError(ViewState.Failure.INSTANCE));
                            }
                            // Leaving the loop on a write failure still falls through to closing
                            // the file and writing the header.
                            break;
                        }
                    }
                }
            }
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                Timber.e(e);
            }
            // The sizes come from the file on disk after close: for an 88244-byte file, length is
            // 88236 and totalLength 88272; at 44100 Hz mono, byteRate is 44100 × 1 × 2 = 88200.
            File file = wavRecorder.outputFile;
            if (file != null) {
                int channels = wavRecorder.channels;
                long length = file.length() - 8;
                long totalLength = length + 36;
                int sampleRate = wavRecorder.sampleRate;
                long byteRate = (long) (sampleRate * channels * 2);
                try {
                    // Read-write mode does not truncate, so only the first 44 bytes are replaced.
                    RandomAccessFile file2 = new RandomAccessFile(file, "rw");
                    try {
                        // Write the WAV header over the start of the file
                        file2.seek(0);
                        file2.write(WavRecorder.buildWavHeader(length, totalLength, sampleRate, channels, byteRate));
                        file2.close();
                    } catch (FileNotFoundException e) {
                        RecorderListener recorderListener2 = wavRecorder.listener;
                        if (recorderListener2 != null) {
                            recorderListener2.onError(ViewState.Failure.INSTANCE);
                        }
                        Timber.e(e);
                    } catch (IOException e) {
                        RecorderListener recorderListener2 = wavRecorder.listener;
                        if (recorderListener2 != null) {
                            recorderListener2.onError(ViewState.Failure.INSTANCE);
                        }
                        Timber.e(e);
                    } finally {
                        try {
                            // This close also runs after the explicit close above; closing a
                            // RandomAccessFile that is already closed has no effect.
                            file2.close();
                        } catch (IOException e) {
                            Timber.e(e);
                        }
                    }
                } catch (FileNotFoundException e) {
                    // Failing to reopen the file sends onError and ends this thread.
                    Timber.e(e);
                    RecorderListener recorderListener4 = wavRecorder.listener;
                    if (recorderListener4 != null) {
                        recorderListener4.onError(ViewState.Failure.INSTANCE);
                    }
                }
            } else {
                RecorderListener recorderListener3 = wavRecorder.listener;
                if (recorderListener3 != null) {
                    recorderListener3.onError(ViewState.Failure.INSTANCE);
                }
            }
        }
    }
}
