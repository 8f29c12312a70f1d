// Stand-in for Google sign-in + Firebase auth, which no registry serves here: users come from JWT id tokens.
package c.b.b.b.h;

public interface c_2<T> {
    void a(h_2<T> task);
}
