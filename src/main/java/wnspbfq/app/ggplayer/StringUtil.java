/*
 * Static string helpers: a throwable's stack trace as text, and a non-blank check.
 */
package wnspbfq.app.ggplayer;

import android.util.Log;

public class StringUtil {

    public static String getStackTrace(Throwable e) {
        return Log.getStackTraceString(e);
    }

    public static boolean isAvailable(String s) {
        // Null, empty and whitespace-only strings all return false.
        return s != null && !s.trim().isEmpty();
    }
}
