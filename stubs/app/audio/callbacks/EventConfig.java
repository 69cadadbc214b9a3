package app.audio.callbacks;

/** Stand-in for datatransport's EventStoreConfig. */
public interface EventConfig {
    /** How many events one upload batch takes. */
    int batchSize();
}
