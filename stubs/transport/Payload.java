package transport;

import encoding.Encoding;

/** Stand-in for datatransport's EncodedPayload: an event's bytes and their encoding. */
public final class Payload {
    public final Encoding format;
    public final byte[] bytes;

    public Payload(Encoding format, byte[] bytes) {
        this.format = format;
        this.bytes = bytes;
    }
}
