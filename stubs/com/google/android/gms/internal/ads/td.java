package com.google.android.gms.internal.ads;

import android.os.BadParcelableException;
import android.os.Parcel;

/** Stand-in for the ads SDK's parcel helper: b checks that a reply parcel was read to its end. */
public final class td {
    public static void b(Parcel parcel) {
        int unread = parcel.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }
}
