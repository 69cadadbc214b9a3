package app.session;

// Stand-in for FFmpegKit's session under the names SplitSaveCallback reads; returnCode is the same object as l.
public class Session extends u2.d_2 {
    public volatile ReturnCode returnCode;

    public Session(String[] arguments) {
        super(arguments);
    }

    @Override
    public void end(Integer code) {
        super.end(code);
        returnCode = l;
    }
}
