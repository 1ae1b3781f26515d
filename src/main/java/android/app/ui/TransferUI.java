/*
 * Makes a VideoSegTabFragment the whole screen by replacing whatever fills android.R.id.content.
 */
package android.app.ui;

import android.os.Bundle;

import com.android.video.local.VideoSegTabFragment;
import com.nil.sdk.ui.BaseAppCompatActivity;

public class TransferUI extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new VideoSegTabFragment()).commit();
    }
}
