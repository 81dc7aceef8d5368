// Stand-in for Play services' TaskExecutors: there is no main thread here, so it runs at once.
package c.e.b.c.k;

import java.util.concurrent.Executor;

public final class k_2 {

    public static final Executor a = Runnable::run;
}
