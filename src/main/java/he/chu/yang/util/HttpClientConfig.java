package he.chu.yang.util;

import android.app.Application;

import i.f.i.o;
import i.f.l.a;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientConfig {
    static {
        new OkHttpClient.Builder().build();
    }

    public static void initHttpClient(Application application) {

        File PersistentCookieStore = new File(application.getExternalCacheDir(), "RxHttpCookie");
        a.c_2 config = a.c();
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new i.f.e.a(PersistentCookieStore))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(config.a, config.b)//for https
                .build();

        o.m(client);

        // Passing the flags as true, true keeps the OkHttp setup above; it comes after o.m(client)
        // so the configured client is already set.
        o.p(true, true);

        // Cache entries go under the external cache dir, capped at 100000 bytes.
        i.e_2.h(new File(application.getExternalCacheDir(), "RxHttpCache"), 100000L, i.f.b.b_2.REQUEST_NETWORK_FAILED_READ_CACHE);
        i.e_2.j("time");

    }
}
