package event;

import encoding.Encoding;

/** The same datatransport Encoding stand-in, under the name the event store lambdas use. */
public class PayloadFormat extends Encoding {
    public PayloadFormat(String name) {
        super(name);
    }
}
