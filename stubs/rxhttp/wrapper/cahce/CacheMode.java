// Stand-in for RxHttp 2.x's rxhttp.wrapper.cahce.CacheMode (package spelled as the library spells it).
package rxhttp.wrapper.cahce;

public enum CacheMode {
    ONLY_NETWORK,
    ONLY_CACHE,
    NETWORK_SUCCESS_WRITE_CACHE,
    READ_CACHE_FAILED_REQUEST_NETWORK,
    REQUEST_NETWORK_FAILED_READ_CACHE
}
