/*
 * Writes to logcat: d and i use the fixed tag ggplayer, while e takes the caller's tag.
 */
package wnspbfq.app.ggplayer;

import android.util.Log;

public class LogUtil {

    public static void d(String msg) {
        Log.d("ggplayer", msg);
    }

    public static void i(String msg) {
        Log.i("ggplayer", msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
