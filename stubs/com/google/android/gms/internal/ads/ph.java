package com.google.android.gms.internal.ads;

import com.arthenica.ffmpegkit.LogCallback;
import com.arthenica.ffmpegkit.StatisticsCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.session.Session;
import u2.c_2;

// Stand-in for FFmpegKit's async execute: runs Debian's ffmpeg with the argv in a background process.
public final class ph {
    /** Runs that have not ended yet; FFmpegKitConfig.nativeFFmpegCancel ends them. */
    public static final List<Session> running = new ArrayList<>();

    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d\\d):(\\d\\d)\\.(\\d\\d)");

    public static Session b(String[] argv, c_2 complete, LogCallback log) {
        return execute(argv, complete, log, null);
    }

    public static Session b(String[] argv, c_2 complete, StatisticsCallback statistics) {
        return execute(argv, complete, null, statistics);
    }

    private static Session execute(String[] argv, c_2 complete, LogCallback log, StatisticsCallback statistics) {
        Session session = new Session(argv);
        synchronized (running) {
            running.add(session);
        }
        new Thread(() -> {
            Integer code = null;
            try {
                List<String> command = new ArrayList<>(Arrays.asList("ffmpeg"));
                command.addAll(Arrays.asList(argv));
                ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true)
                        .redirectInput(new File("/dev/null"));
                synchronized (session) {
                    if (!session.cancelled) {
                        session.process = builder.start();
                    }
                }
                if (session.process != null) {
                    readLines(session.process.getInputStream(), log, statistics);
                    code = session.process.waitFor();
                }
            } catch (IOException | InterruptedException e) {
                if (log != null) {
                    log.apply(e.toString());
                }
            }
            // A cancelled run may end by a closed stream before its exit status is read
            if (session.cancelled) {
                code = 255;
            }
            synchronized (running) {
                running.remove(session);
            }
            session.end(code);
            complete.a(session);
        }, "ffmpeg").start();
        return session;
    }

    /** ffmpeg ends its progress lines with \r and the others with \n. */
    private static void readLines(InputStream in, LogCallback log, StatisticsCallback statistics) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (c != '\r' && c != '\n') {
                line.append((char) c);
                continue;
            }
            if (log != null && line.length() > 0) {
                log.apply(line.toString());
            }
            Matcher m = TIME.matcher(line);
            if (statistics != null && m.find()) {
                statistics.apply(((Long.parseLong(m.group(1)) * 60 + Long.parseLong(m.group(2))) * 60
                        + Long.parseLong(m.group(3))) * 1000 + Long.parseLong(m.group(4)) * 10);
            }
            line.setLength(0);
        }
    }
}
