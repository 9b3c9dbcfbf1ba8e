/*
 * Checks, under Robolectric, how AndroidLoggerFactory.loggerNameToTag shortens logger names to at
 * most 23 characters. It also checks that a logger from SLF4J's LoggerFactory is reused for the
 * same name and writes formatted messages and stack traces to ShadowLog at the level of each call.
 */
package org.slf4j.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.slf4j.impl.AndroidLoggerFactory.loggerNameToTag;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @Test
    public void tagsAreCutTo23Characters() {
        // A null name gives the tag "null" rather than failing.
        assertEquals("null", loggerNameToTag(null));
        assertEquals("he.chu.yang.App", loggerNameToTag("he.chu.yang.App"));
        // The 24-character name is one character too long, so each package part shrinks to its
        // first letter plus an asterisk, giving 21 characters.
        assertEquals("h*.c*.y*.MainActivity", loggerNameToTag("he.chu.yang.MainActivity"));
        assertEquals("h*.c*.y*.a*.AdFragment", loggerNameToTag("he.chu.yang.ad.AdFragment"));
        // Abbreviated packages plus the name are too long: the simple name is used.
        assertEquals("InputLocalFileActivity", loggerNameToTag("he.chu.yang.activity.InputLocalFileActivity"));
        // So is a prefix that is too long on its own.
        assertEquals("Name", loggerNameToTag("a.b.c.d.e.f.g.h.i.j.k.l.Name"));
        // The simple name is too long as well: an asterisk and the last 22 characters.
        assertEquals("*calFileActivityBinding", loggerNameToTag("he.chu.yang.activity.InputLocalFileActivityBinding"));
        // A name without dots has nothing to abbreviate, so only the cut length of 23 is checked.
        assertEquals(23, loggerNameToTag("NoDotsAtAllButFarTooLongForATag").length());
    }

    @Test
    public void oneLoggerPerTagWritesAtItsLevel() {
        Logger logger = LoggerFactory.getLogger("he.chu.yang.MainActivity");
        assertSame(logger, LoggerFactory.getLogger("he.chu.yang.MainActivity"));

        ShadowLog.setLoggable("h*.c*.y*.MainActivity", Log.VERBOSE);
        // Clearing drops earlier entries, so exactly these two calls are counted.
        ShadowLog.clear();
        logger.warn("{} of {}", 3, 4);
        logger.error("broken", new IllegalStateException("boom"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("h*.c*.y*.MainActivity");
        assertEquals(2, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals("3 of 4", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        // The exception's stack trace follows the message after a newline.
        assertTrue(logs.get(1).msg.startsWith("broken\njava.lang.IllegalStateException: boom"));
    }
}
