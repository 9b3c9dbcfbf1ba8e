// Stand-in for RxHttp 2.x's generated rxhttp.wrapper.param.RxHttp: keeps the app's OkHttpClient and
// builds form POSTs against the base address of RxHttpPlugins.
package rxhttp.wrapper.param;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import rxhttp.RxHttpPlugins;

public class RxHttp extends BaseRxHttp {
    static OkHttpClient client = new OkHttpClient();
    static boolean debug;

    private final String url;
    /**
     * A repeated key replaces its earlier value and keys go out sorted, while the library keeps
     * every pair in the order added.
     */
    private final Map<String, String> params = new TreeMap<>();

    private RxHttp(String url) {
        this.url = url;
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDebug(boolean debug, boolean segmentPrint) {
        // segmentPrint is ignored here; the library uses it to split long log output into
        // segments.
        RxHttp.debug = debug;
    }

    public static RxHttp postForm(String url, Object... formatArgs) {
        String path = formatArgs.length == 0 ? url : String.format(url, formatArgs);
        return new RxHttp(path.startsWith("http") ? path : RxHttpPlugins.getBaseUrl() + path);
    }

    public RxHttp add(String key, Object value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    @Override
    protected Request buildRequest() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) form.add(param.getKey(), param.getValue());
        return new Request.Builder().url(url).post(form.build()).build();
    }

    @Override
    protected String cacheKey() {
        StringBuilder key = new StringBuilder(url);
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (!RxHttpPlugins.isExcludedCacheKey(param.getKey())) key.append('&').append(param.getKey()).append('=').append(param.getValue());
        }
        return key.toString();
    }
}
