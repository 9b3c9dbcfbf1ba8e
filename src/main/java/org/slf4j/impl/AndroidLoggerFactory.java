package org.slf4j.impl;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;

class AndroidLoggerFactory implements ILoggerFactory {

    private final ConcurrentMap<String, Logger> loggerMap = new ConcurrentHashMap<>();

    /**
     * Returns the logger for the specified name, creating it on first use.
     * The logger output tag is limited to 23 characters.
     *
     * @param name The name for the logger, based on the name for the class generating logs.
     * @return The logger for that name
     */
    @Override
    public Logger getLogger(String name) {
        // Loggers are cached by the shortened tag, so two names that shorten alike share one
        // logger.
        final String key = loggerNameToTag(name);
        Logger logger = loggerMap.get(key);
        if (logger == null) {
            logger = new AndroidLoggerAdapter(key);
            // Another thread may have stored a logger for this key meanwhile; keeping the stored
            // one leaves exactly one logger per key.
            final Logger oldLogger = loggerMap.putIfAbsent(key, logger);
            if (oldLogger != null) {
                logger = oldLogger;
            }
        }
        return logger;
    }

    /**
     * Returns the simple name if it fits in 23 characters, otherwise an asterisk plus the last 22
     * characters, 23 in all.
     */
    private static String getSimpleName(final String name) {
        final int nameLength = name.length();
        final int lastDotIndex = name.lastIndexOf('.');
        if(lastDotIndex != -1) {
            final int simpleNameLength = nameLength - lastDotIndex - 1;
            if(simpleNameLength <= 23) {
                return name.substring(lastDotIndex+1);
            }
        }
        return "*" + name.substring(nameLength - 23 + 1);
    }

    /**
     * Shortens a name to a tag of at most 23 characters. Package parts are
     * abbreviated to their first letter; if that is still too long, the simple
     * name is used, and if that is too long as well, the last characters.
     */
    static String loggerNameToTag(final String name) {
        if(name == null) {
            return "null";
        }
        final int nameLength = name.length();
        if(nameLength <= 23) {
            return name;
        }
        int charsUsed = 0;
        int dotIndex = 0;
        final StringBuilder builder = new StringBuilder(26);
        // Each package part becomes its first letter, plus an asterisk if the part is longer than
        // one character, then a dot.
        do {
            final int nextDotIndex = name.indexOf('.', dotIndex);
            if(nextDotIndex == -1) {
                break;
            }
            builder.append(name.charAt(dotIndex));
            final int theOtherDotIndex = nextDotIndex - dotIndex;
            if(theOtherDotIndex > 1) {
                builder.append('*');
            }
            builder.append('.');
            charsUsed = builder.length();
            // too long even when abbreviated
            if(charsUsed > 23) {
                return getSimpleName(name);
            }
            dotIndex = nextDotIndex + 1;
        } while(charsUsed <= 23);

        // No dot at all, or a prefix and simple name over 23 characters together, falls back to
        // getSimpleName.
        if(charsUsed == 0 ||
                charsUsed + (nameLength - dotIndex) > 23) {
            return getSimpleName(name);
        }
        return builder.append(name, dotIndex, nameLength).toString();
    }
}
