/*
 * Ties AbstractSplashAd to the gdt vendor; getInstance builds a new one on each call, with no
 * activity, view or callback.
 */
package com.android.vy.gdt;

import android.app.Activity;
import android.view.View;

import com.android.vy.AbstractSplashAd;

public class GdtSplashAd extends AbstractSplashAd {
    public GdtSplashAd(Activity activity, View root, SplashAdCallback callback) {
        super(activity, root, callback, "gdt");
    }

    public static GdtSplashAd getInstance() {
        return new GdtSplashAd(null, null, null);
    }
}
