package n7;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for Play services' IObjectWrapper (a binder-wrapped object) under its obfuscated name. */
public interface a_2 extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    /** IObjectWrapper.Stub. */
    abstract class a_3 {
        /** The binder's local wrapper when it has one, else a wrapper around the remote binder; null for null. */
        public static a_2 k0(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a_2) {
                return (a_2) local;
            }
            return () -> binder;
        }
    }
}
