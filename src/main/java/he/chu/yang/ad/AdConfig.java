/*
 * A static holder of ad slot ids and switches, read by AdManager, AdActivity and AdFragment. The
 * slot ids start as preset strings and can be replaced through setters at run time. The public
 * fields adsEnabled, adsBlocked, splashEnabled and adType are mutable flags that the callers check
 * before each request. The channel check compares the app's channel string resource with "huawei".
 */
package he.chu.yang.ad;

import android.text.TextUtils;

import he.chu.yang.App;

import uswnnddpww.com.yyds.R;

public class AdConfig {
    public static String appKey = "YOUR_APP_KEY";
    private static String splashId = "YOUR_APP_ID";
    private static String nativeId = "YOUR_NATIVE_SLOT_ID";
    private static String fullScreenId = "YOUR_FULL_SCREEN_SLOT_ID";
    /**
     * Starts with the same string as fullScreenId, but the two fields are separate, so
     * setFullScreenId does not change the interstitial id.
     */
    private static String interstitialId = "YOUR_FULL_SCREEN_SLOT_ID";
    private static String bannerId = "YOUR_BANNER_SLOT_ID";
    private static String rewardId = "YOUR_FEED_SLOT_ID";
    private static String fallbackNativeId = "";
    public static boolean adsEnabled = true;
    public static boolean adsBlocked = false;
    public static boolean splashEnabled = true;
    /**
     * Callers treat 0 as a skip for interstitials and fragment banners, and treat 4 and 5 as skips
     * only together with the Huawei channel.
     */
    public static int adType = 1;

    public static String getSplashId() {
        return splashId;
    }

    public static String getBannerId() {
        return bannerId;
    }

    public static String getInterstitialId() {
        return interstitialId;
    }

    public static String getRewardId() {
        return rewardId;
    }

    public static String getNativeId() {
        // On the Huawei channel, nativeId is returned; elsewhere, fallbackNativeId wins whenever
        // TextUtils.isEmpty reports it as neither null nor empty.
        if (isHuaweiChannel()) return nativeId;
        if (!TextUtils.isEmpty(fallbackNativeId)) return fallbackNativeId;
        return nativeId;
    }

    public static String getFullScreenId() {
        return fullScreenId;
    }

    public static boolean isHuaweiChannel() {
        // Reads the resource on every call through the App instance, which must already exist;
        // putting the constant first keeps equals from being called on the resource value.
        return "huawei".equals(App.getInstance().getString(R.string.channel));
    }

    public static void setSplashId(String id) {
        splashId = id;
    }

    public static void setBannerId(String id) {
        bannerId = id;
    }

    public static void setInterstitialId(String id) {
        interstitialId = id;
    }

    public static void setRewardId(String id) {
        rewardId = id;
    }

    /**
     * On a non-Huawei channel with a non-empty fallbackNativeId, getNativeId ignores the id set
     * here.
     */
    public static void setNativeId(String id) {
        nativeId = id;
    }

    public static void setFullScreenId(String id) {
        fullScreenId = id;
    }
}
