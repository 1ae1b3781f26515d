/*
 * Reads a string resource by id from the given context.
 */
package wnspbfq.app.ggplayer;

import android.content.Context;

public class AppConfigUtil {

    public static String getConfigValue(Context context, int resId) {
        return context.getString(resId);
    }
}
