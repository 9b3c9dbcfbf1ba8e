/*
 * Each test serves an ad-config reply on loopback port 8765, starts LauncherActivity as the system
 * would and checks both the screen it opens and the static AdConfig and AdActivity fields it
 * leaves. Those fields outlive a test, so resetConfig restores them before each one and stopServer
 * frees the port afterwards. serveKnownIds sets splash id s1 and native id n1 and serves a JSON
 * object keyed by s1. launch waits until the launcher starts something.
 */
package he.chu.yang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import adconfig.AdConfigServer;

import com.sun.net.httpserver.HttpServer;

import he.chu.yang.AppTestSupport;
import he.chu.yang.MainActivity;
import he.chu.yang.ad.AdActivity;
import he.chu.yang.ad.AdConfig;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private AdConfigServer server;

    @BeforeClass
    public static void install() {
        AppTestSupport.freshInstall();
    }

    @Before
    public void resetConfig() {
        AdConfig.adsBlocked = false;
        AdConfig.splashEnabled = true;
        AdConfig.adType = 1;
        // One hour, or 3600000 ms. Tests compare against it to see whether adDelay changed the
        // interval.
        AdActivity.adIntervalMs = 60 * 60 * 1000;
        AdConfig.setSplashId("YOUR_APP_ID");
        AdConfig.setNativeId("YOUR_NATIVE_SLOT_ID");
        AdConfig.setBannerId("YOUR_BANNER_SLOT_ID");
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /**
     * The JSON is written to a temp file, which is passed to a new AdConfigServer on port 8765.
     */
    private void serve(String keysJson) throws Exception {
        File keys = File.createTempFile("keys", ".json");
        Files.write(keys.toPath(), keysJson.getBytes(StandardCharsets.UTF_8));
        server = new AdConfigServer(8765, keys).start();
    }

    /** Starts the launcher as the system does and returns the screen it opens next. */
    private static Intent launch() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup().get();
        Intent[] next = new Intent[1];
        assertTrue("nothing was started", AppTestSupport.runUntil(() -> {
            next[0] = shadowOf(launcher).getNextStartedActivity();
            return next[0] != null;
        }));
        return next[0];
    }

    /** Known ids, so the launcher asks by the splash id and applies the status rule. */
    private void serveKnownIds(String entry) throws Exception {
        AdConfig.setSplashId("s1");
        AdConfig.setNativeId("n1");
        serve("{\"s1\":" + entry + "}");
    }

    @Test
    public void firstStartFetchesTheConfigAndOpensMain() throws Exception {
        server = new AdConfigServer(8765, AdConfigServer.DEFAULT_KEYS).start();
        // adType starts at 0, so the expected 2 can only come from the fetched config.
        AdConfig.adType = 0;

        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());

        assertEquals(2, AdConfig.adType);
        assertFalse(AdConfig.adsBlocked);
    }

    @Test
    public void thePackageKeyFillsTheAdUnitIds() throws Exception {
        server = new AdConfigServer(8765, AdConfigServer.DEFAULT_KEYS).start();
        AdConfig.setSplashId("1");

        launch();

        // With the default keys, the six ad unit ids come back as 887000101 through 887000106 and
        // the interval keeps its one-hour default.
        assertEquals("887000101", AdConfig.getSplashId());
        assertEquals("887000102", AdConfig.getNativeId());
        assertEquals("887000103", AdConfig.getFullScreenId());
        assertEquals("887000104", AdConfig.getInterstitialId());
        assertEquals("887000105", AdConfig.getBannerId());
        assertEquals("887000106", AdConfig.getRewardId());
        assertEquals(60 * 60 * 1000, AdActivity.adIntervalMs);
    }

    @Test
    public void statusZeroBlocksOnlyWithTheChannelValue53() throws Exception {
        // status "0" blocks ads only together with official "5.3". The same reply with "5.2"
        // leaves them unblocked.
        serveKnownIds("{\"closeAd\":0,\"vacation\":1,\"obj\":{\"status\":\"0\",\"official\":\"5.3\"}}");
        launch();
        assertTrue(AdConfig.adsBlocked);

        // Two launches run in one test, so the fields are reset by hand and the server is stopped
        // so the second server can bind 8765 again.
        resetConfig();
        server.stop();
        serveKnownIds("{\"closeAd\":0,\"vacation\":1,\"obj\":{\"status\":\"0\",\"official\":\"5.2\"}}");
        launch();
        assertFalse(AdConfig.adsBlocked);
    }

    @Test
    public void closeAdBlocksAndAnUnknownKeyFollowsCloseAd() throws Exception {
        serveKnownIds("{\"closeAd\":1,\"vacation\":1,\"obj\":{}}");
        launch();
        assertTrue(AdConfig.adsBlocked);

        resetConfig();
        server.stop();
        // An empty object has no entry for s1, and the launch must leave ads unblocked.
        serve("{}");
        AdConfig.setSplashId("s1");
        AdConfig.setNativeId("n1");
        launch();
        assertFalse(AdConfig.adsBlocked);
    }

    @Test
    public void adModeOverridesVacationAndAdDelayIsInMinutes() throws Exception {
        // adMode "5" wins over vacation 3, and adDelay "3" is in minutes: 3 × 60 × 1000 = 180000
        // ms.
        serveKnownIds("{\"closeAd\":0,\"vacation\":3,\"obj\":{\"adMode\":\"5\",\"adDelay\":\"3\"}}");
        launch();
        assertEquals(5, AdConfig.adType);
        assertEquals(180000, AdActivity.adIntervalMs);

        server.stop();
        // An adMode of 9 is not taken, so adType falls back to vacation 3. The unparsable adDelay
        // leaves the 180000 from the first launch, since no reset runs between the two launches.
        serveKnownIds("{\"closeAd\":0,\"vacation\":3,\"obj\":{\"adMode\":\"9\",\"adDelay\":\"soon\"}}");
        launch();
        assertEquals(3, AdConfig.adType);
        assertEquals(180000, AdActivity.adIntervalMs);
        // On a channel other than huawei the splash stays on.
        assertTrue(AdConfig.splashEnabled);
    }

    @Test
    public void aFailingServerIsTriedThreeTimesThenMainOpens() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // A plain HttpServer on the same port answers every request with 500 and no body, and
        // counts the requests.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8765), 0);
        failing.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        } finally {
            failing.stop(0);
        }
        // Exactly three attempts are made before the launcher gives up and still opens
        // MainActivity.
        assertEquals(3, requests.get());
    }
}
