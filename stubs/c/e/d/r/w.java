// Stand-in for Firestore's DocumentSnapshot: a document's id and fields. Each getter gives null
// when the field is absent.
package c.e.d.r;

import com.google.firebase.Timestamp;

import java.util.Map;

/**
 * Field names are looked up as whole keys here, unlike Firestore, which splits dotted names into
 * paths through nested maps.
 */
public final class w {

    private final String id;
    private final Map<String, Object> fields;

    public w(String id, Map<String, Object> fields) {
        this.id = id;
        this.fields = fields;
    }

    public String b() {
        return id;
    }

    public boolean a(String field) {
        return fields.containsKey(field);
    }

    public <T> T a(String field, Class<T> type) {
        return type.cast(fields.get(field));
    }

    public Double b(String field) {
        Number number = a(field, Number.class);
        return number == null ? null : number.doubleValue();
    }

    public Long c(String field) {
        Number number = a(field, Number.class);
        return number == null ? null : number.longValue();
    }

    public String d(String field) {
        return a(field, String.class);
    }

    public Timestamp e(String field) {
        return a(field, Timestamp.class);
    }
}
