package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK flag: k says whether ads load off the main thread; off here. */
public final class el {
    public static final el k = new el(Boolean.FALSE);

    public final Object value;

    public el(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
