package d;

/** A value that may be computed when first asked for. */
public interface b_2<T> {
    T getValue();
}
