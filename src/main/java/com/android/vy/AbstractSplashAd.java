/*
 * Runs one vendor's splash ad through AdSdk and moves the app on through SplashAdCallback.
 */
package com.android.vy;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.adsdk.AdSdk;

public abstract class AbstractSplashAd {
    private final Activity activity;
    private final SplashAdCallback callback;
    private final String vendor;

    public interface SplashAdCallback {
        void next();

        void nextMainUI();

        /**
         * By default the reserve path is the same as going to the main screen.
         */
        default void nextReserve() {
            nextMainUI();
        }
    }

    protected AbstractSplashAd(Activity activity, View root, SplashAdCallback callback, String vendor) {
        this.activity = activity;
        this.callback = callback;
        this.vendor = vendor;
    }

    public void preInit(Context context) {
        AdSdk.init(context, vendor);
    }

    public void loadMyAd() {
        // Both calls return null on success or an error string. Any error sends the flow to
        // nextReserve, and because of the || show runs only after a successful load. An ad that is
        // shown calls next when it closes.
        if (AdSdk.load(activity, vendor) != null || AdSdk.show(activity, callback::next) != null) {
            callback.nextReserve();
        }
    }
}
