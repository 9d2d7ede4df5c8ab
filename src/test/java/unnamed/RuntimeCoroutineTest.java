/*
 * Tests of coroutine runtime pieces built on the Kotlin coroutine library. They cover a context
 * element named by a string, exception forwarding to a callback or to a CoroutineExceptionHandler
 * in the context, and a flow that hands collection to a source function. They also cover
 * hand-written continuations that set their label's sign bit when resumed, and a close marker
 * compared by its cause. Completion records the value a continuation was resumed with, and
 * TestFrame exposes a real CoroutineContext through the Frame interface.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import org.junit.Test;

public class RuntimeCoroutineTest {

    /** Records how it was resumed. */
    static final class Completion implements Continuation<Object> {
        /**
         * Holds the last value passed to resumeWith; it stays null until the continuation is
         * resumed.
         */
        Object result;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object r) {
            result = r;
        }
    }

    /** A Frame over a real context. */
    static final class TestFrame implements Frame {
        /**
         * Every Frame call forwards to this context, so elements added to it, such as an exception
         * handler, are found by their key.
         */
        final CoroutineContext d;

        TestFrame(CoroutineContext d) {
            this.d = d;
        }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> op) {
            return d.fold(initial, op);
        }

        @Override
        public <E extends Element> E get(Key<E> key) {
            return d.get(key);
        }

        @Override
        public CoroutineContext minusKey(Key<?> key) {
            return d.minusKey(key);
        }

        @Override
        public CoroutineContext plus(CoroutineContext context) {
            return d.plus(context);
        }
    }

    @Test
    public void coroutineNameNamesItsContext() {
        CoroutineName name = new CoroutineName("io");
        CoroutineContext context = EmptyCoroutineContext.INSTANCE.plus(name);
        // The element is found through its KEY, and its equality follows the name.
        assertSame(name, context.get(CoroutineName.KEY));
        assertEquals("CoroutineName(io)", name.toString());
        assertEquals(new CoroutineName("io"), name);
        assertNotEquals(new CoroutineName("main"), name);
    }

    @Test
    public void errorForwarderAndErrorLoggingJobHandExceptionsOn() {
        List<Object> seen = new ArrayList<>();
        ErrorForwarder forwarder = new ErrorForwarder(t -> {
            seen.add(t);
            return Unit.INSTANCE;
        });
        RuntimeException boom = new RuntimeException("boom");
        // invoke passes the throwable to the callback and returns Unit.
        assertSame(Unit.INSTANCE, forwarder.invoke(boom));
        assertFalse(forwarder.isOnCancelling());
        assertEquals(List.of(boom), seen);

        CoroutineExceptionHandler handler = CoroutineExceptionHandlerKt.CoroutineExceptionHandler((ctx, t) -> {
            seen.add(t);
            return Unit.INSTANCE;
        });
        // The handler lives in the context the job is built over; handleException returns true and
        // the handler has received the exception.
        ErrorLoggingJob job = new ErrorLoggingJob(new TestFrame(handler), true);
        IllegalStateException late = new IllegalStateException("late");
        assertTrue(job.handleException(late));
        assertEquals(List.of(boom, late), seen);
    }

    @Test
    public void delegatingCollectorForwardsCollection() {
        ContinuationSource source = (collector, k) -> {
            collector.emit("a", k);
            collector.emit("b", k);
            return "end";
        };
        DelegatingFlow flow = new DelegatingFlow(source);
        List<Object> got = new ArrayList<>();
        FlowCollector collector = (value, k) -> {
            got.add(value);
            return Unit.INSTANCE;
        };
        // collect runs the source with the given collector and returns the source's own result,
        // end, after both values have reached the collector.
        assertEquals("end", flow.collect(collector, new Completion()));
        assertEquals(List.of("a", "b"), got);
        // This wrap returns the very same flow instance.
        assertSame(flow, flow.wrap(null, -3, BufferOverflow.SUSPEND));
        // A wrap with 64 slots and DROP_OLDEST gives a different flow that still delivers both
        // values, bringing the count to 4, and returns the same result.
        FusibleFlow buffered = flow.wrap(null, 64, BufferOverflow.DROP_OLDEST);
        assertEquals("end", buffered.collect(collector, new Completion()));
        assertEquals(4, got.size());
    }

    @Test
    public void continuationsResumeTheirOwnerWithTheSignBit() {
        List<Object> calls = new ArrayList<>();
        Completion done = new Completion();

        StateMachineContinuation machine = new StateMachineContinuation((chunk, k) -> {
            calls.add(((StateMachineContinuation) k).label);
            return "processed";
        }, done);
        machine.label = 2;
        // Resuming stores the value and calls the callback with label 2 plus the sign bit,
        // 0x80000002. The callback's return value then completes done.
        machine.resumeWith("chunk");
        assertEquals("chunk", machine.result);
        assertEquals(0x80000002, calls.get(0));
        assertEquals("processed", done.result);

        ResultContinuation result = new ResultContinuation((in, flag, k) -> {
            calls.add(flag);
            return "owned";
        }, machine);
        // invokeSuspend returns the callback's value and leaves label as the sign bit alone, and
        // the callback receives false as its flag.
        assertEquals("owned", result.invokeSuspend("x"));
        assertEquals(Integer.MIN_VALUE, result.label);

        ResumeContinuation resume = new ResumeContinuation((in, k) -> in == null ? "task" : "wrong", done);
        // The callback must receive null as its input, since only then does it return task, while
        // the resume value y is kept in result.
        assertEquals("task", resume.invokeSuspend("y"));
        assertEquals("y", resume.result);

        SuspendContinuation suspend = new SuspendContinuation((key, k) -> k, done);
        // A callback that returns its own continuation makes invokeSuspend return that same
        // continuation, with stateBits set to the sign bit.
        assertSame(suspend, suspend.invokeSuspend("z"));
        assertEquals(Integer.MIN_VALUE, suspend.stateBits);
        // Only the first two callbacks record anything, so the list holds the marked label and the
        // false flag.
        assertEquals(List.of(0x80000002, false), calls);
    }

    @Test
    public void closeCauseComparesCauses() {
        RuntimeException cause = new RuntimeException();
        assertEquals(new CloseCause(null), new CloseCause(null));
        assertEquals(0, new CloseCause(null).hashCode());
        assertEquals("Closed(null)", new CloseCause(null).toString());
        assertEquals(new CloseCause(cause), new CloseCause(cause));
        // Causes match by exception instance, so two distinct RuntimeExceptions differ, and a null
        // cause equals only another null cause.
        assertNotEquals(new CloseCause(cause), new CloseCause(new RuntimeException()));
        assertNotEquals(new CloseCause(cause), new CloseCause(null));
    }
}
