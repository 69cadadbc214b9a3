package adcore;

/** Stand-in for an ads SDK flag: BACKGROUND_LOADING says whether ads load off the main thread; off here. */
public final class AdFlag {
    public static final AdFlag BACKGROUND_LOADING = new AdFlag(Boolean.FALSE);

    public final Object value;

    public AdFlag(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
