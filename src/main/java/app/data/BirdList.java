package app.data;

// definition of the bird lists
public enum BirdList {
    /**
     * Each Bird carries one of these; the beginner list is used at every difficulty except
     * CHALLENGING.
     */
    BEGINNER,
    BIRD_LIST_1,
    BIRD_LIST_2
}
