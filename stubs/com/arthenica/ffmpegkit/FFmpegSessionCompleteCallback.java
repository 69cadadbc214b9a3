package com.arthenica.ffmpegkit;

// Stand-in for FFmpegKit's session-complete callback, called on the run's thread when ffmpeg ends.
public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
