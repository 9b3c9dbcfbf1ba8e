package h.c.g;

/**
 * Holds the single logger factory instance.
 */
public class c_2 {

    public static String c = "1.6.99";

    /**
     * Created eagerly when the class loads, so c() needs no locking.
     */
    private static final c_2 b = new c_2();
    private static final String d = b_2.class.getName();

    private final h.c.a a = new b_2();

    private c_2() {}

    public static c_2 c() {
        return b;
    }

    public h.c.a a() {
        return a;
    }

    public String b() {
        return d;
    }

}
