package app.session;

// Stand-in for FFmpegKit's session-complete callback under the names SplitSaveCallback uses.
public interface ResultCallback extends u2.c_2 {
    void onComplete(Session session);

    @Override
    default void a(u2.d_2 session) {
        onComplete((Session) session);
    }
}
