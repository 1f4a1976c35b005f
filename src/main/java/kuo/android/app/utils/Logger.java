/*
 * Writes Android log entries under one fixed tag, with the caller's marker in front of each
 * message. Nothing is logged unless the static enabled flag is true, and it starts out false.
 */
package kuo.android.app.utils;

import android.util.Log;

public abstract class Logger {

    private static final String tag = "x";
    public static boolean enabled = false;

    public static void debug(String marker, String msg) {
        if (enabled) {
            // Messages longer than 4000 characters are split recursively, so a 9000-character
            // message becomes entries of 4000, 4000 and 1000 characters, each with the marker
            // repeated. A null msg throws here, but only while logging is enabled.
            if (msg.length() > 4000) {
                Log.d(tag, marker + "  " + msg.substring(0, 4000));
                debug(marker, msg.substring(4000));
            } else {
                Log.d(tag, marker + "  " + msg);
            }
        }
    }

    public static void warn(String marker, String msg) {
        if (enabled) {
            if (msg.length() > 4000) {
                Log.w(tag, marker + "  " + msg.substring(0, 4000));
                warn(marker, msg.substring(4000));
            } else {
                Log.w(tag, marker + "  " + msg);
            }
        }
    }

    public static void info(String marker, String msg) {
        if (enabled) {
            if (msg.length() > 4000) {
                Log.i(tag, marker + "  " + msg.substring(0, 4000));
                info(marker, msg.substring(4000));
            } else {
                Log.i(tag, marker + "  " + msg);
            }
        }
    }

    public static void error(String marker, String msg) {
        if (enabled) {
            if (msg.length() > 4000) {
                Log.e(tag, marker + "  " + msg.substring(0, 4000));
                error(marker, msg.substring(4000));
            } else {
                Log.e(tag, marker + "  " + msg);
            }
        }
    }

}
