package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for Play services' IObjectWrapper (a binder-wrapped object). */
public interface IObjectWrapper extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    /** IObjectWrapper.Stub. */
    abstract class Stub {
        /** The binder's local wrapper when it has one, else a wrapper around the remote binder; null for null. */
        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IObjectWrapper) {
                return (IObjectWrapper) local;
            }
            return () -> binder;
        }
    }
}
