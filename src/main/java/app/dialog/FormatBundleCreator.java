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
    public static final String typeName(int code) {
        return code != 1 ? code != 2 ? code != 3 ? code != 4 ? code != 5 ? code != 6 ? code != 7 ? "null" : "BIG_DECIMAL" : "BYTE" : "SHORT" : "FLOAT" : "INTEGER" : "DOUBLE" : "LONG";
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
        c1_2.a_2 builder = new c1_2.a_2();
        if (bundle != null) {
            ClassLoader classLoader = a6.b_2.class.getClassLoader();
            // The class loader is set before any getParcelable call below, so the Metadata and
            // DrmInitData entries can be unparceled.
            bundle.setClassLoader(classLoader);
        }
        int index = 0;
        // A missing string or int falls back to the matching field of c1_2.P, so absent keys keep
        // the defaults.
        String id = bundle.getString(c1_2.c(0));
        c1_2 defaults = c1_2.P;
        builder.a = id == null ? defaults.j : id;
        String label = bundle.getString(c1_2.c(1));
        builder.b = label == null ? defaults.k : label;
        String language = bundle.getString(c1_2.c(2));
        builder.c = language == null ? defaults.l : language;
        builder.d = bundle.getInt(c1_2.c(3), defaults.m);
        builder.e = bundle.getInt(c1_2.c(4), defaults.n);
        builder.f = bundle.getInt(c1_2.c(5), defaults.o);
        builder.g = bundle.getInt(c1_2.c(6), defaults.p);
        String codecs = bundle.getString(c1_2.c(7));
        builder.h = codecs == null ? defaults.r : codecs;
        Metadata metadata = (Metadata) bundle.getParcelable(c1_2.c(8));
        builder.i = metadata == null ? defaults.s : metadata;
        String containerMimeType = bundle.getString(c1_2.c(9));
        builder.j = containerMimeType == null ? defaults.t : containerMimeType;
        String sampleMimeType = bundle.getString(c1_2.c(10));
        builder.k = sampleMimeType == null ? defaults.u : sampleMimeType;
        builder.l = bundle.getInt(c1_2.c(11), defaults.v);
        // Byte arrays are stored under numbered keys until the first missing one.
        ArrayList<byte[]> byteArrays = new ArrayList<>();
        while (true) {
            // The index suffix is written in base 36, so index 10 reads the key ending in "_a".
            byte[] value = bundle.getByteArray(c1_2.c(12) + "_" + Integer.toString(index, 36));
            if (value == null) break;
            byteArrays.add(value);
            index++;
        }
        builder.m = byteArrays;
        // DrmInitData and the byte array at key 20 have no fallback and stay null when absent.
        builder.n = (DrmInitData) bundle.getParcelable(c1_2.c(13));
        builder.o = bundle.getLong(c1_2.c(14), defaults.y);
        builder.p = bundle.getInt(c1_2.c(15), defaults.z);
        builder.q = bundle.getInt(c1_2.c(16), defaults.A);
        builder.r = bundle.getFloat(c1_2.c(17), defaults.B);
        builder.s = bundle.getInt(c1_2.c(18), defaults.C);
        builder.t = bundle.getFloat(c1_2.c(19), defaults.D);
        builder.u = bundle.getByteArray(c1_2.c(20));
        builder.v = bundle.getInt(c1_2.c(21), defaults.F);
        // The nested bundle is decoded only when present; otherwise w keeps the builder's own
        // value.
        Bundle colorInfoBundle = bundle.getBundle(c1_2.c(22));
        if (colorInfoBundle != null) {
            builder.w = (b6.b_2) b6.b_2.o.d(colorInfoBundle);
        }
        builder.x = bundle.getInt(c1_2.c(23), defaults.H);
        builder.y = bundle.getInt(c1_2.c(24), defaults.I);
        builder.z = bundle.getInt(c1_2.c(25), defaults.J);
        builder.A = bundle.getInt(c1_2.c(26), defaults.K);
        builder.B = bundle.getInt(c1_2.c(27), defaults.L);
        builder.C = bundle.getInt(c1_2.c(28), defaults.M);
        builder.D = bundle.getInt(c1_2.c(29), defaults.N);
        return new c1_2(builder);
    }

    public FormatBundleCreator(m4.b_2.a_2 eventTime, o_2 source) {
    }
}
