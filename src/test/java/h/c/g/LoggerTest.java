package h.c.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @Test
    public void tagsAreCutTo23Characters() {
        assertEquals("null", b_2.c(null));
        assertEquals("he.chu.yang.App", b_2.c("he.chu.yang.App"));
        assertEquals("h*.c*.y*.MainActivity", b_2.c("he.chu.yang.MainActivity"));
        assertEquals("h*.c*.y*.a*.AdFragment", b_2.c("he.chu.yang.ad.AdFragment"));
        // Abbreviated packages plus the name are too long: the simple name is used.
        assertEquals("InputLocalFileActivity", b_2.c("he.chu.yang.activity.InputLocalFileActivity"));
        // So is a prefix that is too long on its own.
        assertEquals("Name", b_2.c("a.b.c.d.e.f.g.h.i.j.k.l.Name"));
        // The simple name is too long as well: an asterisk and the last 22 characters.
        assertEquals("*calFileActivityBinding", b_2.c("he.chu.yang.activity.InputLocalFileActivityBinding"));
        assertEquals(23, b_2.c("NoDotsAtAllButFarTooLongForATag").length());
    }

    @Test
    public void oneLoggerPerTagWritesAtItsLevel() {
        h.c.a factory = c_2.c().a();
        h.c.b_2 logger = factory.a("he.chu.yang.MainActivity");
        assertSame(logger, factory.a("he.chu.yang.MainActivity"));

        ShadowLog.setLoggable("h*.c*.y*.MainActivity", Log.VERBOSE);
        ShadowLog.clear();
        logger.d("{} of {}", 3, 4);
        logger.c("broken", new IllegalStateException("boom"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("h*.c*.y*.MainActivity");
        assertEquals(2, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals("3 of 4", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertTrue(logs.get(1).msg.startsWith("broken\njava.lang.IllegalStateException: boom"));
    }
}
