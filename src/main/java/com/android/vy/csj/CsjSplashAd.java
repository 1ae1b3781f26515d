/*
 * Ties AbstractSplashAd to the csj vendor; getInstance builds a new one on each call, with no
 * activity, view or callback.
 */
package com.android.vy.csj;

import android.app.Activity;
import android.view.View;

import com.android.vy.AbstractSplashAd;

public class CsjSplashAd extends AbstractSplashAd {
    public CsjSplashAd(Activity activity, View root, SplashAdCallback callback) {
        super(activity, root, callback, "csj");
    }

    public static CsjSplashAd getInstance() {
        return new CsjSplashAd(null, null, null);
    }
}
