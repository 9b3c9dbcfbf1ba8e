package he.chu.yang.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import he.chu.yang.App;

/**
 * Starts the ad SDK and keeps the personalised-ads switch in SharedPreferences, so it holds across
 * starts.
 */
public class AdSdkManager {
    private static final String PREFS = "ad_settings";
    private static final String KEY_PERSONALIZED = "personalized_ad";

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The splash id doubles as the SDK's app id; the config request fills it from "appName".
     */
    public static void init(TTAdSdk.Callback callback) {
        String personalType = isPersonalizedAdEnabled() ? "1" : "0";
        TTAdSdk.init(App.getInstance(), new TTAdConfig.Builder()
                .appId(AdConfig.getSplashId())
                .data("[{\"name\":\"personal_ads_type\",\"value\":\"" + personalType + "\"}]")
                .build());
        TTAdSdk.start(callback);
    }

    public static boolean isReady() {
        return TTAdSdk.isSdkReady();
    }

    public static TTAdManager getTTAdManager() {
        return TTAdSdk.getAdManager();
    }

    public static boolean isPersonalizedAdEnabled() {
        return prefs().getBoolean(KEY_PERSONALIZED, true);
    }

    public static void setPersonalizedAdEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_PERSONALIZED, enabled).apply();
    }
}
