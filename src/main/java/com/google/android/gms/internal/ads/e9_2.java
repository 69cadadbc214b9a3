package com.google.android.gms.internal.ads;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.StartupActivity;

/**
 * Error listener of the splash's config request: without a config the app goes on to the dashboard.
 */
public final class e9_2 implements Response.ErrorListener {
    public final StartupActivity activity;

    public e9_2(StartupActivity startupActivity) {
        this.activity = startupActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.navigateToMain();
    }
}
