package l4;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.Collections;
import java.util.List;

/** Stand-in for ExoPlayer's Format under its obfuscated name: the media format's fields, built from a_2 (Format.Builder). */
public final class c1_2 implements i_2 {
    public static final c1_2 P = new c1_2(new a_2());

    public final String j;
    public final String k;
    public final String l;
    public final int m;
    public final int n;
    public final int o;
    public final int p;
    public final int q;
    public final String r;
    public final Metadata s;
    public final String t;
    public final String u;
    public final int v;
    public final List<byte[]> w;
    public final DrmInitData x;
    public final long y;
    public final int z;
    public final int A;
    public final float B;
    public final int C;
    public final float D;
    public final byte[] E;
    public final int F;
    public final b6.b_2 G;
    public final int H;
    public final int I;
    public final int J;
    public final int K;
    public final int L;
    public final int M;
    public final int N;

    public c1_2(a_2 builder) {
        j = builder.a;
        k = builder.b;
        l = builder.c;
        m = builder.d;
        n = builder.e;
        o = builder.f;
        p = builder.g;
        // The bitrate is the peak one when known, else the average.
        q = builder.g != -1 ? builder.g : builder.f;
        r = builder.h;
        s = builder.i;
        t = builder.j;
        u = builder.k;
        v = builder.l;
        w = builder.m == null ? Collections.<byte[]>emptyList() : builder.m;
        x = builder.n;
        y = builder.o;
        z = builder.p;
        A = builder.q;
        B = builder.r;
        C = builder.s == -1 ? 0 : builder.s;
        D = builder.t == -1.0f ? 1.0f : builder.t;
        E = builder.u;
        F = builder.v;
        G = builder.w;
        H = builder.x;
        I = builder.y;
        J = builder.z;
        K = builder.A == -1 ? 0 : builder.A;
        L = builder.B == -1 ? 0 : builder.B;
        M = builder.C;
        N = builder.D;
    }

    /** The bundle key of field number i (base 36). */
    public static String c(int i) {
        return Integer.toString(i, 36);
    }

    /** Format.Builder: every field starts at "unset". */
    public static final class a_2 {
        public String a;
        public String b;
        public String c;
        public int d;
        public int e;
        public int f = -1;
        public int g = -1;
        public String h;
        public Metadata i;
        public String j;
        public String k;
        public int l = -1;
        public List<byte[]> m;
        public DrmInitData n;
        public long o = Long.MAX_VALUE;
        public int p = -1;
        public int q = -1;
        public float r = -1.0f;
        public int s;
        public float t = 1.0f;
        public byte[] u;
        public int v = -1;
        public b6.b_2 w;
        public int x = -1;
        public int y = -1;
        public int z = -1;
        public int A;
        public int B;
        public int C = -1;
        public int D;
    }
}
