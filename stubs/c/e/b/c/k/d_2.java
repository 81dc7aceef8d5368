// Stand-in for Play services' OnCompleteListener.
package c.e.b.c.k;

public interface d_2<T> {

    void a(i_2<T> task);
}
