// Stand-in, under the name h/c/g uses, for slf4j's ILoggerFactory.
package h.c;

public interface a {
    b_2 a(String name);
}
