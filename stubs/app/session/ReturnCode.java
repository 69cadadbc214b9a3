package app.session;

// Stand-in for FFmpegKit's return code: 0 ok, 255 cancelled, else ffmpeg's exit status; a is value's obfuscated name.
public final class ReturnCode {
    public final int value;
    public final int a;

    public ReturnCode(int value) {
        this.value = value;
        this.a = value;
    }
}
