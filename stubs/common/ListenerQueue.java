package common;

/** Stand-in for ExoPlayer's listener-invocation interface in its older form (ListenerSet.Event's forerunner). */
public final class ListenerQueue {
    public interface Action {
        void accept(Object listener);
    }
}
