// Stand-in, under the name h/c/g uses, for the part of slf4j's Logger that h.c.g.a implements:
// warn(format, arg), error(msg), error(msg, t), warn(format, arg1, arg2), debug, info, warn(msg).
package h.c;

public interface b_2 {
    void a(String format, Object arg);

    void b(String msg);

    void c(String msg, Throwable t);

    void d(String format, Object arg1, Object arg2);

    void e(String msg);

    void f(String msg);

    void g(String msg);
}
