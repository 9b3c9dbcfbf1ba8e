// Stand-in for AndroidVideoCache's com.danikula.videocache.HttpProxyCacheServer (not served): the app
// only creates it, and nothing asks it for a proxied address, so it holds nothing.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }
}
