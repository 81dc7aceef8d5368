// Stand-in for Firestore's ParsedUpdateData: the fields of an update, and as a mutation, the
// document (path) it applies to under a precondition.
package c.e.d.r.h0;

import c.e.d.r.j0.r.k_2;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class q0 {

    public final Map<String, Object> fields;
    public final String path;
    public final k_2 precondition;

    public q0(Map<String, Object> fields, String path, k_2 precondition) {
        this.fields = fields;
        this.path = path;
        this.precondition = precondition;
    }

    /** The mutations that set these fields on the document at the path. */
    public List<q0> a(String path, k_2 precondition) {
        return Collections.singletonList(new q0(fields, path, precondition));
    }
}
