/*
 * Small helpers: a null-safe non-empty check for collections and the path of a game's prize
 * subcollection.
 */
package c.e.g;

import java.util.Collection;

public final class a1 {

    /**
     * True when the collection is neither null nor empty.
     */
    public static boolean a(Collection collection) {
        return collection != null && !collection.isEmpty();
    }

    /**
     * The prize collection under a top-prize document.
     */
    public static String b(String collection, String docId) {
        // For example, b("LA/u2/games", "g1") gives "LA/u2/games/g1/prizes", the path the tests
        // write prizes under.
        return collection + "/" + docId + "/prizes";
    }
}
