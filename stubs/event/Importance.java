package event;

/** Stand-in for datatransport's Priority. */
public enum Importance {
    DEFAULT, VERY_LOW, HIGHEST
}
