package adcore;

import android.content.Context;

/** Stand-in for the ads SDK's request-parcel builder; the stand-in service takes the request data as it is. */
public final class RequestParcels {
    public static RequestData build(Context context, RequestData data) {
        return data;
    }
}
