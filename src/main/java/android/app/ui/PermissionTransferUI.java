/*
 * Shows a dialog that sends the user to the all-files-access settings screen, then checks on
 * return whether every requested permission is now held. The static request method stores the
 * dialog texts, permission list and callback in static fields and then starts this activity, so
 * onCreate and onActivityResult read whatever the latest request left there. When all permissions
 * are held, the callback gets the full list and the screen finishes. Otherwise the dialog comes
 * back with the ask template naming the missing ones. Cancel finishes without calling back.
 */
package android.app.ui;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.nil.sdk.ui.BaseAppCompatActivity;

import java.util.*;

import wnspbfq.app.ggplayer.*;

public class PermissionTransferUI extends BaseAppCompatActivity {
    /**
     * Shared by every instance and read straight away in onCreate, so request must run first; if
     * it never has, vo is null and onCreate throws.
     */
    private static PtVO vo;
    private static String[] perms;
    private static PermissionCallback.GrantedCallback callback;

    /**
     * Builder-style dialog texts: each setter returns the same object so calls can be chained, and
     * unset fields stay null, or 0 for the logo.
     */
    public static class PtVO {
        String title, content, askMsgTemplate, cancel, ok;
        int imgLogoID;

        public PtVO setTitle(String title) {
            this.title = title;
            return this;
        }

        public PtVO setImgLogoID(int imgLogoID) {
            this.imgLogoID = imgLogoID;
            return this;
        }

        public PtVO setContent(String content) {
            this.content = content;
            return this;
        }

        public PtVO setAskMsgTemplate(String askMsgTemplate) {
            this.askMsgTemplate = askMsgTemplate;
            return this;
        }

        public PtVO setCancel(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public PtVO setOk(String ok) {
            this.ok = ok;
            return this;
        }
    }

    public static void request(Activity activity, PtVO ptVO, String[] permissions,
            PermissionCallback.GrantedCallback grantedCallback) {
        vo = ptVO;
        perms = permissions;
        callback = grantedCallback;
        activity.startActivity(new Intent(activity, PermissionTransferUI.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(vo.content);
    }

    private void show(String message) {
        // Request code 1 is never checked in onActivityResult, so any result that returns here
        // runs the permission check again.
        new AlertDialog.Builder(this).setIcon(vo.imgLogoID).setTitle(vo.title).setMessage(message)
                .setNegativeButton(vo.cancel, (dialog, which) -> finish())
                .setPositiveButton(vo.ok, (dialog, which) -> startActivityForResult(new Intent(
                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + getPackageName())), 1))
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> missing = new ArrayList<>();
        for (String perm : perms) {
            if (!PermissionUtils.hasPermission(perm)) {
                // Only the part after the last dot is shown, e.g.
                // android.permission.MANAGE_EXTERNAL_STORAGE becomes MANAGE_EXTERNAL_STORAGE; a
                // name with no dot stays whole.
                missing.add(perm.substring(perm.lastIndexOf('.') + 1));
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(Arrays.asList(perms));
            finish();
        } else {
            // The short names are joined with 、 into ${per_list}; a template without that marker
            // shows no names, and the user can retry or cancel.
            show(vo.askMsgTemplate.replace("${per_list}", TextUtils.join("、", missing)));
        }
    }
}
