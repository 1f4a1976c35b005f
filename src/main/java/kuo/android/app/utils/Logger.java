package kuo.android.app.utils;

import android.util.Log;

/**
 * All output uses the fixed tag, with the caller's marker as a prefix. Nothing is logged unless
 * enabled is set.
 */
public abstract class Logger {

    private static final String tag = "x";
    public static boolean enabled = false;

    public static void debug(String marked, String msg) {
        if (enabled) {
            // Logcat truncates long entries, so messages are split recursively into 4000-character
            // chunks, each with the marker. Example: 9000 characters become 4000, 4000 and 1000.
            if (msg.length() > 4000) {
                Log.d(tag, marked + "  " + msg.substring(0, 4000));
                debug(marked, msg.substring(4000));
            } else {
                Log.d(tag, marked + "  " + msg);
            }
        }
    }

    public static void warn(String marked, String msg) {
        if (enabled) {
            if (msg.length() > 4000) {
                Log.w(tag, marked + "  " + msg.substring(0, 4000));
                warn(marked, msg.substring(4000));
            } else {
                Log.w(tag, marked + "  " + msg);
            }
        }
    }

    public static void info(String marked, String msg) {
        if (enabled) {
            if (msg.length() > 4000) {
                Log.i(tag, marked + "  " + msg.substring(0, 4000));
                info(marked, msg.substring(4000));
            } else {
                Log.i(tag, marked + "  " + msg);
            }
        }
    }

    public static void error(String marked, String msg) {
        if (enabled) {
            if (msg.length() > 4000) {
                Log.e(tag, marked + "  " + msg.substring(0, 4000));
                error(marked, msg.substring(4000));
            } else {
                Log.e(tag, marked + "  " + msg);
            }
        }
    }

}
