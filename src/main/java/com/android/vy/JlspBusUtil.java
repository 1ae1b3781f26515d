/*
 * Listens on the BusUtils event bus for two tags: one creates a new RewardVideo and the other
 * shows it. Each ad outcome (reward, not ready or display error) posts TAG_AD_JLSPAD_FINISH with
 * the same from value, so the sender learns that the ad flow ended. The handlers fire only between
 * onAppStart and onAppStop.
 */
package com.android.vy;

import android.support.annotation.Keep;

import com.blankj.utilcode.util.BusUtils;
import com.wnspbfq.constant.BusConfig;

import java.util.Map;

import wnspbfq.app.ggplayer.LogUtil;

public class JlspBusUtil implements BusConfig {

    /**
     * Replaced on each new-ad event; the show handler acts on the latest one and does nothing
     * before the first.
     */
    private RewardVideo rewardVideo;

    @Keep
    @BusUtils.Bus(tag = TAG_AD_JLSPAD_NEW)
    public void onNewAD(final String from) {
        LogUtil.d(">>>BUS:onNewAD from:" + from);
        rewardVideo = new RewardVideo(null, true, new AbstractRewardVideo.XmbRewardVideoADListener() {
            @Override
            public void onReward(Map<String, Object> reward) {
                LogUtil.d(">>>onReward");
                BusUtils.post("TAG_AD_JLSPAD_FINISH", from);
            }

            @Override
            public void onNotReady() {
                LogUtil.i("onNotReady");
                BusUtils.post("TAG_AD_JLSPAD_FINISH", from);
            }

            @Override
            public void onPoppingError() {
                LogUtil.i("onPoppingError");
                BusUtils.post("TAG_AD_JLSPAD_FINISH", from);
            }
        });
    }

    @Keep
    @BusUtils.Bus(tag = TAG_AD_JLSPAD_SHOW)
    public void onShowAD(final String from) {
        LogUtil.d(">>>BUS:onShowAD, from:" + from);
        if (rewardVideo != null) {
            rewardVideo.showAd();
        }
    }

    public void onAppStart() {
        BusUtils.register(this);
    }

    public void onAppStop() {
        BusUtils.unregister(this);
    }
}
