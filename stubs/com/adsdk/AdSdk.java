package com.adsdk;

import android.content.Context;
import android.os.Handler;

import java.util.*;

import wnspbfq.app.ggplayer.NetworkUtil;

/**
 * Stand-in for the CSJ and GDT ad SDKs: an ad fills when online, unless its vendor is on noFill, and closes
 * after a countdown.
 */
public final class AdSdk {
    public static final Set<String> inited = new HashSet<>(), noFill = new HashSet<>();

    public static void init(Context context, String vendor) {
        inited.add(vendor);
    }

    /** These return null, or the error. */
    public static String load(Context context, String vendor) {
        return !NetworkUtil.isConnected(context) ? "no network" : noFill.contains(vendor) ? "no fill" : null;
    }

    public static String show(Context context, Runnable onClose) {
        if (!NetworkUtil.isConnected(context)) {
            return "no network";
        }
        new Handler().postDelayed(onClose, 3000);
        return null;
    }
}
