// Stand-in for Firestore's Executors: the direct executor, which runs at once.
package c.e.d.r.m0;

import java.util.concurrent.Executor;

public final class m {

    public static final Executor a = c.e.b.c.k.k_2.a;
}
