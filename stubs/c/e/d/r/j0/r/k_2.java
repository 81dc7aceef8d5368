// Stand-in for Firestore's Precondition: whether the document must exist.
package c.e.d.r.j0.r;

public final class k_2 {

    public final boolean exists;

    private k_2(boolean exists) {
        this.exists = exists;
    }

    public static k_2 a(boolean exists) {
        return new k_2(exists);
    }
}
