package hooks;

/** Stand-in for a library callback that PayloadReader implements with an empty body; nothing registers one. */
public interface EventListener {
    void onListenerEvent(EventInfo info);
}
