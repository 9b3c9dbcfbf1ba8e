// Plain stand-in for the Pangle ad SDK (not served, not rebuilt): every load answers "no fill".
// init reports success; each ad request answers through its own error callback, on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TTAdSdk {
    public static final int NO_FILL = 20001;
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static TTAdConfig config;
    private static boolean ready;

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        Log.i("TTAdSdk", "init " + adConfig.getAppId() + " " + adConfig.getData());
    }

    public static void start(Callback callback) {
        main.post(() -> {
            if (config == null) {
                callback.fail(4000, "not initialised");
            } else {
                ready = true;
                callback.success();
            }
        });
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return context -> new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
                // The slot and the timeout are never read, and the failure is posted at once.
                main.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_FILL, "no fill")));
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
                main.post(() -> listener.onError(NO_FILL, "no fill"));
            }

            @Override
            public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
                main.post(() -> listener.onError(NO_FILL, "no fill"));
            }

            @Override
            public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
                main.post(() -> listener.onError(NO_FILL, "no fill"));
            }
        };
    }
}
