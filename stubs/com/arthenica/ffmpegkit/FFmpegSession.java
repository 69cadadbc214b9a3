package com.arthenica.ffmpegkit;

// Stand-in for FFmpegKit's session: one ffmpeg run; its return code is null until it ends, or if ffmpeg did not start.
public class FFmpegSession {
    private static long lastId;

    private final long id;
    private final String[] arguments;
    private volatile ReturnCode returnCode;
    public volatile boolean cancelled;
    public Process process;

    public FFmpegSession(String[] arguments) {
        synchronized (FFmpegSession.class) {
            this.id = ++lastId;
        }
        this.arguments = arguments;
    }

    public long getSessionId() {
        return id;
    }

    public String[] getArguments() {
        return arguments;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public synchronized void cancel() {
        cancelled = true;
        if (process != null) {
            process.destroy();
        }
    }

    public void end(Integer code) {
        returnCode = code == null ? null : new ReturnCode(code);
    }
}
