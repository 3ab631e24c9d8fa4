/*
 * Runs on the owner's lock and, if a listener is still set, passes it the source task's exception.
 * The exception is read under the task's own lock, which is taken inside the owner's.
 */
package app.tasks;

public final class TaskFailureNotifier implements Runnable {
    public final FailureHolder owner;
    public final Task source;

    public TaskFailureNotifier(FailureHolder owner, Task task) {
        this.owner = owner;
        this.source = task;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            if (this.owner.listener != null) {
                Exception exception;
                synchronized (this.source.lock) {
                    exception = this.source.exception;
                }
                this.owner.listener.onFailure(exception);
            }
        }
    }
}
