// Stand-in for RxHttp 2.x's generated rxhttp.wrapper.param.BaseRxHttp: runs the request on an IO
// thread through the app's OkHttpClient, honours the cache mode set in RxHttpPlugins and parses
// the JSON answer with Gson.
package rxhttp.wrapper.param;

import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.Request;
import okhttp3.Response;
import okio.ByteString;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;

public abstract class BaseRxHttp {

    protected abstract Request buildRequest();

    /** What identifies the request in the cache: its address and its parameters. */
    protected abstract String cacheKey();

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(fetch(), type)).subscribeOn(Schedulers.io());
    }

    private String fetch() throws IOException {
        CacheMode mode = RxHttpPlugins.getCacheMode();
        File cache = mode == CacheMode.ONLY_NETWORK ? null
                : new File(RxHttpPlugins.getCacheDir(), ByteString.encodeUtf8(cacheKey()).md5().hex());
        if (mode == CacheMode.ONLY_CACHE || (mode == CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK && cache.exists())) {
            return read(cache);
        }
        try {
            String body = execute();
            // Here maxSize caps each body, counted in characters, and no file is ever evicted; the
            // library caps the whole cache in bytes and evicts old entries.
            if (cache != null && body.length() <= RxHttpPlugins.getCacheMaxSize()) {
                cache.getParentFile().mkdirs();
                Files.write(cache.toPath(), body.getBytes(StandardCharsets.UTF_8));
            }
            return body;
        } catch (IOException e) {
            if (mode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE && cache.exists()) return read(cache);
            throw e;
        }
    }

    private static String read(File cache) throws IOException {
        return new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8);
    }

    private String execute() throws IOException {
        Request request = buildRequest();
        try (Response response = RxHttp.client.newCall(request).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            if (RxHttp.debug) Log.d("RxHttp", request.url() + " -> " + response.code() + " " + body);
            // A failed status throws a plain IOException here, where the library throws its
            // HttpStatusCodeException.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + request.url());
            return body;
        }
    }
}
