// Stand-in, under the name h/c/g uses, for slf4j's FormattingTuple: a() the message, b() the throwable.
package h.c.f;

public class a {
    private final org.slf4j.helpers.FormattingTuple tuple;

    a(org.slf4j.helpers.FormattingTuple tuple) {
        this.tuple = tuple;
    }

    public String a() {
        return tuple.getMessage();
    }

    public Throwable b() {
        return tuple.getThrowable();
    }
}
