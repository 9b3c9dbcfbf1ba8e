package org.slf4j.impl;

import org.slf4j.ILoggerFactory;

/**
 * Holds the single logger factory instance.
 */
public class StaticLoggerBinder {

    public static String REQUESTED_API_VERSION = "1.6.99";

    /**
     * Created eagerly when the class loads, so getSingleton() needs no locking.
     */
    private static final StaticLoggerBinder SINGLETON = new StaticLoggerBinder();
    private static final String loggerFactoryClassStr = AndroidLoggerFactory.class.getName();

    private final ILoggerFactory loggerFactory = new AndroidLoggerFactory();

    private StaticLoggerBinder() {}

    public static StaticLoggerBinder getSingleton() {
        return SINGLETON;
    }

    public ILoggerFactory getLoggerFactory() {
        return loggerFactory;
    }

    public String getLoggerFactoryClassStr() {
        return loggerFactoryClassStr;
    }

}
