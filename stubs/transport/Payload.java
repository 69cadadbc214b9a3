package transport;

import event.PayloadFormat;

/** Stand-in for datatransport's EncodedPayload: an event's bytes and their encoding. */
public final class Payload {
    public final PayloadFormat format;
    public final byte[] bytes;

    public Payload(PayloadFormat format, byte[] bytes) {
        this.format = format;
        this.bytes = bytes;
    }
}
