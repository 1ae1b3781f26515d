/*
 * Callback for when every requested permission is held; it receives that list.
 */
package wnspbfq.app.ggplayer;

import java.util.List;

public interface PermissionCallback {

    interface GrantedCallback {
        void onGranted(List<String> perms);
    }
}
