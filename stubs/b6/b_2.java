package b6;

import android.os.Bundle;

import l4.i_2;

/** Stand-in for ExoPlayer's ColorInfo under its obfuscated name; o is its bundle creator. */
public final class b_2 implements i_2 {
    public static final i_2.a_2 o = bundle -> new b_2(
            bundle.getInt(Integer.toString(0, 36), -1),
            bundle.getInt(Integer.toString(1, 36), -1),
            bundle.getInt(Integer.toString(2, 36), -1),
            bundle.getByteArray(Integer.toString(3, 36)));

    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    public b_2(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }
}
