package player;

import com.google.android.exoplayer2.PlaybackException;

/** Stand-in for ExoPlayer's package-private PlaybackInfo: the player's state and error. */
public class PlaybackInfo {
    public final int state;
    public final PlaybackException error;

    public PlaybackInfo(int state, PlaybackException error) {
        this.state = state;
        this.error = error;
    }
}
