package d.i.a;

/** Computes a value. */
public interface a_2<R> {
    R invoke();
}
