/*
 * Owns the single app-wide JlspBusUtil. init creates and starts it once, or again when force is
 * set, always stopping the previous one first; stop ends it and drops the reference.
 */
package wnspbfq.app.ggplayer;

import android.content.Context;

import com.android.vy.JlspBusUtil;

public class AppInitUtil {
    private static JlspBusUtil jlspBus;

    public static void init(Context context, boolean force) {
        if (jlspBus == null || force) {
            stop();
            jlspBus = new JlspBusUtil();
            jlspBus.onAppStart();
        }
    }

    static void stop() {
        if (jlspBus != null) {
            jlspBus.onAppStop();
            jlspBus = null;
        }
    }
}
