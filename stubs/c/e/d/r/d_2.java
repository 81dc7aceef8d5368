// Stand-in for Firestore's DocumentReference: a document's path (a) in the store (b).
package c.e.d.r;

import c.e.b.c.k.f0;
import c.e.b.c.k.i_2;

import java.util.HashMap;
import java.util.Map;

public final class d_2 {

    public final String a;
    public final j_2 b;

    public d_2(String a, j_2 b) {
        this.a = a;
        this.b = b;
    }

    /** Sets the document to the fields, as the SDK's set does; the example and the tests write their input with it. */
    public i_2<Void> a(Map<String, Object> fields) {
        // The task is already complete here, while Firestore's set completes only once the server
        // accepts the write.
        b.documents.put(a, new HashMap<>(fields));
        return new f0<>(null, null);
    }
}
