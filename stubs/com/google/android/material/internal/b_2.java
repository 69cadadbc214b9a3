package com.google.android.material.internal;

import app.textappearance.TypefaceCallback;

/** Stand-in for the collapsing title's font-applying callback host (material 1.5+), under the name TypefaceCallback casts to. */
public final class b_2 implements TypefaceCallback.Host {
    public final c_2 a;

    public b_2(c_2 helper) {
        this.a = helper;
    }
}
