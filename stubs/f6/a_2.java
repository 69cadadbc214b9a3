// Stand-in for the ads SDK's AppOpenAd (f6.a_2) and its load callback (a_3): no ad is ever loaded.
package f6;

import android.app.Activity;
import android.content.Context;

import d6.c_2;
import d6.e_2;

public abstract class a_2 {
    /** load: always fails as "no fill". */
    public static void b(Context context, String adUnitId, e_2 request, a_3 callback) {
        c_2.noFill(callback);
    }

    /** setFullScreenContentCallback */
    public abstract void c(androidx.activity.result.b_2 callback);

    /** show */
    public abstract void d(Activity activity);

    public abstract static class a_3 extends c_2 {
    }
}
