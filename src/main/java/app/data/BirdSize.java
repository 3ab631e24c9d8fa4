package app.data;

// definition of the bird sizes
public enum BirdSize {
    /**
     * Enum compareTo and ordinal follow this declared order, so reordering changes any size
     * comparison.
     */
    TINY,
    SMALL,
    MID_SMALL,
    MID_LARGE,
    LARGE,
    HUGE
}
