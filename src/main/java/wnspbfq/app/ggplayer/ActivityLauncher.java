/*
 * Starts an activity for a result; the result comes back in the given activity's onActivityResult.
 */
package wnspbfq.app.ggplayer;

import android.app.Activity;
import android.content.Intent;

public class ActivityLauncher {

    public static void startForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
