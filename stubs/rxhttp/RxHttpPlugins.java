// Stand-in for RxHttp 2.x's rxhttp.RxHttpPlugins (the library is not served): the base address,
// the response cache and the keys left out of a cache key.
package rxhttp;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import rxhttp.wrapper.cahce.CacheMode;

public class RxHttpPlugins {
    private static String baseUrl = "";
    private static File cacheDir;
    private static long cacheMaxSize;
    private static CacheMode cacheMode = CacheMode.ONLY_NETWORK;
    private static final Set<String> excludeCacheKeys = new HashSet<>();

    /** Stands in for the generated @DefaultDomain: relative paths are resolved against it. */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setCache(File directory, long maxSize, CacheMode mode) {
        cacheDir = directory;
        cacheMaxSize = maxSize;
        cacheMode = mode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludeCacheKeys.addAll(Arrays.asList(keys));
    }

    public static File getCacheDir() {
        return cacheDir;
    }

    public static long getCacheMaxSize() {
        return cacheMaxSize;
    }

    public static CacheMode getCacheMode() {
        return cacheDir == null ? CacheMode.ONLY_NETWORK : cacheMode;
    }

    public static boolean isExcludedCacheKey(String key) {
        return excludeCacheKeys.contains(key);
    }
}
