package app.tasks;

import java.util.ArrayList;

/**
 * Holds the holders registered on a task; once the task completes, dispatch tells the success
 * holders of a result or the failure holders of an exception, each once.
 */
public final class TaskDispatcher {
    public final ArrayList<SuccessHolder> successHolders = new ArrayList<>();
    public final ArrayList<FailureHolder> failureHolders = new ArrayList<>();

    public void dispatch(Task task) {
        ArrayList<Runnable> notifiers = new ArrayList<>();
        synchronized (task.lock) {
            if (task.exception == null) {
                for (SuccessHolder holder : successHolders) {
                    notifiers.add(new TaskSuccessNotifier(holder, task));
                }
            } else {
                for (FailureHolder holder : failureHolders) {
                    notifiers.add(new TaskFailureNotifier(holder, task));
                }
            }
            successHolders.clear();
            failureHolders.clear();
        }
        for (Runnable notifier : notifiers) {
            notifier.run();
        }
    }
}
