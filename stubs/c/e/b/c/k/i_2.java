// Stand-in for Play services' Task, under the shrunk name the code calls.
package c.e.b.c.k;

import java.util.concurrent.Executor;

public abstract class i_2<T> {

    // Add a completion listener.
    public abstract i_2<T> a(d_2<T> listener);

    public abstract i_2<T> a(Executor executor, d_2<T> listener);

    // Whether it succeeded, its result, and the exception of a failed task.
    public abstract boolean d();

    public abstract T b();

    public abstract Exception a();
}
