package app.tasks;

/**
 * The result of a piece of work, completed once by its TaskCompletionSource, which then has the
 * dispatcher tell the registered holders.
 */
public final class Task<ResultT> {
    public final Object lock = new Object();
    public boolean completed;
    public ResultT result;
    public Exception exception;
    public final TaskDispatcher dispatcher = new TaskDispatcher();

    public ResultT getResult() {
        synchronized (lock) {
            return result;
        }
    }
}
