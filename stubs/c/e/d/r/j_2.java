// Stand-in for Cloud Firestore's FirebaseFirestore, under the shrunk name the code calls: an
// in-memory store of documents by path, also its own update reader (f) and write client (h).
package c.e.d.r;

import c.e.b.c.k.f0;
import c.e.b.c.k.i_2;
import c.e.d.r.h0.q0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class j_2 {

    private static final j_2 instance = new j_2();

    // The fields of each document, by its path, e.g. "LA/u1/games/g1".
    final Map<String, Map<String, Object>> documents = new TreeMap<>();

    public final j_2 f = this;
    public final j_2 h = this;

    public static j_2 c() {
        return instance;
    }

    /** The collection at the path, as a query. */
    public v a(String path) {
        return new v(new c.e.d.r.h0.f0(path, null, new ArrayList<>(), new ArrayList<>(), -1L,
                c.e.d.r.h0.f0.a_2.LIMIT_TO_FIRST, null, null), this);
    }

    /** Reads the field map of an update. */
    public q0 b(Map<String, Object> fields) {
        return new q0(fields, null, null);
    }

    /** Applies the mutations, up to one whose precondition does not hold. */
    public i_2<Void> a(List<q0> mutations) {
        // Mutations before a failing one stay applied, unlike a Firestore commit, which applies
        // all of them or none.
        for (q0 mutation : mutations) {
            if (mutation.precondition.exists != documents.containsKey(mutation.path)) {
                return new f0<>(null, new IllegalStateException("Precondition failed: " + mutation.path));
            }
            documents.computeIfAbsent(mutation.path, path -> new HashMap<>()).putAll(mutation.fields);
        }
        return new f0<>(null, null);
    }
}
