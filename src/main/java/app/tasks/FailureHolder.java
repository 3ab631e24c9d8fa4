package app.tasks;

/** A listener for a task's exception; clearing the listener under the lock stops it being told. */
public final class FailureHolder {
    public final Object lock = new Object();
    public Listener listener;

    public FailureHolder(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onFailure(Exception exception);
    }
}
