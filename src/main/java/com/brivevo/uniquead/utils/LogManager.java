/*
 * Provides one shared logger, created lazily on the first getInstance call. logException passes a
 * throwable's message to logCat under a fixed tag.
 */
package com.brivevo.uniquead.utils;

/**
 * @Package : com.brivevo.uniquead.utils
 * <p>
 * @Description : LogManager
 */

public class LogManager {
    private static LogManager mInstance = null;

    private LogManager() {
    }

    public static LogManager getInstance() {
        if (mInstance == null) {
            mInstance = new LogManager();
        }
        return mInstance;
    }

    public void logCat(String tag, String message) {
    }

    public void log(String message) {
    }

    public void logException(Throwable e) {
        // getMessage may return null, and that null is passed on unchanged as the message.
        logCat("Exception:", e.getMessage());
    }
}
