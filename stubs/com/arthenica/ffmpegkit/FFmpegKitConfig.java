package com.arthenica.ffmpegkit;

import com.google.android.gms.internal.ads.ph;

import app.session.Session;

// Stand-in for FFmpegKit's config: cancelling ends the ffmpeg processes that ph.b started.
public final class FFmpegKitConfig {
    /** Ends the run with this session id, or every run when the id is 0. */
    public static void nativeFFmpegCancel(long sessionId) {
        synchronized (ph.running) {
            for (Session session : ph.running) {
                if (sessionId == 0 || session.id == sessionId) {
                    session.cancel();
                }
            }
        }
    }
}
