/*
 * Turns an audio file into one loudness value per frame. create first parses the file directly as
 * WAV; when that gives null it has FFmpeg write a mono 22050 Hz 16-bit temporary WAV and parses
 * that instead. readWav walks the RIFF chunks and hands the data chunk to readGains, which
 * averages channels, sums squares per frame and turns each sum into a gain.
 */
package waveform;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * The loudness of an audio file, one gain per frame of SAMPLES_PER_FRAME samples, for the
 * waveforms under the seek bars. A 16-bit PCM WAV file is read as it is; any other file (MP3, M4A
 * …) is first decoded by FFmpeg into such a WAV file. A gain is the root mean square of the
 * frame's samples on a 0..255 scale, square-rooted so quiet passages still show.
 * The callers name the same things create/fromFile/load, getNumFrames/frameCount/count/getLength
 * and getFrameGains/frameGains/samples/getValues.
 */
public final class WaveformData {
    public static final int SAMPLES_PER_FRAME = 1024;

    /**
     * Never reassigned; the array accessors hand out this array itself, so a caller that writes
     * into it changes what every other caller sees.
     */
    private final int[] frameGains;

    private WaveformData(int[] frameGains) {
        this.frameGains = frameGains;
    }

    /**
     * Null when the file is missing or can't be decoded.
     */
    public static WaveformData create(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try {
            WaveformData data = readWav(new File(path));
            if (data != null) {
                return data;
            }
            // Reached when the file is not 16-bit PCM WAV; createTempFile has already made the
            // file, which is why FFmpeg gets -y to overwrite it.
            File wav = File.createTempFile("waveform", ".wav");
            try {
                int code = FFmpeg.execute(new String[]{"-y", "-i", path, "-vn", "-ac", "1", "-ar", "22050",
                        "-acodec", "pcm_s16le", wav.getAbsolutePath()});
                // Mono 16-bit PCM output is exactly what readWav accepts; any non-success return
                // code gives null.
                return code == Config.RETURN_CODE_SUCCESS ? readWav(wav) : null;
            } finally {
                // Runs after readWav has finished with the file, whether decoding succeeded,
                // failed or threw.
                wav.delete();
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static WaveformData fromFile(String path) {
        return create(path);
    }

    public static WaveformData load(String path) {
        return create(path);
    }

    /**
     * Reads a RIFF/WAVE file with 16-bit PCM samples; null for anything else.
     */
    private static WaveformData readWav(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            byte[] tag = new byte[4];
            in.readFully(tag);
            if (!"RIFF".equals(new String(tag, "US-ASCII"))) {
                return null;
            }
            readIntLE(in);
            in.readFully(tag);
            if (!"WAVE".equals(new String(tag, "US-ASCII"))) {
                return null;
            }
            int channels = 0;
            int bits = 0;
            int format = 0;
            while (true) {
                in.readFully(tag);
                // Chunk sizes are unsigned 32-bit, so the mask keeps sizes above 2^31 from turning
                // negative.
                long size = readIntLE(in) & 0xffffffffL;
                String id = new String(tag, "US-ASCII");
                if (id.equals("fmt ")) {
                    format = readShortLE(in);
                    channels = readShortLE(in);
                    // The fmt body is format (2 bytes), channels (2), sample rate (4), byte rate
                    // (4), block align (2) and bits per sample (2): the 10 skipped bytes are the
                    // middle three, 16 bytes in all.
                    skip(in, 10);
                    bits = readShortLE(in);
                    // Skips any extension past those 16 bytes plus the pad byte RIFF adds after an
                    // odd-sized chunk.
                    skip(in, size - 16 + (size & 1));
                } else if (id.equals("data")) {
                    // Only PCM (format 1) at 16 bits is read; a data chunk met before any fmt
                    // chunk still sees format 0 and is refused.
                    if (format != 1 || bits != 16 || channels < 1) {
                        return null;
                    }
                    return new WaveformData(readGains(in, channels, size));
                } else {
                    skip(in, size + (size & 1));
                }
            }
        } catch (EOFException e) {
            // Running out of file before a data chunk, including a file shorter than the 12-byte
            // header, ends here as null.
            return null;
        }
    }

    private static int[] readGains(InputStream in, int channels, long size) throws IOException {
        int[] gains = new int[16];
        int count = 0;
        double sum = 0;
        int samples = 0;
        byte[] frame = new byte[2 * channels];
        // A declared size of zero is read until the stream ends.
        long left = size <= 0 ? Long.MAX_VALUE : size;
        while (left >= frame.length && readFully(in, frame)) {
            left -= frame.length;
            // The channels are averaged into one sample.
            int value = 0;
            for (int c = 0; c < channels; c++) {
                // Little-endian sample: the high byte keeps its sign through the shift and the
                // short cast keeps -32768..32767; bytes 0x00, 0x80 give -32768.
                value += (short) ((frame[2 * c] & 0xff) | (frame[2 * c + 1] << 8));
            }
            double sample = value / (double) channels;
            sum += sample * sample;
            if (++samples == SAMPLES_PER_FRAME) {
                // The array doubles when full (16, 32, 64 …), so long files need few copies.
                if (count == gains.length) {
                    gains = Arrays.copyOf(gains, count * 2);
                }
                gains[count++] = gain(sum, samples);
                sum = 0;
                samples = 0;
            }
        }
        // A final partial frame still yields a gain, averaged over the samples it has; a data
        // chunk with no whole sample gives an empty array.
        if (samples > 0) {
            if (count == gains.length) {
                gains = Arrays.copyOf(gains, count + 1);
            }
            gains[count++] = gain(sum, samples);
        }
        return Arrays.copyOf(gains, count);
    }

    private static int gain(double sumOfSquares, int samples) {
        double rms = Math.sqrt(sumOfSquares / samples) / 32768.0;
        // Example: an RMS of 16384 is 0.5 of full scale; its square root 0.707 times 255 rounds to
        // 180. Full scale gives 255, silence 0.
        return (int) Math.round(Math.sqrt(Math.min(rms, 1.0)) * 255);
    }

    private static boolean readFully(InputStream in, byte[] buffer) throws IOException {
        int read = 0;
        while (read < buffer.length) {
            int n = in.read(buffer, read, buffer.length - read);
            if (n < 0) {
                // End of stream in mid-frame returns false, so a trailing incomplete frame is
                // dropped.
                return false;
            }
            read += n;
        }
        return true;
    }

    private static int readIntLE(DataInputStream in) throws IOException {
        // DataInputStream reads big-endian, so the bytes are reversed for RIFF's little-endian
        // fields.
        return Integer.reverseBytes(in.readInt());
    }

    private static int readShortLE(DataInputStream in) throws IOException {
        // Masked to 0..65535 so a field such as channels is never negative.
        return Short.reverseBytes(in.readShort()) & 0xffff;
    }

    private static void skip(DataInputStream in, long count) throws IOException {
        while (count > 0) {
            long skipped = in.skip(count);
            if (skipped <= 0) {
                // When skip makes no progress one byte is read instead; at end of file this throws
                // EOFException, which readWav turns into null.
                in.readByte();
                skipped = 1;
            }
            count -= skipped;
        }
    }

    public int getNumFrames() {
        return frameGains.length;
    }

    public int getFrameCount() {
        return frameGains.length;
    }

    public int frameCount() {
        return frameGains.length;
    }

    public int count() {
        return frameGains.length;
    }

    public int getLength() {
        return frameGains.length;
    }

    public int[] getFrameGains() {
        return frameGains;
    }

    public int[] frameGains() {
        return frameGains;
    }

    public int[] samples() {
        return frameGains;
    }

    public int[] getValues() {
        return frameGains;
    }
}
