package player;

import com.google.android.exoplayer2.PlaybackException;

/** The same PlaybackInfo stand-in under the name CutTaskHandler uses. */
public class PlayerInfo extends PlaybackInfo {
    public PlayerInfo(int state, PlaybackException error) {
        super(state, error);
    }
}
