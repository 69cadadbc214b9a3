package a6;

/** Stand-in for ExoPlayer's BundleableUtil under its obfuscated name; the code takes only its class loader. */
public final class b_2 {
}
