// Stand-in for Firestore's core Query: the collection path (e), where-equal filters (d), orders
// (a) and the limit, which the in-memory store runs.
package c.e.d.r.h0;

import c.e.d.r.v;

import java.util.List;
import java.util.Map;

public final class f0 {

    public enum a_2 { LIMIT_TO_FIRST }

    public final String e;
    // The collection group and the start and end cursors: carried over, never set here.
    public final Object f, i, j;
    public final List<Map.Entry<String, Object>> d;
    public final List<Map.Entry<String, v.a_2>> a;
    // -1 for no limit.
    public final long limit;
    public final a_2 limitType;

    public f0(String e, Object f, List<Map.Entry<String, Object>> d, List<Map.Entry<String, v.a_2>> a,
              long limit, a_2 limitType, Object i, Object j) {
        this.e = e;
        this.f = f;
        this.d = d;
        this.a = a;
        this.limit = limit;
        this.limitType = limitType;
        this.i = i;
        this.j = j;
    }
}
