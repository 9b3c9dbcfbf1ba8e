/*
 * Robolectric tests for the ad rules: how often MainActivity shows ads, how the full-screen ad is
 * gated, what a banner load with no ads leaves behind, and how DislikeDialog reports a chosen
 * filter word. Before each test, reset puts the AdConfig and AdActivity statics back to ads
 * enabled, not blocked, type 1, full-screen allowed and a one-hour interval. The instance
 * registers on the default EventBus only inside the full-screen test, where onClose collects
 * AdCloseEvents into closes.
 */
package he.chu.yang.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;

import he.chu.yang.AppTestSupport;
import he.chu.yang.MainActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    /**
     * Holds every AdCloseEvent delivered while this instance is registered. The test counts these
     * events to check that each full-screen call ends in exactly one close.
     */
    private final List<Object> closes = new ArrayList<>();

    @BeforeClass
    public static void install() {
        AppTestSupport.freshInstall();
    }

    @Before
    public void reset() {
        AdConfig.adsBlocked = false;
        AdConfig.adsEnabled = true;
        AdConfig.adType = 1;
        AdActivity.canShowFullAd = true;
        // 60 * 60 * 1000 ms is one hour.
        AdActivity.adIntervalMs = 60 * 60 * 1000;
        AppTestSupport.freshStatics();
    }

    @Subscribe
    public void onClose(AdCloseEvent event) {
        closes.add(event);
    }

    @Test
    public void adsShowAtMostOncePerInterval() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout banner = new FrameLayout(main);

        // A lastAdShown of 0 makes the first call due, so it shows ads and stamps a positive time.
        AdActivity.lastAdShown = 0;
        main.showAdsIfDue(banner);
        long first = AdActivity.lastAdShown;
        assertTrue(first > 0);

        // A stamp 59 minutes back is still inside the hour, so the call leaves it unchanged. A
        // stamp 60 minutes back is due, so the call stamps a time no earlier than the first one.
        AdActivity.lastAdShown = first - 59 * 60 * 1000;
        main.showAdsIfDue(banner);
        assertEquals(first - 59 * 60 * 1000, AdActivity.lastAdShown);

        AdActivity.lastAdShown = first - 60 * 60 * 1000;
        main.showAdsIfDue(banner);
        assertTrue(AdActivity.lastAdShown >= first);

        // Blocking wins over being due: with lastAdShown at 0, nothing is stamped.
        AdConfig.adsBlocked = true;
        AdActivity.lastAdShown = 0;
        main.showAdsIfDue(banner);
        assertEquals(0, AdActivity.lastAdShown);
    }

    @Test
    public void theFullScreenAdIsTriedOnceAndEveryCallEndsInAClose() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EventBus.getDefault().register(this);
        try {
            // The first call clears canShowFullAd at once, before its close event arrives, so only
            // one full-screen attempt is made.
            AdManager manager = AdManager.getInstance().setActivity(main);
            manager.showFullScreenIfAllowed();
            assertFalse(AdActivity.canShowFullAd);
            // The stand-in has no fill, so the load-and-show path closes through its error.
            assertTrue(AppTestSupport.runUntil(() -> closes.size() == 1));

            // With the flag already false, the second call has delivered its close by the time it
            // returns.
            manager.showFullScreenIfAllowed();
            assertEquals(2, closes.size());
            assertFalse(AdActivity.canShowFullAd);
        } finally {
            // Unregisters in finally so that a failed assertion does not leave this instance
            // subscribed.
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void aBannerLoadWithNoAdsLeavesTheContainerAsItIs() throws ReflectiveOperationException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdManager manager = AdManager.getInstance().setActivity(main);
        // Reads the private adNative field by reflection and swaps in a dynamic proxy. The
        // original is put back in finally so later tests get it unchanged.
        Field field = AdManager.class.getDeclaredField("adNative");
        field.setAccessible(true);
        TTAdNative noFill = (TTAdNative) field.get(manager);
        // A load that succeeds with an empty list of ads.
        field.set(manager, Proxy.newProxyInstance(TTAdNative.class.getClassLoader(),
                new Class<?>[]{TTAdNative.class}, (proxy, method, args) -> {
                    ((TTAdNative.NativeExpressAdListener) args[1]).onNativeExpressAdLoad(Collections.emptyList());
                    return null;
                }));
        try {
            FrameLayout banner = new FrameLayout(main);
            banner.addView(new View(main));
            manager.showBannerAd(banner);
            // The pre-existing child is still the only one, so an empty result neither clears the
            // container nor adds views.
            assertEquals(1, banner.getChildCount());
        } finally {
            field.set(manager, noFill);
        }
    }

    @Test
    public void aChosenFilterWordIsReported() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<FilterWord> words = Arrays.asList(new FilterWord("1", "不感兴趣"), new FilterWord("2", "重复出现"));
        // DislikeInfo is written as a lambda returning the two words.
        DislikeInfo info = () -> words;
        FilterWord[] chosen = new FilterWord[1];
        DislikeDialog dialog = new DislikeDialog(main, info);
        dialog.setFilterWordListener(word -> chosen[0] = word);
        dialog.show();
        assertNull(chosen[0]);
        ListView listView = findList(dialog.getWindow().getDecorView());
        // Clicks row 1 with id 2. The listener receives the second word and the dialog dismisses
        // itself.
        listView.performItemClick(listView.getChildAt(1), 1, 2);
        assertEquals("重复出现", chosen[0].getName());
        assertFalse(dialog.isShowing());
    }

    /**
     * Depth-first search for the first ListView in the tree, returning null if there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
