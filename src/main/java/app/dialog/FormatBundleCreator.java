/*
 * Rebuilds a Format from a Bundle by reading keys 0 to 29 from Format.keyForField, falling back to
 * Format.DEFAULT for most absent fields. The same class also serves as a listener event that
 * forwards a device-info change to an AnalyticsListener. Two static helpers sit alongside it: one
 * maps small type codes to type names, and one reads a binder-backed IObjectWrapper from a parcel.
 * fromBundle fills one fresh Format.Builder field by field, in key order, and ends by building the
 * Format from it, so no builder is shared between calls.
 */
package app.dialog;

import adcore.ParcelChecks;
import analytics.AnalyticsListener;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.android.gms.dynamic.IObjectWrapper;

import exoplayer.Bundleable;
import exoplayer.Format;

import java.util.ArrayList;

public final class FormatBundleCreator implements Bundleable.Creator, ListenerSet.Event<Object> {

    public FormatBundleCreator() {
    }

    /**
     * Maps codes 1 through 7 to LONG, DOUBLE, INTEGER, FLOAT, SHORT, BYTE and BIG_DECIMAL in that
     * order. Any other code, including 0 or a negative, yields the text "null" rather than a null
     * reference. For example, 4 fails the first three tests and returns FLOAT.
     */
    public static final String typeName(int code) {
        return code != 1 ? code != 2 ? code != 3 ? code != 4 ? code != 5 ? code != 6 ? code != 7 ? "null" : "BIG_DECIMAL" : "BYTE" : "SHORT" : "FLOAT" : "INTEGER" : "DOUBLE" : "LONG";
    }

    /**
     * The strong binder is read from the first parcel and wrapped before the second parcel is
     * passed to ParcelChecks.enforceNoDataAvail, so the wrapped listener is already built when that
     * call runs.
     */
    public static IObjectWrapper readBinderResult(Parcel parcel, Parcel parcel2) {
        IObjectWrapper listener = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        ParcelChecks.enforceNoDataAvail(parcel2);
        return listener;
    }

    /**
     * A ListenerSet calls this once for each registered listener. The cast means every listener in
     * that set must be an AnalyticsListener, or a ClassCastException is thrown.
     */
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onDeviceInfoChanged();
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        Format.Builder builder = new Format.Builder();
        if (bundle != null) {
            // Setting the class loader before any read lets getParcelable unmarshal library types
            // such as Metadata and DrmInitData, which the default loader of an incoming Bundle may
            // not find.
            ClassLoader classLoader = BundleableUtil.class.getClassLoader();
            bundle.setClassLoader(classLoader);
        }
        // Numbers the initialization-data entries read in the loop below.
        int index = 0;
        // A missing string or int falls back to the matching field of Format.DEFAULT, so absent keys
        // keep the defaults.
        String id = bundle.getString(Format.keyForField(0));
        Format defaults = Format.DEFAULT;
        builder.id = id == null ? defaults.id : id;
        String label = bundle.getString(Format.keyForField(1));
        builder.label = label == null ? defaults.label : label;
        String language = bundle.getString(Format.keyForField(2));
        builder.language = language == null ? defaults.language : language;
        builder.selectionFlags = bundle.getInt(Format.keyForField(3), defaults.selectionFlags);
        builder.roleFlags = bundle.getInt(Format.keyForField(4), defaults.roleFlags);
        builder.averageBitrate = bundle.getInt(Format.keyForField(5), defaults.averageBitrate);
        builder.peakBitrate = bundle.getInt(Format.keyForField(6), defaults.peakBitrate);
        String codecs = bundle.getString(Format.keyForField(7));
        builder.codecs = codecs == null ? defaults.codecs : codecs;
        Metadata metadata = (Metadata) bundle.getParcelable(Format.keyForField(8));
        builder.metadata = metadata == null ? defaults.metadata : metadata;
        String containerMimeType = bundle.getString(Format.keyForField(9));
        builder.containerMimeType = containerMimeType == null ? defaults.containerMimeType : containerMimeType;
        String sampleMimeType = bundle.getString(Format.keyForField(10));
        builder.sampleMimeType = sampleMimeType == null ? defaults.sampleMimeType : sampleMimeType;
        builder.maxInputSize = bundle.getInt(Format.keyForField(11), defaults.maxInputSize);
        // Byte arrays are stored under numbered keys until the first missing one.
        ArrayList<byte[]> byteArrays = new ArrayList<>();
        while (true) {
            // The suffix is the index written in base 36, so keys run _0 through _9 and then _a
            // for index 10. The first missing key ends the loop, so entries after a gap are not
            // read. With no entries at all the list stays empty rather than taking a default.
            byte[] value = bundle.getByteArray(Format.keyForField(12) + "_" + Integer.toString(index, 36));
            if (value == null) break;
            byteArrays.add(value);
            index++;
        }
        builder.initializationData = byteArrays;
        // Unlike the scalar fields, this field and projectionData have no default fallback and
        // stay null when their keys are absent.
        builder.drmInitData = (DrmInitData) bundle.getParcelable(Format.keyForField(13));
        builder.subsampleOffsetUs = bundle.getLong(Format.keyForField(14), defaults.subsampleOffsetUs);
        builder.width = bundle.getInt(Format.keyForField(15), defaults.width);
        builder.height = bundle.getInt(Format.keyForField(16), defaults.height);
        builder.frameRate = bundle.getFloat(Format.keyForField(17), defaults.frameRate);
        builder.rotationDegrees = bundle.getInt(Format.keyForField(18), defaults.rotationDegrees);
        builder.pixelWidthHeightRatio = bundle.getFloat(Format.keyForField(19), defaults.pixelWidthHeightRatio);
        builder.projectionData = bundle.getByteArray(Format.keyForField(20));
        builder.stereoMode = bundle.getInt(Format.keyForField(21), defaults.stereoMode);
        // The nested bundle is decoded only when present; otherwise colorInfo keeps the builder's
        // own value.
        Bundle colorInfoBundle = bundle.getBundle(Format.keyForField(22));
        if (colorInfoBundle != null) {
            builder.colorInfo = ColorInfo.CREATOR.fromBundle(colorInfoBundle);
        }
        builder.channelCount = bundle.getInt(Format.keyForField(23), defaults.channelCount);
        builder.sampleRate = bundle.getInt(Format.keyForField(24), defaults.sampleRate);
        builder.pcmEncoding = bundle.getInt(Format.keyForField(25), defaults.pcmEncoding);
        builder.encoderDelay = bundle.getInt(Format.keyForField(26), defaults.encoderDelay);
        builder.encoderPadding = bundle.getInt(Format.keyForField(27), defaults.encoderPadding);
        builder.accessibilityChannel = bundle.getInt(Format.keyForField(28), defaults.accessibilityChannel);
        builder.cryptoType = bundle.getInt(Format.keyForField(29), defaults.cryptoType);
        return new Format(builder);
    }

    public FormatBundleCreator(EventTime eventTime, DeviceInfo source) {
    }
}
