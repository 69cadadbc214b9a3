package adcore;

import android.os.BadParcelableException;
import android.os.Parcel;

/** Stand-in for the ads SDK's parcel helper: enforceNoDataAvail checks that a reply parcel was read to its end. */
public final class ParcelChecks {
    public static void enforceNoDataAvail(Parcel parcel) {
        int unread = parcel.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }
}
