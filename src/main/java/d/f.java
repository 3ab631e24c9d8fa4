package d;

/** Its single instance a marks a lazy value that is not computed yet. */
public final class f {
    public static final f a = new f();

    private f() {
    }
}
