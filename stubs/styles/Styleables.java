package styles;

/** Stand-in for the text appearance styleables that the copied material TextAppearance reads: material's own arrays. */
public final class Styleables {
    public static final int[] TEXT_APPEARANCE = com.google.android.material.R.styleable.TextAppearance;
    public static final int[] LETTER_SPACING = {android.R.attr.letterSpacing};
}
