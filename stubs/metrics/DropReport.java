package metrics;

/** The same LogEventDropped stand-in under another name; DropReport.Reason is DroppedEvent.Reason. */
public class DropReport extends DroppedEvent {
}
