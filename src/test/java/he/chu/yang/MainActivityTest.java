/*
 * Builds MainActivity, selects each of its four tabs and checks that the pager moves to that
 * position and shows the expected fragment class there. It then expects the banner round to have
 * set AdActivity.lastAdShown.
 */
package he.chu.yang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import he.chu.yang.ad.AdActivity;
import he.chu.yang.ad.AdConfig;
import he.chu.yang.fragment.HomeFragment;
import he.chu.yang.fragment.MineFragment;
import he.chu.yang.fragment.Tab2Fragment;
import he.chu.yang.fragment.Tab2_2Fragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uswnnddpww.com.yyds.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void install() {
        AppTestSupport.freshInstall();
    }

    @Test
    public void fourTabsSwitchThePagerAndTheFirstAdRoundRuns() {
        // Both fields are static and outlive earlier tests in this JVM, so they are reset first.
        AdConfig.adsBlocked = false;
        AdActivity.lastAdShown = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        QMUIViewPager pager = main.findViewById(R.id.pager);
        assertEquals(4, tabs.getTabCount());

        Class<?>[] pages = {HomeFragment.class, Tab2Fragment.class, Tab2_2Fragment.class, MineFragment.class};
        for (int i = 0; i < pages.length; i++) {
            tabs.selectTab(i);
            // An always-true condition makes runUntil idle the looper once, for 100 ms, and then
            // return.
            AppTestSupport.runUntil(() -> true);
            assertEquals(i, pager.getCurrentItem());
            // Found by the pager adapter's fragment tag for position i.
            Fragment shown = AppTestSupport.page(main, i);
            assertEquals(pages[i], shown.getClass());
        }
        // lastAdShown was set to 0 above, so any positive value shows that a round ran.
        assertTrue("the banner round did not run", AdActivity.lastAdShown > 0);
    }
}
