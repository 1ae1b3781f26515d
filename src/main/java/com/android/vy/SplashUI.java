/*
 * Splash activity that loads a splash ad and then moves on to the main screen. AdSwitchUtils flags
 * pick the provider: when both are on, Csj is the main ad and Gdt the reserve; otherwise Gdt is
 * used alone. Ad callbacks call gotoNext, which works with canJump, onPause and onResume so the
 * move happens only while the activity is in the foreground. gotoMainUI then either finishes or
 * starts the configured main activity, depending on how the splash was opened.
 */
package com.android.vy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.android.OpenAdSDK.R;
import com.android.vy.csj.CsjSplashAd;
import com.android.vy.gdt.GdtSplashAd;
import com.nil.sdk.ui.BaseAppCompatActivity;
import com.nil.sdk.ui.BaseUtils;
import com.nil.vvv.utils.AdSwitchUtils;

import wnspbfq.app.ggplayer.ActivityLauncher;
import wnspbfq.app.ggplayer.AppInitUtil;
import wnspbfq.app.ggplayer.StringUtil;
import wnspbfq.app.ggplayer.AppConfigUtil;
import wnspbfq.app.ggplayer.LogUtil;
import wnspbfq.app.ggplayer.NetworkUtil;
import wnspbfq.app.ggplayer.ClassUtils;
import wnspbfq.app.ggplayer.AppContext;

public class SplashUI extends BaseAppCompatActivity {

    private static final String TAG = SplashUI.class.getSimpleName();
    /**
     * Set by onResume or by a first gotoNext, and cleared by onPause; a gotoNext made while it is
     * true leaves the splash.
     */
    private boolean canJump;
    /**
     * True when opened through startAsCP; leaving then only finishes and returns to the caller.
     */
    private boolean isStartAsCP;

    /**
     * Ad loaded first in onCreate.
     */
    AbstractSplashAd mainSplashAd;

    /**
     * Gdt fallback, created only when both flags are on; null otherwise.
     */
    AbstractSplashAd resSplashAd;

    /**
     * true: 进入后自动消失
     */
    private boolean mIsAutoFinish = false;

    /**
     * Starts for a result with START_AS_CP_REQUEST_CODE so the caller can match the result when
     * the splash finishes.
     */
    public static void startAsCP(Activity activity, boolean isAutoFinish) {
        Intent intent = new Intent(activity, SplashUI.class);
        intent.putExtra("isStartAsCP", true);
        intent.putExtra("auto_finish", isAutoFinish);
        ActivityLauncher.startForResult(activity, intent, START_AS_CP_REQUEST_CODE);
    }

    public static void start(Context context, boolean isAutoFinish) {
        // Launch errors are logged and swallowed, so callers never get an exception from here.
        try {
            Intent intent = new Intent(context, SplashUI.class);
            intent.putExtra("auto_finish", isAutoFinish);
            BaseUtils.startActivity(context, intent);
        } catch (Exception e) {
            LogUtil.e(TAG, StringUtil.getStackTrace(e));
            e.printStackTrace();
        }
    }

    public static void preInit() {
        preInitGdt(AppContext.getContext());
    }


    public static void preInitGdt(Context context) {
        // Despite its name, pre-initialises each provider whose flag is on, so with both flags set
        // both are prepared.
        if (AdSwitchUtils.Ads.Csj.flag) {
            CsjSplashAd.getInstance().preInit(context);
        }
        if (AdSwitchUtils.Ads.Qq.flag) {
            GdtSplashAd.getInstance().preInit(context);
        }
    }

    /**
     * Request code used by startAsCP.
     */
    public static final int START_AS_CP_REQUEST_CODE = 1040;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsAutoFinish = getIntent().getBooleanExtra("auto_finish", false);
        isStartAsCP = getIntent().getBooleanExtra("isStartAsCP", false);
        // Providers are pre-initialised again here, so the ad objects built below have them ready
        // even if preInit was never called.
        preInitGdt(getActivity());
        AppInitUtil.init(this, false);
        if (mIsAutoFinish) {
            BaseUtils.log("回到APP，进入定时闪屏>>");
        }
        // Full screen and layout are applied before the ad objects receive the decor view as their
        // container.
        setFullScreen();
        setContentView(R.layout.splash_ui);
        hideActionBar();

        View splashRoot = getWindow().getDecorView();
        if (AdSwitchUtils.Ads.Csj.flag) {
            mainSplashAd = new CsjSplashAd(this, splashRoot, new AbstractSplashAd.SplashAdCallback() {
                @Override
                public void next() {
                    gotoNext();
                }

                @Override
                public void nextReserve() {
                    // The main ad could not be used: the reserve is tried only if it exists and
                    // the device is online; otherwise the splash goes straight to the main screen.
                    if (resSplashAd != null && NetworkUtil.isConnected(getActivity())) {
                        resSplashAd.loadMyAd();
                    } else {
                        gotoMainUI();
                    }
                }

                @Override
                public void nextMainUI() {
                    gotoMainUI();
                }
            });
            if (AdSwitchUtils.Ads.Qq.flag) {
                resSplashAd = new GdtSplashAd(this, splashRoot, new AbstractSplashAd.SplashAdCallback() {
                    @Override
                    public void next() {
                        gotoNext();
                    }

                    @Override
                    public void nextMainUI() {
                        gotoMainUI();
                    }
                });
            }
        } else {
            mainSplashAd = new GdtSplashAd(this, splashRoot, new AbstractSplashAd.SplashAdCallback() {
                @Override
                public void next() {
                    gotoNext();
                }

                @Override
                public void nextMainUI() {
                    gotoMainUI();
                }
            });
        }
        // Only the main ad loads here; the reserve loads only through nextReserve.
        mainSplashAd.loadMyAd();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back and home, keeping the user on the splash until the ad flow
        // ends.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * With auto_finish, the activity simply finishes back to the previous screen. Started as CP,
     * it finishes without launching a screen. Otherwise it opens the configured main activity, or
     * TransferUI if that class exists.
     */
    public void gotoMainUI() {
        if (mIsAutoFinish) {
            finish();
        } else {
            if (!isStartAsCP) {
                String mainActivity = AppConfigUtil.getConfigValue(this, R.string.main_activity);
                // If neither a configured activity nor TransferUI is available, nothing is started
                // and this activity stays open.
                if (StringUtil.isAvailable(mainActivity)) {
                    BaseUtils.startActivity(this, mainActivity, 0L);
                } else if (ClassUtils.isClassExists("android.app.ui.TransferUI")) {
                    BaseUtils.startActivity(this, "android.app.ui.TransferUI", 0L);
                }
            } else {
                finish();
            }
        }
    }

    /**
     * In the foreground, onResume has already set canJump, so the ad's next() leaves at once. If
     * the ad finishes while paused, onPause has cleared canJump, so this call only sets it; the
     * next onResume sees it and calls gotoNext again, which then leaves.
     */
    private void gotoNext() {
        if (canJump) {
            gotoMainUI();
        } else {
            canJump = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so that an ad finishing in the background only arms the jump instead of opening
        // a screen.
        canJump = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // At this point true only if gotoNext ran after onPause, meaning the ad finished while
        // paused, so the jump is made now.
        if (canJump) {
            gotoNext();
        }
        // Set after the check so that a later next() leaves at once.
        canJump = true;
    }
}
