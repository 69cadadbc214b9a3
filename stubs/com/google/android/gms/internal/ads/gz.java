package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import adcore.RequestData;

/** Stand-in for the ads SDK's rewarded-ad service interface. */
public interface gz {
    void G3(RequestData request, qz callback) throws RemoteException;
}
