// Stand-in for the ads SDK's AdLoadCallback: i = ad loaded, g = load failed. The stand-in has no
// ads, so every load ends in g with "no fill".
package d6;

import android.os.Handler;
import android.os.Looper;

public abstract class c_2 {
    public void i(Object ad) {
    }

    public void g(k_2 error) {
    }

    /** Reports "no fill" on the main thread, as the SDK reports a load with no ad. */
    public static void noFill(c_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.g(new k_2(3, "No fill.")));
    }
}
