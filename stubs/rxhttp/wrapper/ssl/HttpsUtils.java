// Stand-in for RxHttp 2.x's rxhttp.wrapper.ssl.HttpsUtils: an SSL socket factory over the
// platform's own trust store.
package rxhttp.wrapper.ssl;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsUtils {
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * The library's no-argument version accepts every server certificate, while this one checks
     * them against the platform's default trust store.
     */
    public static SSLParams getSslSocketFactory() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            SSLParams params = new SSLParams();
            params.trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{params.trustManager}, null);
            params.sSLSocketFactory = context.getSocketFactory();
            return params;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
