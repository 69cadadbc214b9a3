package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Stand-in for the ads SDK's remote native-ad-view delegate; c() destroys the view's ad. */
public interface tm {
    void c() throws RemoteException;
}
