/*
 * Helpers to start activities and to write a debug log line.
 */
package com.nil.sdk.ui;

import android.app.Activity;
import android.content.*;
import android.os.Handler;

import wnspbfq.app.ggplayer.LogUtil;

public class BaseUtils {

    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // A context that is not an Activity, such as the Application, needs the new-task flag
            // to start an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Activity activity, String className, long delayMs) {
        // new Handler() binds to the calling thread's looper, so the calling thread needs one;
        // after the delay the target starts and this activity finishes.
        new Handler().postDelayed(() -> {
            activity.startActivity(new Intent().setClassName(activity, className));
            activity.finish();
        }, delayMs);
    }

    public static void log(String msg) {
        LogUtil.d(msg);
    }
}
