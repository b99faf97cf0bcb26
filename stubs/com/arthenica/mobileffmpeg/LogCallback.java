// Stand-in for mobile-ffmpeg's LogCallback (not served).
package com.arthenica.mobileffmpeg;

public interface LogCallback {
    void apply(LogMessage message);
}
