// Stand-in for Firestore's Util: the arguments of an update, and the last step of its task.
package c.e.d.r.m0;

import c.e.b.c.k.d_2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class v {

    /** Reports a failed update. */
    public static final d_2<Void> c_4 = task -> {
        if (!task.d()) {
            System.err.println("Update failed: " + task.a());
        }
    };

    /** The field map of an update: the field and value, then the pairs that follow. */
    public static Map<String, Object> a(int index, String field, Object value, Object[] moreFieldsAndValues) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put(field, value);
        // A trailing name without a value is dropped; Firestore's update throws on an odd count.
        for (int k = 0; k + 1 < moreFieldsAndValues.length; k += 2) {
            fields.put((String) moreFieldsAndValues[k], moreFieldsAndValues[k + 1]);
        }
        return fields;
    }
}
