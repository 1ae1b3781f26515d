/*
 * Application that keeps itself in a static field for code with no context at hand, and stops the
 * app-wide bus helper when the app terminates.
 */
package wnspbfq.app.ggplayer;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

public class AppContext extends Application {
    private static Context context;

    public static Context getContext() {
        // Null until onCreate has run.
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Players get videos as file URIs.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
    }

    @Override
    public void onTerminate() {
        AppInitUtil.stop();
        super.onTerminate();
    }
}
