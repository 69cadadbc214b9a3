package com.arthenica.ffmpegkit;

// Stand-in for FFmpegKit's log callback: gets each line ffmpeg writes.
public interface LogCallback {
    void apply(String line);
}
