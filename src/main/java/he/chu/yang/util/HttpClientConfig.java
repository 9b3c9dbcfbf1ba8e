package he.chu.yang.util;

import android.app.Application;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.ssl.HttpsUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import uswnnddpww.com.yyds.R;

public class HttpClientConfig {
    static {
        new OkHttpClient.Builder().build();
    }

    public static void initHttpClient(Application application) {

        File cookieDir = new File(application.getExternalCacheDir(), "RxHttpCookie");
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieDir))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)//for https
                .build();

        RxHttp.init(client);
        // The ad-config server's address is a setting of the app (a string resource).
        RxHttpPlugins.setBaseUrl(application.getString(R.string.config_server_url));

        // Passing the flags as true, true keeps the OkHttp setup above; it comes after RxHttp.init(client)
        // so the configured client is already set.
        RxHttp.setDebug(true, true);

        // Cache entries go under the external cache dir, capped at 100000 bytes.
        RxHttpPlugins.setCache(new File(application.getExternalCacheDir(), "RxHttpCache"), 100000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        RxHttpPlugins.setExcludeCacheKeys("time");

    }
}
