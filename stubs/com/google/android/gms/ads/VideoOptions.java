package com.google.android.gms.ads;

/** Stand-in for the ads SDK's VideoOptions. */
public final class VideoOptions {
    private final boolean startMuted;

    public VideoOptions(Builder builder) {
        this.startMuted = builder.startMuted;
    }

    public boolean getStartMuted() {
        return startMuted;
    }

    /** VideoOptions.Builder. */
    public static final class Builder {
        /**
         * Set directly; the SDK's Builder uses setStartMuted and build().
         */
        public boolean startMuted = true;
    }
}
