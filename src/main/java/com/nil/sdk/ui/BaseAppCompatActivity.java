/*
 * Activity helpers: the activity as a plain Activity, the full-screen window flag, and hiding the
 * support action bar.
 */
package com.nil.sdk.ui;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

public class BaseAppCompatActivity extends AppCompatActivity {

    public Activity getActivity() {
        return this;
    }

    public void setFullScreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void hideActionBar() {
        getSupportActionBar().hide();
    }
}
