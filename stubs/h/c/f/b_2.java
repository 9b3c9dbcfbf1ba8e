// Stand-in, under the name h/c/g uses, for slf4j's MarkerIgnoringBase: a named logger; field a is
// the name.
package h.c.f;

public abstract class b_2 implements h.c.b_2 {
    protected String a;
}
