package synchronization;

/** Stand-in for datatransport's SynchronizationException: the guard could not take the lock. */
public class LoadException extends RuntimeException {
    public LoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
