/*
 * Whether the quiz runs as the free or the trial kind.
 */
package app.data;

public enum QuizType {
    FREE,
    TRIAL
}
