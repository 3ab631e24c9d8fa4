/*
 * How startQuiz fills the question list before a quiz.
 */
package app.data;

public enum QuizMode {
    NEW,
    REPLAY,
    INCORRECT_ANSWERS
}
