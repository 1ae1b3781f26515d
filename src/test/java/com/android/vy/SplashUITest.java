/*
 * Robolectric tests that drive the app's screens on a simulated main looper and move time forward
 * with idle, so AdSdk's 3-second close and other delayed posts fire. They cover the splash paths
 * into TransferUI, the reward posts on the bus before and after the app stops, the
 * storage-permission round trip through PermissionTransferUI, and the video tabs filled from a
 * real SmService scan. Shared helpers build activities, record started intents, switch the
 * all-files app op, and check that a tab row and a pager move together.
 */
package com.android.vy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.app.ui.*;
import android.content.Intent;
import android.os.*;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.widget.*;
import com.adsdk.AdSdk;
import com.android.video.aid.BNAdapter;
import com.android.video.local.*;
import com.blankj.utilcode.util.BusUtils;
import com.nil.vvv.utils.AdSwitchUtils;
import com.wnspbfq.ggplayer.R;
import java.io.File;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SplashUITest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects the tag carried by each TAG_AD_JLSPAD_FINISH post, in arrival order, while this
     * test object is registered.
     */
    private final List<String> finished = new ArrayList<>();

    /**
     * BusUtils finds this method by reflection over public methods, so it must stay public.
     */
    @BusUtils.Bus(tag = "TAG_AD_JLSPAD_FINISH")
    public void onFinish(String from) {
        finished.add(from);
    }

    private static void idle(int seconds) {
        // Runs every main-looper task due within the given seconds; idle(0) runs only what is
        // already due, such as a posted dialog click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives create, start, post-create, resume and visible, so side effects of
        // onCreate, such as a dialog, have already happened on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static boolean wentOn(Activity splash) {
        // getNextStartedActivity removes the intent it returns, so a second call sees the next
        // one, or null.
        Intent next = shadowOf(splash).getNextStartedActivity();
        return splash.isFinishing() && next.getComponent().getClassName().equals(TransferUI.class.getName());
    }

    private void grant(boolean granted) {
        ShadowEnvironment.addExternalDir("ext");
        // Mode 0 is MODE_ALLOWED and MODE_ERRORED denies, so PermissionUtils' all-files check
        // follows granted.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), granted ? 0 : AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void launcherShowsTheAdThenTransferUI() {
        // Starts SplashUI the way the launcher would, with the package's launch intent.
        SplashUI splash = start(SplashUI.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Four seconds covers the 3-second close that AdSdk.show posts, after which the splash
        // moves on.
        idle(4);
        // peek leaves the intent queued so wentOn can still take it; the same intent is then
        // replayed to build TransferUI.
        Intent main = shadowOf(splash).peekNextStartedActivity();
        assertTrue(wentOn(splash));
        grant(true);
        TransferUI ui = start(TransferUI.class, main);
        assertTrue(ui.getSupportFragmentManager().getFragments().get(0) instanceof VideoSegTabFragment);
        System.out.println("SplashUI finished, started " + ui.getLocalClassName());
    }

    @Test
    public void splashVariantsGoThroughTheReserveAdAndPreInitFollowsTheFlags() {
        // start with the application context queues an intent on the app; startAsCP queues one on
        // host for a result.
        SplashUI.start(app, true);
        Activity host = start(Activity.class, null);
        SplashUI.startAsCP(host, false);
        // Reading the for-result record leaves the plain started-intent record, which the intents
        // array takes next.
        assertEquals(1040, shadowOf(host).getNextStartedActivityForResult().requestCode);
        // Makes every AdSdk.load for csj report no fill, so a csj splash goes straight to
        // nextReserve.
        AdSdk.noFill.add("csj");
        // The third run starts SplashUI with no intent at all.
        Intent[] intents = {shadowOf(app).getNextStartedActivity(), shadowOf(host).getNextStartedActivity(), null};
        for (int i = 0; i < 3; i++) {
            SplashUI splash = start(SplashUI.class, intents[i]);
            assertFalse(splash.isFinishing());
            idle(4);
            // The runs launched from start and startAsCP must finish without starting anything;
            // only the run with no intent must go on to TransferUI.
            assertTrue(i == 2 ? wentOn(splash) : splash.isFinishing() && shadowOf(splash).getNextStartedActivity() == null);
        }
        AdSdk.noFill.clear();
        AdSwitchUtils.Ads.Csj.flag = false;
        // Cleared so that only this preInit's calls are counted.
        AdSdk.inited.clear();
        SplashUI.preInit();
        // The flag is set back before the assert, so a failure does not leave it off.
        AdSwitchUtils.Ads.Csj.flag = true;
        assertEquals(Collections.singleton("gdt"), AdSdk.inited);
    }

    private void reward(String from) {
        // Posts both reward-ad tags in order with the same argument; they match the BusConfig
        // constants.
        BusUtils.post("TAG_AD_JLSPAD_NEW", from);
        BusUtils.post("TAG_AD_JLSPAD_SHOW", from);
    }

    @Test
    public void rewardVideoPostsFinishWithTheCallerTagUntilTheAppStops() {
        start(SplashUI.class, null);
        BusUtils.register(this);
        reward("reward");
        // Nothing arrives synchronously; a finish shows up only after time moves forward.
        assertTrue(finished.isEmpty());
        idle(4);
        // onTerminate calls AppInitUtil.stop, which ends the bus helper, so the stopped posts must
        // add nothing.
        app.onTerminate();
        reward("stopped");
        idle(4);
        BusUtils.unregister(this);
        // Exactly one finish, carrying the caller's tag.
        assertEquals(Arrays.asList("reward"), finished);
    }

    private static void assertInStep(LinearLayout tabs, ViewPager pager) {
        assertEquals("播放记录", ((TextView) tabs.getChildAt(2)).getText());
        // Clicking tab 2 and then setting page 1 checks both directions: the pager follows the row
        // and the row follows the pager, leaving only tab 1 selected.
        tabs.getChildAt(2).performClick();
        pager.setCurrentItem(1);
        assertTrue(pager.getCurrentItem() == 1 && tabs.getChildAt(1).isSelected() && !tabs.getChildAt(2).isSelected());
    }

    @Test
    public void scanButtonAsksForThePermissionThenShowsTheTabsOnce() {
        // Denied before TransferUI starts, so the scan button has to go through
        // PermissionTransferUI.
        grant(false);
        TransferUI ui = start(TransferUI.class, null);
        ViewPager pager = ui.findViewById(R.id.view_pager);
        ui.findViewById(R.id.btn_video_scan).performClick();
        // Replays the intent the scan button started; PermissionTransferUI.onCreate shows its
        // dialog at once.
        Activity screen = start(PermissionTransferUI.class, shadowOf(ui).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // -2 is BUTTON_NEGATIVE; the title and cancel text are joined and compared as one string.
        assertEquals("视频文件扫描返回", shadowOf(dialog).getTitle() + "" + dialog.getButton(-2).getText());
        // -1 is BUTTON_POSITIVE; idle(0) then runs the posted click, so the settings intent gets
        // started.
        dialog.getButton(-1).performClick();
        idle(0);
        Intent settings = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.getAction());
        // A result that comes back while still denied must bring the dialog back with the short
        // permission name filled in, and the pager must still have no adapter.
        shadowOf(screen).receiveResult(settings, 0, null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .endsWith("授权MANAGE_EXTERNAL_STORAGE哦~") && pager.getAdapter() == null);
        grant(true);
        // The same result after granting runs the callback, finishes the screen and gives the
        // pager its adapter.
        shadowOf(screen).receiveResult(settings, 0, null);
        assertTrue(screen.isFinishing() && pager.getAdapter() != null);
        assertInStep(ui.findViewById(R.id.seg_tablayout), pager);
    }

    @Test
    public void videoTabFragmentListsTheFoundVideosTheirFoldersAndThePlayedOnesUnderSlidingTabs() throws Exception {
        // Two videos whose extensions differ in letter case, plus a text file that the scan must
        // skip.
        File root = Environment.getExternalStorageDirectory(), a = new File(root, "A/a.mp4"), b = new File(root, "B/b.MKV");
        for (File file : new File[]{a, b, new File(root, "B/c.txt")}) {
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        // Runs SmService's scan synchronously; 0 and 1 are the flags and the startId.
        Robolectric.buildService(SmService.class).create().startCommand(0, 1);
        FragmentActivity host = start(FragmentActivity.class, null);
        // commitNow attaches the fragment immediately instead of on a later looper pass.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VideoTabFragment()).commitNow();
        idle(0);
        ViewPager pager = host.findViewById(R.id.view_pager);
        assertInStep(host.findViewById(R.id.sl_tablayout), pager);
        List<Object> items = new ArrayList<>();
        for (int page = 0; page < 3; page++) {
            ListFragment list = (ListFragment) ((BNAdapter) pager.getAdapter()).getItem(page);
            if (page == 0) {
                // Page 0 lists a then b, so position 1 plays b and puts it in the history before
                // page 2 is read.
                list.onListItemClick(list.getListView(), null, 1, 0);
            }
            for (int i = 0; i < list.getListAdapter().getCount(); i++) {
                items.add(list.getListAdapter().getItem(i));
            }
        }
        Intent play = shadowOf(host).getNextStartedActivity();
        assertEquals("android.intent.action.VIEW video/*", play.getAction() + " " + play.getType());
        // In order: videos a and b, their folders A and B, then the history holding b.
        assertEquals(Arrays.asList(a, b, a.getParentFile(), b.getParentFile(), b), items);
    }
}
