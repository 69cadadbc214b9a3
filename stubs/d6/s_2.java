package d6;

/** Stand-in for the ads SDK's VideoOptions; a is startMuted. */
public final class s_2 {
    public final boolean a;

    public s_2(a_2 builder) {
        this.a = builder.a;
    }

    /** VideoOptions.Builder. */
    public static final class a_2 {
        public boolean a = true;
    }
}
