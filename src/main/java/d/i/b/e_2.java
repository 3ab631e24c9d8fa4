package d.i.b;

/** Null checks. */
public final class e_2 {
    /** Throws the NullPointerException of a missing value. */
    public static void d() {
        throw new NullPointerException();
    }
}
