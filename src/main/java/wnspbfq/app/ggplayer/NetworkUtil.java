/*
 * Reports whether the active network is connected; having no active network counts as offline.
 */
package wnspbfq.app.ggplayer;

import android.content.Context;
import android.net.*;

public class NetworkUtil {

    public static boolean isConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
