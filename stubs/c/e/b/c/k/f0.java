// Stand-in for Play services' task implementation: the in-memory store completes every task at
// once, so a listener runs as soon as it is added.
package c.e.b.c.k;

import java.util.concurrent.Executor;

public final class f0<T> extends i_2<T> {

    private final T result;
    private final Exception exception;

    /** A completed task: succeeded when exception is null. */
    public f0(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    @Override
    public i_2<T> a(d_2<T> listener) {
        return a(k_2.a, listener);
    }

    @Override
    public i_2<T> a(Executor executor, d_2<T> listener) {
        executor.execute(() -> listener.a(this));
        return this;
    }

    @Override
    public boolean d() {
        return exception == null;
    }

    /**
     * Gives the result even of a failed task, where Play services' getResult throws.
     */
    @Override
    public T b() {
        return result;
    }

    @Override
    public Exception a() {
        return exception;
    }
}
