/*
 * Under the owner's lock, passes the source task's result to the owner's listener, and does
 * nothing once that listener is null.
 */
package app.tasks;

public final class TaskSuccessNotifier implements Runnable {
    public final SuccessHolder owner;
    public final Task source;

    public TaskSuccessNotifier(SuccessHolder owner, Task task) {
        this.owner = owner;
        this.source = task;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            if (this.owner.listener != null) {
                this.owner.listener.onSuccess(this.source.getResult());
            }
        }
    }
}
