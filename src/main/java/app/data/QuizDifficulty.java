/*
 * Difficulty levels that decide bird lists and other-bird levels.
 */
package app.data;

public enum QuizDifficulty {
    BEGINNER,
    IMPROVER,
    NORMAL,
    CHALLENGING
}
