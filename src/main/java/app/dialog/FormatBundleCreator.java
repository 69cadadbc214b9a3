package app.dialog;

import a6.p_2;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.internal.ads.td;

import java.util.ArrayList;

import l4.c1_2;
import l4.o_2;

public final class FormatBundleCreator implements l4.i_2.a_2, p_2.a_2 {

    public FormatBundleCreator() {
    }

    /**
     * Codes 1 to 7 map to type names; for example 1 gives "LONG" and 7 gives "BIG_DECIMAL". Any
     * other code returns the four-letter string "null", not a null reference.
     */
    public static final String typeName(int i) {
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? i != 7 ? "null" : "BIG_DECIMAL" : "BYTE" : "SHORT" : "FLOAT" : "INTEGER" : "DOUBLE" : "LONG";
    }

    /**
     * The strong binder is read from the first parcel and wrapped before the second parcel is
     * passed to td.b, so the wrapped listener is already built when that call runs.
     */
    public static n7.a_2 readBinderResult(Parcel parcel, Parcel parcel2) {
        n7.a_2 listener = n7.a_2.a_3.k0(parcel.readStrongBinder());
        td.b(parcel2);
        return listener;
    }

    @Override
    public final void b(Object obj) {
        ((m4.b_2) obj).Z();
    }

    @Override
    public l4.i_2 d(Bundle bundle) {
        c1_2.a_2 builder1 = new c1_2.a_2();
        if (bundle != null) {
            ClassLoader classLoader = a6.b_2.class.getClassLoader();
            // The class loader is set before any getParcelable call below, so the Metadata and
            // DrmInitData entries can be unparceled.
            bundle.setClassLoader(classLoader);
        }
        int index = 0;
        // A missing string or int falls back to the matching field of c1_2.P, so absent keys keep
        // the defaults.
        String string = bundle.getString(c1_2.c(0));
        c1_2 defaults = c1_2.P;
        builder1.a = string == null ? defaults.j : string;
        String string2 = bundle.getString(c1_2.c(1));
        builder1.b = string2 == null ? defaults.k : string2;
        String string3 = bundle.getString(c1_2.c(2));
        builder1.c = string3 == null ? defaults.l : string3;
        builder1.d = bundle.getInt(c1_2.c(3), defaults.m);
        builder1.e = bundle.getInt(c1_2.c(4), defaults.n);
        builder1.f = bundle.getInt(c1_2.c(5), defaults.o);
        builder1.g = bundle.getInt(c1_2.c(6), defaults.p);
        String string4 = bundle.getString(c1_2.c(7));
        builder1.h = string4 == null ? defaults.r : string4;
        Metadata metadata = (Metadata) bundle.getParcelable(c1_2.c(8));
        builder1.i = metadata == null ? defaults.s : metadata;
        String string5 = bundle.getString(c1_2.c(9));
        builder1.j = string5 == null ? defaults.t : string5;
        String string6 = bundle.getString(c1_2.c(10));
        builder1.k = string6 == null ? defaults.u : string6;
        builder1.l = bundle.getInt(c1_2.c(11), defaults.v);
        // Byte arrays are stored under numbered keys until the first missing one.
        ArrayList<byte[]> byteArrays = new ArrayList<>();
        while (true) {
            // The index suffix is written in base 36, so index 10 reads the key ending in "_a".
            byte[] value = bundle.getByteArray(c1_2.c(12) + "_" + Integer.toString(index, 36));
            if (value == null) break;
            byteArrays.add(value);
            index++;
        }
        builder1.m = byteArrays;
        // DrmInitData and the byte array at key 20 have no fallback and stay null when absent.
        builder1.n = (DrmInitData) bundle.getParcelable(c1_2.c(13));
        builder1.o = bundle.getLong(c1_2.c(14), defaults.y);
        builder1.p = bundle.getInt(c1_2.c(15), defaults.z);
        builder1.q = bundle.getInt(c1_2.c(16), defaults.A);
        builder1.r = bundle.getFloat(c1_2.c(17), defaults.B);
        builder1.s = bundle.getInt(c1_2.c(18), defaults.C);
        builder1.t = bundle.getFloat(c1_2.c(19), defaults.D);
        builder1.u = bundle.getByteArray(c1_2.c(20));
        builder1.v = bundle.getInt(c1_2.c(21), defaults.F);
        // The nested bundle is decoded only when present; otherwise w keeps the builder's own
        // value.
        Bundle bundle2 = bundle.getBundle(c1_2.c(22));
        if (bundle2 != null) {
            builder1.w = (b6.b_2) b6.b_2.o.d(bundle2);
        }
        builder1.x = bundle.getInt(c1_2.c(23), defaults.H);
        builder1.y = bundle.getInt(c1_2.c(24), defaults.I);
        builder1.z = bundle.getInt(c1_2.c(25), defaults.J);
        builder1.A = bundle.getInt(c1_2.c(26), defaults.K);
        builder1.B = bundle.getInt(c1_2.c(27), defaults.L);
        builder1.C = bundle.getInt(c1_2.c(28), defaults.M);
        builder1.D = bundle.getInt(c1_2.c(29), defaults.N);
        return new c1_2(builder1);
    }

    public FormatBundleCreator(m4.b_2.a_2 eventTime, o_2 source) {
    }
}
