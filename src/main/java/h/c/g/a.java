package h.c.g;

import android.util.Log;

/**
 * Logger which sends its output to Android LogCat under its tag.
 */
class a extends h.c.f.b_2 {
    /**
     * The name is used as the LogCat tag for every message from this logger.
     */
    a(String name) {
        this.a = name;
    }

    /**
     * Formats the arguments only after the level check passes, so disabled levels cost no
     * formatting work.
     */
    private void i(int level, String format, Object... args) {
        if (j(level)) {
            h.c.f.a tuple = h.c.f.c_2.a(format, args);
            l(level, tuple.a(), tuple.b());
        }
    }

    /**
     * Defers to the platform's per-tag level setting for this logger's tag.
     */
    private boolean j(int level) {
        return Log.isLoggable(a, level);
    }

    private void k(int level, String format, Throwable t) {
        if (j(level)) {
            l(level, format, t);
        }
    }

    /**
     * A non-null throwable adds a newline and its full stack trace to the message.
     */
    private void l(int level, String message, Throwable t) {
        String messageToLog = message;
        if (t != null) {
            messageToLog += "\n" + Log.getStackTraceString(t);
        }
        Log.println(level, a, messageToLog);
    }

    @Override
    public void a(String format, Object obj) {
        i(Log.WARN, format, obj);
    }

    @Override
    public void b(String msg) {
        k(Log.ERROR, msg, null);
    }

    @Override
    public void c(String msg, Throwable t) {
        k(Log.ERROR, msg, t);
    }

    @Override
    public void d(String format, Object arg1, Object arg2) {
        i(Log.WARN, format, arg1, arg2);
    }

    @Override
    public void e(String msg) {
        k(Log.DEBUG, msg, null);
    }

    @Override
    public void f(String msg) {
        k(Log.INFO, msg, null);
    }

    @Override
    public void g(String msg) {
        k(Log.WARN, msg, null);
    }
}
