package transport;

/** Stand-in for datatransport's generated TransportContext value class, under the name NetworkRetryTask takes. */
public abstract class SimpleRequest extends Request {
}
