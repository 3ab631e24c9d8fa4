package app.tasks;

/** A listener for a task's result; clearing the listener under the lock stops it being told. */
public final class SuccessHolder<ResultT> {
    public final Object lock = new Object();
    public Listener<ResultT> listener;

    public SuccessHolder(Listener<ResultT> listener) {
        this.listener = listener;
    }

    public interface Listener<ResultT> {
        void onSuccess(ResultT result);
    }
}
