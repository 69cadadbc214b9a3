package exoplayer;

import android.os.Bundle;

/** Stand-in for ExoPlayer's Bundleable, which the Format stand-in implements; nothing writes a bundle. */
public interface Bundleable {
    /** Bundleable.Creator: rebuilds the object from a bundle. */
    interface Creator {
        Bundleable fromBundle(Bundle bundle);
    }
}
