// Stand-in for AndroidVideoCache's com.danikula.videocache.HttpProxyCacheServer (not served): the app
// only creates it; it keeps the cache folder the real proxy would use.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;

public class HttpProxyCacheServer {
    private final File cacheRoot;

    public HttpProxyCacheServer(Context context) {
        cacheRoot = new File(context.getCacheDir(), "video-cache");
    }
}
