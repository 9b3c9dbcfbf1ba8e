/*
 * Tests the tools page at tab index 1 of MainActivity. Some entries first check permissions, then
 * open a gallery from the com.luck selector library and send the chosen video to an edit screen.
 * The game entry waits for an interstitial ad, and the last test plays the title-guessing game
 * itself. open builds a new MainActivity before each test. pickWith registers a video's duration
 * with ShadowMediaPlayer, taps an entry, and calls the selector's result listener directly as if
 * the user had chosen that video. It then skips the library's own activities and returns the first
 * app screen started. answer replies to a permission request using whatever the app currently
 * holds.
 */
package he.chu.yang.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.RadioButton;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import he.chu.yang.AppTestSupport;
import he.chu.yang.MainActivity;
import he.chu.yang.activity.mvguesstitle.MvGuessTitleActivity;
import he.chu.yang.ad.AdConfig;
import he.chu.yang.whole.createVideoByVoice.localEdit.LocalVideoActivity;
import he.chu.yang.whole.editVideo.VideoEditActivity;
import he.chu.yang.whole.record.RecorderActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import uswnnddpww.com.yyds.R;

@RunWith(RobolectricTestRunner.class)
public class Tab2FragmentTest {
    private MainActivity main;
    private Tab2Fragment tools;

    @BeforeClass
    public static void install() {
        AppTestSupport.freshInstall();
    }

    @Before
    public void open() {
        // Set back to false before each test, because theGameOpensOnceTheInterstitialCloses sets
        // it to true.
        AdConfig.adsBlocked = false;
        AppTestSupport.freshStatics();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tools = AppTestSupport.page(main, 1);
    }

    /**
     * Grants storage, microphone and camera to the application, so later checkSelfPermission calls
     * on the activity return granted.
     */
    private void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    /** Taps an entry and answers the gallery with one video of that length. */
    private Intent pickWith(int entry, int durationMs) {
        // The duration is part of the path, so each length gets its own data source. For example,
        // 8000 gives /sdcard/clip8000.mp4.
        String path = "/sdcard/clip" + durationMs + ".mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        // The gallery ignores taps less than 600 ms apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tools.getView().findViewById(entry).performClick();
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setRealPath(path);
        media.setMimeType("video/mp4");
        media.setWidth(640);
        media.setHeight(360);
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // The listener is read from the selector's config singleton after the tap, because the tap
        // is what opens the gallery with this callback set.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        Intent next;
        // Drains the queue of started intents and skips any from the com.luck package. It returns
        // null when no app screen was started, which is how refusals show up.
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            if (!next.getComponent().getClassName().startsWith("com.luck")) return next;
        }
        return null;
    }

    @Test
    public void eachEntryOpensItsScreen() {
        grantAll();
        // 8000 ms is over the five-second minimum, so the trim screen opens with type "剪辑".
        Intent trim = pickWith(R.id.iv_one, 8000);
        assertEquals(LocalVideoActivity.class.getName(), trim.getComponent().getClassName());
        assertEquals("剪辑", trim.getStringExtra("type"));

        Intent rotate = pickWith(R.id.iv_four, 5000);
        assertEquals("旋转", rotate.getStringExtra("type"));

        // Both entries must open VideoEditActivity with the picked file's path under
        // "VideoFilePath".
        for (int entry : new int[]{R.id.iv_three, R.id.iv_five}) {
            Intent edit = pickWith(entry, 6000);
            assertEquals(VideoEditActivity.class.getName(), edit.getComponent().getClassName());
            assertEquals("/sdcard/clip6000.mp4", edit.getStringExtra("VideoFilePath"));
        }

        // The recorder entry starts RecorderActivity directly, without the gallery.
        tools.getView().findViewById(R.id.iv_two).performClick();
        assertEquals(RecorderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVideoUnderFiveSecondsIsRefused() {
        grantAll();
        // 4999 ms is one millisecond under five seconds, so no app screen may start, and a toast
        // explains why.
        assertNull(pickWith(R.id.iv_one, 4999));
        assertEquals("视频剪辑不能少于5秒", ShadowToast.getTextOfLatestToast());
    }

    /** Answers the permission request as the user would, after the grants given so far. */
    private void answer(Intent asked) {
        // Each result is the current checkSelfPermission value: PERMISSION_GRANTED (0) or
        // PERMISSION_DENIED (-1). Nothing has been granted beforehand, so the result is a denial.
        String[] names = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        for (int i = 0; i < results.length; i++) results[i] = main.checkSelfPermission(names[i]);
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    @Test
    public void anEntryRunsOnlyOnceItsPermissionIsGranted() {
        // With no permissions granted, a tap must open the system permission request and show the
        // storage toast instead of the screen.
        tools.getView().findViewById(R.id.iv_two).performClick();
        Intent asked = shadowOf(main).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());
        assertEquals(main.getString(R.string.permission_storage), ShadowToast.getTextOfLatestToast());
        answer(asked);
        // After a denial, nothing further may start.
        assertNull(shadowOf(main).getNextStartedActivity());

        tools.getView().findViewById(R.id.iv_one).performClick();
        asked = shadowOf(main).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());
        // The permissions are granted before answering, so every result is 0 and the entry goes on
        // to open the gallery.
        grantAll();
        answer(asked);
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().startsWith("com.luck"));
    }

    @Test
    public void theGameOpensOnceTheInterstitialCloses() {
        tools.getView().findViewById(R.id.to_game_btn).performClick();
        // The stand-in SDK has no fill, so the ad closes through its error path.
        Intent[] game = new Intent[1];
        // A one-element array lets the lambda keep the intent it polls, because the lambda may
        // capture only an effectively final local.
        assertTrue(AppTestSupport.runUntil(() -> (game[0] = shadowOf(main).getNextStartedActivity()) != null));
        assertEquals(MvGuessTitleActivity.class.getName(), game[0].getComponent().getClassName());

        // With ads blocked, the game must open on the next tap without an ad in between.
        AdConfig.adsBlocked = true;
        tools.getView().findViewById(R.id.to_game_btn).performClick();
        AppTestSupport.runUntil(() -> true);
        assertEquals(MvGuessTitleActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyTheRightTitleStartsANewRound() {
        MvGuessTitleActivity game = Robolectric.buildActivity(MvGuessTitleActivity.class).setup().get();
        RadioButton a = game.findViewById(R.id.A);
        // Waits until option A has more than one character of text, which means a question has
        // been loaded.
        assertTrue(AppTestSupport.runUntil(() -> a.getText().length() > 1));
        int rounds = 0;
        // Taps all four options in turn. Exactly one of them must start a new round with the
        // praise toast, and the game must then be finishing.
        for (int id : new int[]{R.id.A, R.id.B, R.id.C, R.id.D}) {
            ((RadioButton) game.findViewById(id)).performClick();
            Intent next = shadowOf(game).getNextStartedActivity();
            if (next != null) {
                rounds++;
                assertEquals(MvGuessTitleActivity.class.getName(), next.getComponent().getClassName());
                assertEquals("厉害了,老铁", ShadowToast.getTextOfLatestToast());
            }
        }
        assertEquals(1, rounds);
        assertTrue(game.isFinishing());
    }
}
