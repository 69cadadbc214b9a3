package metrics;

/** Stand-in for datatransport's LogEventDropped, with the reasons the store lambdas record. */
public class DroppedEvent {
    public enum Reason {
        MESSAGE_TOO_OLD, MAX_RETRIES_REACHED, INVALID_PAYLOD
    }
}
