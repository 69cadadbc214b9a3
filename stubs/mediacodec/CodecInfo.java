package mediacodec;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

/** Stand-in for ExoPlayer's MediaCodecInfo under the name the code uses; it asks the real one. */
public final class CodecInfo {
    public final MediaCodecInfo info;

    public CodecInfo(MediaCodecInfo info) {
        this.info = info;
    }

    public boolean isFormatSupported(Format format) throws CodecUtil.DecoderQueryException {
        try {
            return info.isFormatSupported(format);
        } catch (MediaCodecUtil.DecoderQueryException e) {
            throw new CodecUtil.DecoderQueryException(e);
        }
    }
}
