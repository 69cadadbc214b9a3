package u2;

// Stand-in for FFmpegKit's session-complete callback, called on the run's thread when ffmpeg ends.
public interface c_2 {
    void a(d_2 session);
}
