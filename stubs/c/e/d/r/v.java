// Stand-in for Firestore's Query and CollectionReference, under the shrunk name the code calls:
// runs its where-equal filters, orders and limit against the in-memory store.
package c.e.d.r;

import c.e.b.c.k.i_2;
import c.e.d.r.h0.f0;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class v {

    public enum a_2 { ASCENDING, DESCENDING }

    public final f0 a;
    public final j_2 b;

    public v(f0 a, j_2 b) {
        this.a = a;
        this.b = b;
    }

    /** Where the field equals the value. */
    public v a(String field, Object value) {
        return new v(new f0(a.e, a.f, plus(a.d, field, value), a.a, a.limit, a.limitType, a.i, a.j), b);
    }

    /** Ordered by the field; documents without it are left out, as Firestore does. */
    public v a(String field, a_2 direction) {
        return new v(new f0(a.e, a.f, a.d, plus(a.a, field, direction), a.limit, a.limitType, a.i, a.j), b);
    }

    /** The document of this collection with the id. */
    public d_2 a(String id) {
        return new d_2(a.e + "/" + id, b);
    }

    /** Gets the documents that match, in order, up to the limit. */
    public i_2<x> a() {
        List<w> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : b.documents.entrySet()) {
            String path = document.getKey();
            if (path.startsWith(a.e + "/") && path.indexOf('/', a.e.length() + 1) < 0 && matches(document.getValue())) {
                found.add(new w(path.substring(a.e.length() + 1), new HashMap<>(document.getValue())));
            }
        }
        Comparator<w> order = (first, second) -> 0;
        for (Map.Entry<String, a_2> orderBy : a.a) {
            String field = orderBy.getKey();
            found.removeIf(document -> !document.a(field));
            Comparator<w> byField = (first, second) ->
                    compare(first.a(field, Object.class), second.a(field, Object.class));
            order = order.thenComparing(orderBy.getValue() == a_2.DESCENDING ? byField.reversed() : byField);
        }
        found.sort(order);
        if (a.limit >= 0 && found.size() > a.limit) {
            found = found.subList(0, (int) a.limit);
        }
        return new c.e.b.c.k.f0<>(new x(found), null);
    }

    private boolean matches(Map<String, Object> fields) {
        for (Map.Entry<String, Object> filter : a.d) {
            Object value = fields.get(filter.getKey());
            // Numbers compare by value, as Firestore's do: 2 matches 2L.
            if (value instanceof Number && filter.getValue() instanceof Number
                    ? compare(value, filter.getValue()) != 0 : !Objects.equals(value, filter.getValue())) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object first, Object second) {
        if (first instanceof Number && second instanceof Number) {
            return Double.compare(((Number) first).doubleValue(), ((Number) second).doubleValue());
        }
        // Values of unlike types throw ClassCastException here, while Firestore orders mixed types
        // by a fixed type order.
        return ((Comparable) first).compareTo(second);
    }

    private static <T> List<Map.Entry<String, T>> plus(List<Map.Entry<String, T>> list, String field, T value) {
        List<Map.Entry<String, T>> copy = new ArrayList<>(list);
        copy.add(new AbstractMap.SimpleImmutableEntry<>(field, value));
        return copy;
    }
}
