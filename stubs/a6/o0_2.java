package a6;

import android.os.Build;

/** Stand-in for ExoPlayer's Util under its obfuscated name; a is Util.SDK_INT. */
public final class o0_2 {
    public static final int a = Build.VERSION.SDK_INT;
}
