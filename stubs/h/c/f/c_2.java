// Stand-in, under the name h/c/g uses, for slf4j's MessageFormatter: hands on to slf4j-api's.
package h.c.f;

import org.slf4j.helpers.MessageFormatter;

public class c_2 {
    public static a a(String format, Object[] args) {
        return new a(MessageFormatter.arrayFormat(format, args));
    }
}
