package com.arthenica.ffmpegkit;

// Stand-in for FFmpegKit's return code: 0 ok, 255 cancelled, else ffmpeg's exit status.
public final class ReturnCode {
    private final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
