/*
 * Static logging entry points taking a tag and a message; DatabaseHelper, for example, sends its
 * diagnostics through them.
 */
package com.zendavia.app.education.common.log;

/**
 * Logging wrapper; all calls are no-ops.
 */
public class Logger {

    static public void error(String TAG, String message) {
    }

    static public void debug(String TAG, String message){
    }
    static public void warn(String TAG, String message){
    }
    static public void info(String TAG, String message){
    }
}
