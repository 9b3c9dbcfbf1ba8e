/*
 * Starts AdConfigServer on port 8765 with its default keys, builds LauncherActivity from a
 * launcher intent and turns the main looper until it starts another activity, which must be
 * MainActivity. It then builds MainActivity from that intent, moves the pager through four
 * positions and screenshots each one. The server is stopped in finally.
 */
package he.chu.yang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import adconfig.AdConfigServer;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import he.chu.yang.activity.LauncherActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import uswnnddpww.com.yyds.R;

/**
 * The start command (mvn -B test -Dtest=LaunchApp): runs the app in Robolectric as a user starting
 * it from the launcher, against the ad-config stand-in on loopback, and writes a PNG of each screen
 * it reaches under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @BeforeClass
    public static void install() {
        // Runs once before the test, so the launch sees no copied database.
        AppTestSupport.freshInstall();
    }

    @Test
    public void launchAndOpenEveryTab() throws Exception {
        AdConfigServer server = new AdConfigServer(8765, AdConfigServer.DEFAULT_KEYS).start();
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
            print(AppTestSupport.screenshot(launcher.getWindow().getDecorView(), "0-launcher"));
            // A one-element array lets the lambda hand the intent out, since lambdas cannot assign
            // locals.
            Intent[] next = new Intent[1];
            assertTrue("MainActivity was not started", AppTestSupport.runUntil(() -> {
                // getNextStartedActivity removes the intent it returns and gives null until
                // something is started.
                next[0] = shadowOf(launcher).getNextStartedActivity();
                return next[0] != null;
            }));
            assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

            MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
            QMUIViewPager pager = main.findViewById(R.id.pager);
            String[] names = {"1-home", "2-tools", "3-movies", "4-mine"};
            for (int tab = 0; tab < names.length; tab++) {
                // false skips the scroll animation, and the one-second idle lets posted page work
                // finish before drawing.
                pager.setCurrentItem(tab, false);
                shadowOf(main.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
                print(AppTestSupport.screenshot(main.getWindow().getDecorView(), names[tab]));
            }
        } finally {
            // Frees port 8765 even when an assertion fails.
            server.stop();
        }
    }

    private static void print(java.io.File file) {
        System.out.println("screen: " + file.getAbsolutePath());
    }
}
