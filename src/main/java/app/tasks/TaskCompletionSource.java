/*
 * Completes its task once, with either a result or an exception. The first call marks the task
 * completed under the task's lock; later calls return without effect. Dispatch to listeners
 * happens after the lock is released.
 */
package app.tasks;

import c.b.b.a.b.l.a_2;

public final class TaskCompletionSource<ResultT> {
    public final Task<ResultT> task = new Task();

    public final void setException(Exception exception) {
        Task<ResultT> task = this.task;
        a_2.h(exception, "Exception must not be null");
        synchronized (task.lock) {
            if (task.completed) {
                return;
            }
            task.completed = true;
            task.exception = exception;
        }
        task.dispatcher.dispatch(task);
    }

    public final void setResult(ResultT result) {
        Task<ResultT> task = this.task;
        synchronized (task.lock) {
            if (task.completed) {
                return;
            }
            task.completed = true;
            task.result = result;
        }
        task.dispatcher.dispatch(task);
    }
}
