/*
 * Implements SLF4J's level methods on Android's Log, with each level mapped to a priority from
 * VERBOSE for trace through ERROR for error. Overloads with format arguments go through
 * formatAndLog, which fills {} placeholders. Plain messages, with or without a throwable, go
 * through log and are printed unformatted. Both paths check isLoggable first and end in
 * logInternal, and the isXxxEnabled methods use the same check.
 */
package org.slf4j.impl;

import android.util.Log;

import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MarkerIgnoringBase;
import org.slf4j.helpers.MessageFormatter;

/**
 * Logger which sends its output to Android LogCat under its tag.
 */
class AndroidLoggerAdapter extends MarkerIgnoringBase {
    /**
     * The name is used as the LogCat tag for every message from this logger.
     */
    AndroidLoggerAdapter(String name) {
        // name is inherited from the base class, not declared here.
        this.name = name;
    }

    /**
     * Formats the arguments only after the level check passes, so disabled levels cost no
     * formatting work.
     */
    private void formatAndLog(int level, String format, Object... args) {
        if (isLoggable(level)) {
            // MessageFormatter treats a trailing Throwable that no placeholder uses as the tuple's
            // throwable. So warn("saved {}", file, ex) logs the message with file filled in,
            // followed by the stack trace of ex.
            FormattingTuple tuple = MessageFormatter.arrayFormat(format, args);
            logInternal(level, tuple.getMessage(), tuple.getThrowable());
        }
    }

    /**
     * Defers to the platform's per-tag level setting for this logger's tag.
     */
    private boolean isLoggable(int level) {
        // Android's default threshold is INFO, so VERBOSE and DEBUG stay off unless the tag's
        // level is lowered. Older releases reject tags over 23 characters here, and the factory's
        // shortening keeps tags within that.
        return Log.isLoggable(name, level);
    }

    /**
     * A message on this path is printed as is, so any {} in it stays literal.
     */
    private void log(int level, String format, Throwable t) {
        if (isLoggable(level)) {
            logInternal(level, format, t);
        }
    }

    /**
     * A non-null throwable adds a newline and its full stack trace to the message.
     */
    private void logInternal(int level, String message, Throwable t) {
        String messageToLog = message;
        if (t != null) {
            messageToLog += "\n" + Log.getStackTraceString(t);
        }
        // Log.println takes the priority directly, so one call serves every level.
        Log.println(level, name, messageToLog);
    }

    @Override
    public void warn(String format, Object obj) {
        formatAndLog(Log.WARN, format, obj);
    }

    @Override
    public void error(String msg) {
        log(Log.ERROR, msg, null);
    }

    @Override
    public void error(String msg, Throwable t) {
        log(Log.ERROR, msg, t);
    }

    @Override
    public void warn(String format, Object arg1, Object arg2) {
        formatAndLog(Log.WARN, format, arg1, arg2);
    }

    @Override
    public void debug(String msg) {
        log(Log.DEBUG, msg, null);
    }

    @Override
    public void info(String msg) {
        log(Log.INFO, msg, null);
    }

    @Override
    public void warn(String msg) {
        log(Log.WARN, msg, null);
    }

    @Override
    public boolean isTraceEnabled() {
        // Android has no trace level, so trace maps to VERBOSE.
        return isLoggable(Log.VERBOSE);
    }

    @Override
    public void trace(String msg) {
        log(Log.VERBOSE, msg, null);
    }

    @Override
    public void trace(String format, Object arg) {
        formatAndLog(Log.VERBOSE, format, arg);
    }

    @Override
    public void trace(String format, Object arg1, Object arg2) {
        formatAndLog(Log.VERBOSE, format, arg1, arg2);
    }

    @Override
    public void trace(String format, Object... arguments) {
        // The varargs array is passed on as is, and a throwable at its end is still split off by
        // the formatter.
        formatAndLog(Log.VERBOSE, format, arguments);
    }

    @Override
    public void trace(String msg, Throwable t) {
        log(Log.VERBOSE, msg, t);
    }

    @Override
    public boolean isDebugEnabled() {
        return isLoggable(Log.DEBUG);
    }

    @Override
    public void debug(String format, Object arg) {
        formatAndLog(Log.DEBUG, format, arg);
    }

    @Override
    public void debug(String format, Object arg1, Object arg2) {
        formatAndLog(Log.DEBUG, format, arg1, arg2);
    }

    @Override
    public void debug(String format, Object... arguments) {
        formatAndLog(Log.DEBUG, format, arguments);
    }

    @Override
    public void debug(String msg, Throwable t) {
        log(Log.DEBUG, msg, t);
    }

    @Override
    public boolean isInfoEnabled() {
        return isLoggable(Log.INFO);
    }

    @Override
    public void info(String format, Object arg) {
        formatAndLog(Log.INFO, format, arg);
    }

    @Override
    public void info(String format, Object arg1, Object arg2) {
        formatAndLog(Log.INFO, format, arg1, arg2);
    }

    @Override
    public void info(String format, Object... arguments) {
        formatAndLog(Log.INFO, format, arguments);
    }

    @Override
    public void info(String msg, Throwable t) {
        log(Log.INFO, msg, t);
    }

    @Override
    public boolean isWarnEnabled() {
        return isLoggable(Log.WARN);
    }

    @Override
    public void warn(String format, Object... arguments) {
        // An empty arguments array leaves the format unchanged.
        formatAndLog(Log.WARN, format, arguments);
    }

    @Override
    public void warn(String msg, Throwable t) {
        log(Log.WARN, msg, t);
    }

    @Override
    public boolean isErrorEnabled() {
        return isLoggable(Log.ERROR);
    }

    @Override
    public void error(String format, Object arg) {
        formatAndLog(Log.ERROR, format, arg);
    }

    @Override
    public void error(String format, Object arg1, Object arg2) {
        formatAndLog(Log.ERROR, format, arg1, arg2);
    }

    @Override
    public void error(String format, Object... arguments) {
        formatAndLog(Log.ERROR, format, arguments);
    }
}
