package app.listeners;

import com.google.android.exoplayer2.Player;

/**
 * Every method of Player.Listener has an empty default body, so the instance can be registered and
 * ignores all events.
 */
public final class PlayerListenerAdapter implements Player.Listener {
}
