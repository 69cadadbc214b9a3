package l4;

import android.os.Bundle;

/** Stand-in for ExoPlayer's Bundleable under its obfuscated name. */
public interface i_2 {
    /** Bundleable.Creator: rebuilds the object from a bundle. */
    interface a_2 {
        i_2 d(Bundle bundle);
    }
}
