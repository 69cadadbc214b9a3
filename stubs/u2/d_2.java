package u2;

import app.session.ReturnCode;

// Stand-in for FFmpegKit's session: one ffmpeg run; l is its return code, null until it ends or if ffmpeg did not start.
public class d_2 {
    private static long lastId;

    public final long id;
    public final String[] arguments;
    public volatile ReturnCode l;
    public volatile boolean cancelled;
    public Process process;

    public d_2(String[] arguments) {
        synchronized (d_2.class) {
            this.id = ++lastId;
        }
        this.arguments = arguments;
    }

    public synchronized void cancel() {
        cancelled = true;
        if (process != null) {
            process.destroy();
        }
    }

    public void end(Integer code) {
        l = code == null ? null : new ReturnCode(code);
    }
}
