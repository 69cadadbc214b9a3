package transport;

/** Stand-in for datatransport's TransportContext as the upload tasks in app/task hand it on: which backend to upload to. */
public abstract class Request {
}
