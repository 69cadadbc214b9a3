package d6;

import android.content.Context;

import k6.g0_2;

/** Stand-in for the ads SDK's AdLoader (native ads). No ad is ever served, and it was given no AdListener to tell. */
public final class d_2 {
    public final Context context;
    public final g0_2 delegate;

    public d_2(Context context, g0_2 delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    /** loadAd: the request gets no fill, so the native-ad listener is never called. */
    public void a(e_2 request) {
    }

    /** AdLoader.Builder; b is its remote builder, a() builds the loader. */
    public static final class a_2 {
        public final Context context;
        public final String adUnitId;
        public final g0_2 b = new g0_2();

        public a_2(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public d_2 a() {
            return new d_2(context, b);
        }
    }
}
