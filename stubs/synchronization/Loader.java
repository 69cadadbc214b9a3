package synchronization;

/** Stand-in for datatransport's SynchronizationGuard: runs a task while it holds the event store's lock. */
public interface Loader {
    Object runLocked(Task task);

    /** Stand-in for SynchronizationGuard.CriticalSection. */
    interface Task {
        Object execute();
    }
}
