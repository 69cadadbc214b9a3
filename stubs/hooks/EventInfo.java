package hooks;

/** Stand-in for the event handed to hooks.EventListener; nothing reads a member. */
public class EventInfo {
}
