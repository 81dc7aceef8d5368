// Stand-in for Firestore's QuerySnapshot: the documents of a query result.
package c.e.d.r;

import java.util.Iterator;
import java.util.List;

public final class x implements Iterable<w> {

    private final List<w> documents;

    public x(List<w> documents) {
        this.documents = documents;
    }

    @Override
    public Iterator<w> iterator() {
        return documents.iterator();
    }
}
