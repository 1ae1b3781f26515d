/*
 * Answers MANAGE_EXTERNAL_STORAGE through Environment.isExternalStorageManager and every other
 * permission through checkSelfPermission on the application context, which AppContext.onCreate
 * must already have set.
 */
package wnspbfq.app.ggplayer;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;

public class PermissionUtils {

    public static boolean hasPermission(String perm) {
        return Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(perm) ? Environment.isExternalStorageManager()
                : AppContext.getContext().checkSelfPermission(perm) == PackageManager.PERMISSION_GRANTED;
    }
}
