package app.listeners;

import android.media.MediaPlayer;

/**
 * Starts playback once the player it is attached to finishes preparing. The mode value makes no
 * difference.
 */
public final class PlayStartListener implements MediaPlayer.OnPreparedListener {
    public final int mode;

    public PlayStartListener(int mode) {
        this.mode = mode;
    }

    // Every mode starts playback as soon as the player is prepared
    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.mode) {
            case 0:
                mediaPlayer.start();
                return;
            default:
                mediaPlayer.start();
                return;
        }
    }
}
