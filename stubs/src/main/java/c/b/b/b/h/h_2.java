// Stand-in for Google sign-in + Firebase auth, which no registry serves here: users come from JWT id tokens.
package c.b.b.b.h;

/** A finished task: a result, or the exception it failed with. */
public final class h_2<T> {
    private final T result;
    private final Exception failure;

    public h_2(T result, Exception failure) { this.result = result; this.failure = failure; }

    public boolean e() { return failure == null; } // successful

    /** The result; a failure of class cls is thrown as is, any other wrapped. */
    public <X extends Throwable> T a(Class<X> cls) throws X {
        if (failure == null) return result;
        if (cls.isInstance(failure)) throw cls.cast(failure);
        throw new RuntimeException(failure);
    }

    /** Finished, so told at once. */
    public h_2<T> a(c_2<T> listener) { listener.a(this); return this; }
}
