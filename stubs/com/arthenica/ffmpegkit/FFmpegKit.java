/*
 * Starts an external ffmpeg process, unlike FFmpegKit, which runs its bundled native library
 * inside the app process.
 */
package com.arthenica.ffmpegkit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Stand-in for FFmpegKit: executeWithArgumentsAsync runs Debian's ffmpeg with the argv in a background process.
public final class FFmpegKit {
    /** Runs that have not ended yet; FFmpegKitConfig.nativeFFmpegCancel ends them. */
    public static final List<FFmpegSession> running = new ArrayList<>();

    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d\\d):(\\d\\d)\\.(\\d\\d)");

    public static FFmpegSession executeWithArgumentsAsync(String[] argv, FFmpegSessionCompleteCallback complete,
            LogCallback log, StatisticsCallback statistics) {
        FFmpegSession session = new FFmpegSession(argv);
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
            complete.apply(session);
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
                // Statistics gets only the reached time, not FFmpegKit's Statistics object;
                // "time=00:01:02.50" gives ((0*60+1)*60+2)*1000+50*10 = 62500 ms.
                statistics.apply(((Long.parseLong(m.group(1)) * 60 + Long.parseLong(m.group(2))) * 60
                        + Long.parseLong(m.group(3))) * 1000 + Long.parseLong(m.group(4)) * 10);
            }
            line.setLength(0);
        }
    }
}
