/*
 * Sets up process-wide services when the Android application starts and holds static state that
 * the rest of the app reads. attachBaseContext installs MultiDex before anything else runs.
 * onCreate then stores the singleton, initializes LitePal, the QMUI swipe-back manager, the HTTP
 * client, the local database and the Umeng pre-init, and caches the screen size. getProxy lazily
 * creates one video cache proxy and keeps it on the stored instance.
 */
package he.chu.yang;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import androidx.multidex.MultiDex;

import com.danikula.videocache.HttpProxyCacheServer;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import he.chu.yang.ad.AdConfig;
import he.chu.yang.util.HttpClientConfig;
import he.chu.yang.util.LocalDatabase;

import org.litepal.LitePal;

import uswnnddpww.com.yyds.R;

public class App extends Application {
    /**
     * Null until onCreate runs, so getInstance and getProxy depend on the application having
     * started.
     */
    private static App instance;

    public static boolean enabled = true;

    /**
     * Pixel size read once in onCreate from the display metrics; nothing here refreshes it later.
     */
    public static int screenWidth;
    public static int screenHeight;

    public static App getInstance() {
        return instance;
    }

    private HttpProxyCacheServer proxy;

    /**
     * Creates the proxy on first call. Call only after onCreate has set the instance, or
     * getInstance() returns null.
     */
    public static HttpProxyCacheServer getProxy() {
        App app = getInstance();
        if (app.proxy == null) {
            app.proxy = app.createProxy();
        }
        return app.proxy;
    }

    private HttpProxyCacheServer createProxy() {
        return new HttpProxyCacheServer(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed this early so that classes in secondary dex files can load
        // before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInstance already works inside the initialization calls that
        // follow.
        instance = this;

        LitePal.initialize(this);

        QMUISwipeBackActivityManager.init(this);

        HttpClientConfig.initHttpClient(this);
        LocalDatabase localDatabase = new LocalDatabase();
        localDatabase.openDatabase(instance);
        UMConfigure.preInit(this, AdConfig.appKey, getString(R.string.channel));

        DisplayMetrics metrics = this.getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}
