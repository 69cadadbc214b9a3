package com.arthenica.ffmpegkit;

// Stand-in for FFmpegKit's statistics callback: gets the time ffmpeg has reached, in ms.
public interface StatisticsCallback {
    void apply(long time);
}
