package checks;

import android.os.Looper;

/** Stand-in for the ads SDK's thread check. */
public final class ThreadChecks {
    /** Throws with the given message unless called on the main thread. */
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
