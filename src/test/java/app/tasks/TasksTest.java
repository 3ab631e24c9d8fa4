/*
 * Unit tests for the task classes and the two lazy-value providers. A TaskCompletionSource
 * completes its Task once, and the dispatcher tells the holders added to its lists before
 * completion. SingletonProvider and SynchronizedLazy call their delegate only on the first get and
 * hand back the cached value after that.
 */
package app.tasks;

import static org.junit.Assert.*;

import org.junit.Test;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.provider.SingletonProvider;
import app.provider.SynchronizedLazy;
import dagger.Lazy;

public class TasksTest {

    @Test
    public void theFirstCompletionWinsAndIsToldOnce() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        ArrayList<String> results = new ArrayList<>();
        ArrayList<Exception> failures = new ArrayList<>();
        // Holders go straight into the dispatcher's lists before completion, since dispatch only
        // tells the holders present when it runs and then clears both lists.
        source.task.dispatcher.successHolders.add(new SuccessHolder<String>(results::add));
        source.task.dispatcher.failureHolders.add(new FailureHolder(failures::add));
        // Only the first completion counts: the second setResult and the later setException are
        // ignored, so results holds "first" once and failures stays empty.
        source.setResult("first");
        source.setResult("second");
        source.setException(new IllegalStateException());
        assertEquals("first", source.task.getResult());
        assertEquals(1, results.size());
        assertEquals("first", results.get(0));
        assertTrue(failures.isEmpty());

        TaskCompletionSource<String> failing = new TaskCompletionSource<>();
        failing.task.dispatcher.failureHolders.add(new FailureHolder(failures::add));
        Exception error = new IllegalStateException("failed");
        failing.setException(error);
        // Once failing holds an exception, a late result is ignored and getResult stays null.
        // Passing a null exception throws NullPointerException.
        failing.setResult("late");
        assertEquals(1, failures.size());
        assertSame(error, failures.get(0));
        assertNull(failing.task.getResult());
        assertThrows(NullPointerException.class, () -> failing.setException(null));
    }

    @Test
    public void aSingletonProviderAsksItsDelegateOnce() {
        AtomicInteger calls = new AtomicInteger();
        // The delegate counts its calls, so a second get that returns 1 with the count still 1
        // shows the value was cached.
        Lazy<Integer> lazy = SingletonProvider.asLazy(calls::incrementAndGet);
        assertEquals(Integer.valueOf(1), lazy.get());
        assertEquals(Integer.valueOf(1), lazy.get());
        assertEquals(1, calls.get());
        // Wrapping a value that is already a SingletonProvider returns that same object rather
        // than adding a second layer.
        assertSame(lazy, SingletonProvider.asLazy((SingletonProvider<Integer>) lazy));
    }

    @Test
    public void aLazyValueIsComputedOnce() {
        AtomicInteger calls = new AtomicInteger();
        // The delegate gives 10 on its first call. The null and 2 arguments are passed as they
        // stand, and toString shows the not-initialized text until the first getValue.
        SynchronizedLazy<Integer> value = new SynchronizedLazy<>(() -> calls.incrementAndGet() * 10, null, 2);
        assertEquals("Lazy value not initialized yet.", value.toString());
        assertEquals(Integer.valueOf(10), value.getValue());
        assertEquals(Integer.valueOf(10), value.getValue());
        assertEquals("10", value.toString());
        assertEquals(1, calls.get());
    }
}
