/*
 * Loads a reward ad from the vendor picked by the Csj switch and allows one show per load,
 * reporting each outcome to the listener.
 */
package com.android.vy;

import android.app.Activity;
import android.content.Context;

import com.adsdk.AdSdk;
import com.nil.vvv.utils.AdSwitchUtils;

import java.util.Collections;

import wnspbfq.app.ggplayer.AppContext;

public class RewardVideo extends AbstractRewardVideo {
    private final Context context;
    private final XmbRewardVideoADListener listener;
    /**
     * Read once per instance, so changing the switch later does not affect an existing
     * RewardVideo.
     */
    private final String vendor = AdSwitchUtils.Ads.Csj.flag ? "csj" : "gdt";
    private boolean loaded;

    public RewardVideo(Activity activity, boolean preload, XmbRewardVideoADListener listener) {
        context = activity != null ? activity : AppContext.getContext();
        this.listener = listener;
        // Without preload, or when the load fails, loaded stays false and showAd reports
        // onNotReady.
        loaded = preload && AdSdk.load(context, vendor) == null;
    }

    public void showAd() {
        if (!loaded) {
            listener.onNotReady();
        } else if (AdSdk.show(context,
                () -> listener.onReward(Collections.<String, Object>singletonMap("rewardVerify", true))) != null) {
            listener.onPoppingError();
        }
        // Cleared after every attempt, whatever the outcome, so each load allows a single show.
        loaded = false;
    }
}
