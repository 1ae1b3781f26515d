/*
 * Declares the outcomes a reward video reports: reward given, no ad ready, or a failure to show.
 */
package com.android.vy;

import java.util.Map;

public abstract class AbstractRewardVideo {

    public interface XmbRewardVideoADListener {
        void onReward(Map<String, Object> reward);

        void onNotReady();

        void onPoppingError();
    }
}
