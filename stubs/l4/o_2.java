package l4;

/** Stand-in for ExoPlayer's DeviceInfo under its obfuscated name; nothing reads a member. */
public final class o_2 {
}
