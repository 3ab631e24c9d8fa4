/*
 * Which numbered bird lists non-beginner quizzes draw their birds from.
 */
package app.data;

public enum BirdListUsed {
    BOTH,
    LIST_1,
    LIST_2
}
